/*
 * Handles the server's answer to a work-time check before MainActivity loads its location list. A
 * successful result code calls LocationList right away with the stored device token. An
 * APPConfig.CHECK_IN_ERROR code instead shows a cancel/confirm dialog with the server's
 * description, and only the confirm button goes on to LocationList. A null reply, or any other
 * code, does nothing beyond the loading dialog being hidden on completion or error. Neither
 * completion nor error logs anything or touches the check-in button.
 */
package com.valtabex.makub.activity.main;

import com.valtabex.makub.custom.dialog.DialogRequestEmpCancelCustom;
import com.valtabex.makub.helper.Prefs;
import com.valtabex.makub.services.APPConfig;
import com.valtabex.makub.services.CheckResult;
import com.valtabex.makub.services.TokenException;
import com.valtabex.makub.services.response.model.M_reqCheckWorkTime;

import rx.Subscriber;

class CheckWorkTimeSubscriber extends Subscriber<M_reqCheckWorkTime> {

    final MainActivity activity;

    CheckWorkTimeSubscriber(MainActivity activity) {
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
        unsubscribe();
    }

    @Override
    public void onNext(M_reqCheckWorkTime m_reqCheckWorkTime) {
        if (m_reqCheckWorkTime != null) {
            try {
                if (CheckResult.checkSuccess(m_reqCheckWorkTime.getResult_code())) {
                    activity.LocationList(Prefs.getDeviceToken(activity), true);
                } else {
                    // Equality is tested on getResult_code() directly, so a null result code that
                    // reaches here throws NullPointerException, which the TokenException catch
                    // does not handle.
                    if (m_reqCheckWorkTime.getResult_code().equals(APPConfig.CHECK_IN_ERROR)) {
                        DialogRequestEmpCancelCustom dialogRequestEmpCancelCustom = new DialogRequestEmpCancelCustom(activity, "main", m_reqCheckWorkTime.getResult_desc());
                        // The first listener only dismisses, while the second reloads the location
                        // list and then dismisses, so cancelling abandons the flow.
                        dialogRequestEmpCancelCustom.showDialog(view -> dialogRequestEmpCancelCustom.dialogDismiss(), view -> {
                            activity.LocationList(Prefs.getDeviceToken(activity), true);
                            dialogRequestEmpCancelCustom.dialogDismiss();
                        });
                    }
                }

            } catch (TokenException e) {
                activity.showTokenExpireDialog();
                e.printStackTrace();
            }
        }
    }
}
