/*
 * Receives the working-time response for a check-in and, when the result code passes CheckResult,
 * shows a confirmation dialog built from the returned working time and the activity's
 * checkType_io. Of the dialog's three handlers, only the send handler calls the activity's
 * LocationList with the stored device token; the other two re-enable the check-in button. A null
 * response shows the activity's time-out dialog and a TokenException shows its token-expiry
 * dialog. Both terminal callbacks hide the service's progress dialog.
 */
package com.valtabex.makub.activity.main;

import android.view.View;

import com.valtabex.makub.activity.BaseApplication;
import com.valtabex.makub.custom.dialog.DialogCheckInConfirmCustom;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.helper.Prefs;
import com.valtabex.makub.services.CheckResult;
import com.valtabex.makub.services.TokenException;
import com.valtabex.makub.services.response.model.M_Working_Time;
import com.valtabex.makub.services.writeLog;

import rx.Subscriber;

class CheckInConfirmSubscriber extends Subscriber<M_Working_Time> {

    final MainActivity activity;

    CheckInConfirmSubscriber(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
        activity.serviceApi.hideDialog();
        unsubscribe();
    }

    @Override
    public void onError(Throwable e) {
        activity.serviceApi.hideDialog();
        writeLog.LogE("MainActivity", e.getMessage());
        unsubscribe();
    }

    @Override
    public void onNext(M_Working_Time mWorkingTime) {
        // A null payload counts as a time-out. A non-success result code falls through with no
        // dialog and leaves the button state unchanged.
        if (mWorkingTime != null) {
            try {
                if (CheckResult.checkSuccess(mWorkingTime.getResult_code())) {
                    // Reapplies the stored language to the activity before the dialog is created.
                    Global.setLanguage(activity, Prefs.getLanguage(activity));

                    DialogCheckInConfirmCustom dialogCheckinConfirm = new DialogCheckInConfirmCustom(activity, mWorkingTime.getWorking_time(), activity.checkType_io);
                    dialogCheckinConfirm.showDialog(
                            (View view) -> {
                                activity.binding.btnCheckIn.setEnabled(true);
                                BaseApplication.analyticTrackEvent(activity.getApplicationContext(), "HomeScreen2CloseButton");
                                dialogCheckinConfirm.dialogDismiss();
                            },
                            (View view) -> {
                                BaseApplication.analyticTrackEvent(activity.getApplicationContext(), "HomeScreen2SendButton");
                                // Unlike the two close handlers, this handler does not re-enable
                                // btnCheckIn before dismissing.
                                activity.LocationList(Prefs.getDeviceToken(activity), true);
                                dialogCheckinConfirm.dialogDismiss();
                            },
                            (View view) -> {
                                activity.binding.btnCheckIn.setEnabled(true);
                                BaseApplication.analyticTrackEvent(activity.getApplicationContext(), "HomeScreen2TouchClose");
                                dialogCheckinConfirm.dialogDismiss();
                            });
                }
            } catch (TokenException e) {
                activity.showTokenExpireDialog();
                e.printStackTrace();
            }
        } else {
            activity.showTimeOutDialog();
        }
    }
}
