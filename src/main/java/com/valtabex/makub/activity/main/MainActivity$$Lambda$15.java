package com.valtabex.makub.activity.main;

import rx.Observable;
import rx.functions.Action0;

/**
 * Action0 that keeps a MainActivity and an Observable given to lambdaFactory$. Each call() passes
 * the pair, activity first, to MainActivity._lambda$LocationList$10.
 */
final class MainActivity$$Lambda$15 implements Action0 {
    private final MainActivity arg$1;
    private final Observable arg$2;

    private MainActivity$$Lambda$15(MainActivity mainActivity, Observable observable) {
        this.arg$1 = mainActivity;
        this.arg$2 = observable;
    }

    public static Action0 lambdaFactory$(MainActivity mainActivity, Observable observable) {
        return new MainActivity$$Lambda$15(mainActivity, observable);
    }

    @Override // rx.functions.Action0
    public void call() {
        MainActivity._lambda$LocationList$10(this.arg$1, this.arg$2);
    }
}
