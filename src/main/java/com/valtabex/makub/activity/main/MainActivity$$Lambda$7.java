package com.valtabex.makub.activity.main;

import android.view.View;

/**
 * Click listener that keeps a MainActivity and sends each click, with its view, to
 * MainActivity._lambda$dialogCreateSuccess$4.
 */
final class MainActivity$$Lambda$7 implements View.OnClickListener {
    private final MainActivity arg$1;

    private MainActivity$$Lambda$7(MainActivity mainActivity) {
        this.arg$1 = mainActivity;
    }

    public static View.OnClickListener lambdaFactory$(MainActivity mainActivity) {
        return new MainActivity$$Lambda$7(mainActivity);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        MainActivity._lambda$dialogCreateSuccess$4(this.arg$1, view);
    }
}
