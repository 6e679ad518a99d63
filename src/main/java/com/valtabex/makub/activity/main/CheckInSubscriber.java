/*
 * Handles the server's reply to a check-in request for MainActivity by reading and writing the
 * activity's binding, serviceApi, checkType_io field and dialog helpers. Whichever way the stream
 * ends, completion and error both re-enable the check-in button, close the serviceApi dialog and
 * unsubscribe. A successful result code stores the returned check type in the activity and in
 * Prefs, refreshes the shown in/out times and opens a confirmation dialog. A null reply shows the
 * time-out dialog, and a TokenException from the result check shows the token-expiry dialog.
 */
package com.valtabex.makub.activity.main;

import com.valtabex.makub.custom.dialog.DialogCheckInCustom;
import com.valtabex.makub.helper.Prefs;
import com.valtabex.makub.services.CheckResult;
import com.valtabex.makub.services.TokenException;
import com.valtabex.makub.services.response.model.M_Check_Time;
import com.valtabex.makub.services.writeLog;

import rx.Subscriber;

class CheckInSubscriber extends Subscriber<M_Check_Time> {

    final private MainActivity activity;

    CheckInSubscriber(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
        // The button is re-enabled here and in onError, so a finished or failed request never
        // leaves it disabled.
        activity.binding.btnCheckIn.setEnabled(true);
        activity.serviceApi.hideDialog();
        unsubscribe();
    }

    @Override
    public void onError(Throwable e) {
        activity.binding.btnCheckIn.setEnabled(true);
        activity.serviceApi.hideDialog();
        // Only the exception message is logged, so a Throwable with a null message logs null.
        writeLog.LogE("MainActivity", e.getMessage());

        unsubscribe();

    }

    @Override
    public void onNext(M_Check_Time mCheckTime) {
        if (mCheckTime != null) {
            try {
                // Result codes that are not a success and throw no TokenException fall through
                // with no dialog or UI change.
                if (CheckResult.checkSuccess(mCheckTime.getResult_code())) {
                    activity.checkType_io = mCheckTime.getResult_check_type();
                    // Prefs keeps the check type as text, so String.valueOf converts it before
                    // storing.
                    Prefs.setCheckType(activity, String.valueOf(activity.checkType_io));
                    activity.setCheckin(activity.checkType_io, mCheckTime.getTime_in(), mCheckTime.getTime_out());
                    DialogCheckInCustom dialogCheckin = new DialogCheckInCustom(activity, mCheckTime.getLocation_name(), mCheckTime.getTime_now(), activity.checkType_io);
                    // The dialog's only button action dismisses it.
                    dialogCheckin.showDialog(view -> dialogCheckin.dialogDismiss());
                }
            } catch (TokenException e) {
                activity.showTokenExpireDialog();
                e.printStackTrace();
            }
        }else{
            activity.showTimeOutDialog();
        }
    }
}
