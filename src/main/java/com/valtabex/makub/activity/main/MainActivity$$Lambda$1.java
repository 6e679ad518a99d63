/*
 * Long-click listener that keeps a MainActivity and hands each long click, with its view, to
 * MainActivity._lambda$setListener$0. It returns that method's boolean, which Android reads as
 * whether the long click was consumed.
 */
package com.valtabex.makub.activity.main;

import android.view.View;

final class MainActivity$$Lambda$1 implements View.OnLongClickListener {
    private final MainActivity arg$1;

    private MainActivity$$Lambda$1(MainActivity mainActivity) {
        this.arg$1 = mainActivity;
    }

    public static View.OnLongClickListener lambdaFactory$(MainActivity mainActivity) {
        return new MainActivity$$Lambda$1(mainActivity);
    }

    @Override // android.view.View.OnLongClickListener
    public boolean onLongClick(View view) {
        return MainActivity._lambda$setListener$0(this.arg$1, view);
    }
}
