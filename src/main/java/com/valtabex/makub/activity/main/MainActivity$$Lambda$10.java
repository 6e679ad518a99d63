package com.valtabex.makub.activity.main;

import java.util.concurrent.Callable;

/**
 * Callable that, on each call, returns the held MainActivity's current getEnCLatLang() value, so
 * the value is read when call() runs and not when the Callable is built.
 */
final class MainActivity$$Lambda$10 implements Callable {
    private final MainActivity arg$1;

    private MainActivity$$Lambda$10(MainActivity mainActivity) {
        this.arg$1 = mainActivity;
    }

    public static Callable lambdaFactory$(MainActivity mainActivity) {
        return new MainActivity$$Lambda$10(mainActivity);
    }

    @Override // java.util.concurrent.Callable
    public Object call() {
        return this.arg$1.getEnCLatLang();
    }
}
