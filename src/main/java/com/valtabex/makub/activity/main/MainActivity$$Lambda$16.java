package com.valtabex.makub.activity.main;

import java.util.concurrent.Callable;

/**
 * Callable returning the held MainActivity's getEnCLatLang() result, read anew on each call()
 * rather than when the Callable is created.
 */
final class MainActivity$$Lambda$16 implements Callable {
    private final MainActivity arg$1;

    private MainActivity$$Lambda$16(MainActivity mainActivity) {
        this.arg$1 = mainActivity;
    }

    public static Callable lambdaFactory$(MainActivity mainActivity) {
        return new MainActivity$$Lambda$16(mainActivity);
    }

    @Override // java.util.concurrent.Callable
    public Object call() {
        return this.arg$1.getEnCLatLang();
    }
}
