package com.valtabex.makub.activity.main;

import android.view.View;

import com.valtabex.makub.custom.dialog.DialogCheckInConfirmCustom;

/**
 * Click listener that keeps a MainActivity$24 instance and a DialogCheckInConfirmCustom. Each
 * click sends both, with the clicked view, to the static MainActivity$24._lambda$onNext$0. The
 * constructor is private, so every instance comes from lambdaFactory$, and each one is bound to
 * the single dialog it was given.
 */
final class MainActivity$24$$Lambda$1 implements View.OnClickListener {
    private final MainActivity$24 arg$1;
    private final DialogCheckInConfirmCustom arg$2;

    private MainActivity$24$$Lambda$1(MainActivity$24 subscriber, DialogCheckInConfirmCustom dialogCheckInConfirmCustom) {
        this.arg$1 = subscriber;
        this.arg$2 = dialogCheckInConfirmCustom;
    }

    public static View.OnClickListener lambdaFactory$(MainActivity$24 subscriber, DialogCheckInConfirmCustom dialogCheckInConfirmCustom) {
        return new MainActivity$24$$Lambda$1(subscriber, dialogCheckInConfirmCustom);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        MainActivity$24._lambda$onNext$0(this.arg$1, this.arg$2, view);
    }
}
