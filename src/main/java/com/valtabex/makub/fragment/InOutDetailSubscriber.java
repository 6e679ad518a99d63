/*
 * Receives the in/out detail response that InOut_History_Tab_Fragment requests and shows it in a
 * DialogInOutCustom together with the tapped row's date. Both completion and error hide the
 * progress dialog on the host InOutHistoryActivity and unsubscribe. A null response brings up the
 * time-out dialog, and a TokenException from the result check brings up the token-expiry dialog.
 * The fragment must still be attached to an InOutHistoryActivity when these callbacks run.
 */
package com.valtabex.makub.fragment;

import com.valtabex.makub.activity.BaseApplication;
import com.valtabex.makub.activity.main.InOutHistoryActivity;
import com.valtabex.makub.custom.dialog.DialogInOutCustom;
import com.valtabex.makub.services.CheckResult;
import com.valtabex.makub.services.TokenException;
import com.valtabex.makub.services.response.packages.P_InOut_Detail;
import com.valtabex.makub.services.writeLog;

import rx.Subscriber;

class InOutDetailSubscriber extends Subscriber<P_InOut_Detail> {
    final InOut_History_Tab_Fragment fragment;
    /**
     * The tapped check's date, which is handed to the dialog unchanged.
     */
    final String date;

    InOutDetailSubscriber(InOut_History_Tab_Fragment fragment, String date) {
        this.fragment = fragment;
        this.date = date;
    }

    @Override
    public void onCompleted() {
        ((InOutHistoryActivity) fragment.getActivity()).serviceApi.hideDialog();
        unsubscribe();
    }

    @Override
    public void onError(Throwable e) {
        ((InOutHistoryActivity) fragment.getActivity()).serviceApi.hideDialog();
        // Logged under the tag "InOutDetail". getMessage() may return null.
        writeLog.LogE("InOutDetail", e.getMessage());
        unsubscribe();
    }

    @Override
    public void onNext(P_InOut_Detail pInOutDetail) {
        if (pInOutDetail != null) {
            try {
                // A non-success result code that throws nothing shows no dialog at all.
                if (CheckResult.checkSuccess(pInOutDetail.getResult_code())) {
                    DialogInOutCustom dialogInOutCustom = new DialogInOutCustom(fragment.getActivity(), pInOutDetail, date);
                    // The close button records the analytics event "HistoryScreen2CloseButton" and
                    // then dismisses the dialog.
                    dialogInOutCustom.showDialog(view -> {
                        BaseApplication.analyticTrackEvent(fragment.getActivity(), "HistoryScreen2CloseButton");
                        dialogInOutCustom.dialogDismiss();
                    });
                }
            } catch (TokenException e) {
                e.printStackTrace();
                ((InOutHistoryActivity) fragment.getActivity()).showTokenExpireDialog();
            }
        } else {
            ((InOutHistoryActivity) fragment.getActivity()).showTimeOutDialog();
        }
    }
}
