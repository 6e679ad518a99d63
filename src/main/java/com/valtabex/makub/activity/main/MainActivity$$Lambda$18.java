package com.valtabex.makub.activity.main;

import rx.functions.Action0;

/**
 * Action0 that keeps a MainActivity and, on each call(), runs MainActivity._lambda$CheckTime$12
 * with it.
 */
final class MainActivity$$Lambda$18 implements Action0 {
    private final MainActivity arg$1;

    private MainActivity$$Lambda$18(MainActivity mainActivity) {
        this.arg$1 = mainActivity;
    }

    public static Action0 lambdaFactory$(MainActivity mainActivity) {
        return new MainActivity$$Lambda$18(mainActivity);
    }

    @Override // rx.functions.Action0
    public void call() {
        MainActivity._lambda$CheckTime$12(this.arg$1);
    }
}
