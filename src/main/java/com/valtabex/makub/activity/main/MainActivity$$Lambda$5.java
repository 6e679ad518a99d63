package com.valtabex.makub.activity.main;

import android.view.View;

import com.valtabex.makub.custom.dialog.DialogSelectCompany;

/**
 * Click listener that keeps a DialogSelectCompany and no activity. Each click sends that dialog
 * and the clicked view to MainActivity._lambda$onClick$2, so the handler can act only on the
 * dialog.
 */
final class MainActivity$$Lambda$5 implements View.OnClickListener {
    private final DialogSelectCompany arg$1;

    private MainActivity$$Lambda$5(DialogSelectCompany dialogSelectCompany) {
        this.arg$1 = dialogSelectCompany;
    }

    public static View.OnClickListener lambdaFactory$(DialogSelectCompany dialogSelectCompany) {
        return new MainActivity$$Lambda$5(dialogSelectCompany);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        MainActivity._lambda$onClick$2(this.arg$1, view);
    }
}
