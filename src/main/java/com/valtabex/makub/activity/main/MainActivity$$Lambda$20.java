package com.valtabex.makub.activity.main;

import rx.functions.Action1;

/**
 * Action1 that keeps a MainActivity and, for each emitted item, casts it to Integer and passes it
 * with the activity to MainActivity._lambda$null$9.
 */
final class MainActivity$$Lambda$20 implements Action1 {
    private final MainActivity arg$1;

    private MainActivity$$Lambda$20(MainActivity mainActivity) {
        this.arg$1 = mainActivity;
    }

    public static Action1 lambdaFactory$(MainActivity mainActivity) {
        return new MainActivity$$Lambda$20(mainActivity);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        MainActivity._lambda$null$9(this.arg$1, (Integer) obj);
    }
}
