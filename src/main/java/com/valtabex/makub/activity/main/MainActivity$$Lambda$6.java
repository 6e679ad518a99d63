package com.valtabex.makub.activity.main;

import android.view.View;

import com.valtabex.makub.custom.dialog.DialogCreateEmpSuccess;

/**
 * Click listener that keeps a DialogCreateEmpSuccess and no activity. Each click passes that
 * dialog and the clicked view to MainActivity._lambda$dialogCreateSuccess$3, tying the handler to
 * the one dialog given to lambdaFactory$.
 */
final class MainActivity$$Lambda$6 implements View.OnClickListener {
    private final DialogCreateEmpSuccess arg$1;

    private MainActivity$$Lambda$6(DialogCreateEmpSuccess dialogCreateEmpSuccess) {
        this.arg$1 = dialogCreateEmpSuccess;
    }

    public static View.OnClickListener lambdaFactory$(DialogCreateEmpSuccess dialogCreateEmpSuccess) {
        return new MainActivity$$Lambda$6(dialogCreateEmpSuccess);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        MainActivity._lambda$dialogCreateSuccess$3(this.arg$1, view);
    }
}
