/*
 * Handles the company-list response. On a successful result code it stores the list in the shared
 * Global.companyList and asks the activity to select the company at the saved position. Otherwise
 * it shows the server's result description in an error alert. A null response is shown as a
 * time-out and a TokenException as an expired token, both through the activity's dialogs.
 */
package com.valtabex.makub.activity.main;

import android.content.DialogInterface;
import android.util.Log;

import com.valtabex.makub.R;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.helper.Prefs;
import com.valtabex.makub.services.CheckResult;
import com.valtabex.makub.services.TokenException;
import com.valtabex.makub.services.response.model.M_reqCompanyList;
import com.valtabex.makub.services.writeLog;

import rx.Subscriber;

class CompanyListSubscriber extends Subscriber<M_reqCompanyList> {

    final MainActivity activity;

    CompanyListSubscriber(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
        activity.serviceApi.hideDialog();
        unsubscribe();
    }

    @Override
    public void onError(Throwable e) {
        writeLog.LogE("reqCompanyList", e.getMessage());
        activity.serviceApi.hideDialog();
        unsubscribe();
    }

    @Override
    public void onNext(M_reqCompanyList m_reqCompanyList) {
        if (m_reqCompanyList != null) {
            try {
                if (CheckResult.checkSuccess(m_reqCompanyList.getResult_code())) {
                    // Assigned before checkSelect_company runs, so the new list is already in the
                    // shared field when the saved position is applied.
                    Global.companyList = m_reqCompanyList;
                    activity.checkSelect_company(Prefs.getSelectPosition(activity));
                    Log.e("MainActivity", "m_reqCompanyList: " + Global.companyList.getCompany_list().size());
                } else {
                    // The alert's only button just dismisses it, so there is no retry.
                    activity.dialogCreate.AlertError(m_reqCompanyList.getResult_desc(), activity.getString(R.string.ok),
                            (DialogInterface dialog, int which) -> dialog.dismiss());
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
