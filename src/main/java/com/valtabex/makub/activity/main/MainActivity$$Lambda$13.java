package com.valtabex.makub.activity.main;

import java.util.concurrent.Callable;

/**
 * Callable that returns the held MainActivity's getEnCLatLang() value at the moment call() runs.
 * Each call reads the value again rather than reusing an earlier result.
 */
final class MainActivity$$Lambda$13 implements Callable {
    private final MainActivity arg$1;

    private MainActivity$$Lambda$13(MainActivity mainActivity) {
        this.arg$1 = mainActivity;
    }

    public static Callable lambdaFactory$(MainActivity mainActivity) {
        return new MainActivity$$Lambda$13(mainActivity);
    }

    @Override // java.util.concurrent.Callable
    public Object call() {
        return this.arg$1.getEnCLatLang();
    }
}
