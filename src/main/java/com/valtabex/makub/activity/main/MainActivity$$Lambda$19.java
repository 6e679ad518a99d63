package com.valtabex.makub.activity.main;

import com.valtabex.makub.services.response.packages.P_CheckIn_Location;

import rx.functions.Func1;

/**
 * Func1 that maps each P_CheckIn_Location to whatever MainActivity._lambda$null$8 returns for the
 * held activity and that item. The cast throws ClassCastException for any other input type.
 */
final class MainActivity$$Lambda$19 implements Func1 {
    private final MainActivity arg$1;

    private MainActivity$$Lambda$19(MainActivity mainActivity) {
        this.arg$1 = mainActivity;
    }

    public static Func1 lambdaFactory$(MainActivity mainActivity) {
        return new MainActivity$$Lambda$19(mainActivity);
    }

    @Override // rx.functions.Func1
    public Object call(Object obj) {
        return MainActivity._lambda$null$8(this.arg$1, (P_CheckIn_Location) obj);
    }
}
