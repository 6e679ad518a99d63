/*
 * Shows the same QR prompt as the personal sign-up screen, here for adding a supervisor. Its texts
 * follow the stored language, and a button leads to the scan screen. Unlike that screen, it sends
 * no request when created. reqPersonalEmpInfo has to be called from outside, and on a successful
 * reply with employee info it stores the QR transaction id and opens the pending screen. Both the
 * toolbar back button and the system back key lead to previousActivity.
 */
package com.valtabex.makub.activity.signup;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.valtabex.makub.R;
import com.valtabex.makub.activity.BaseActivity;
import com.valtabex.makub.databinding.ActivitySignupPersonalQrscanAddsupervisorBinding;
import com.valtabex.makub.helper.LocaleHelper;
import com.valtabex.makub.helper.Prefs;
import com.valtabex.makub.services.CheckResult;
import com.valtabex.makub.services.TokenException;
import com.valtabex.makub.services.response.model.M_reqPersonalEmpInfo;
import com.valtabex.makub.services.writeLog;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SignUpPersonalQrScan_AddSupervisor extends BaseActivity implements View.OnClickListener{

    private ActivitySignupPersonalQrscanAddsupervisorBinding binding;
    private Intent intent;
    private Observable<M_reqPersonalEmpInfo> callreqPersonalEmpInfo;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_signup_personal_qrscan_addsupervisor);
        super.onCreate(savedInstanceState);
        setListener();
        setLanguage();
    }

    private void setListener() {

        // A view holds only one click listener, so the setOnClickListener(this) below replaces
        // this lambda and toolbar back taps end up in onClick.
        binding.toolBar.btnBackToolbar.setOnClickListener((v) -> { previousActivity(); });
        binding.btnQrScan.setOnClickListener(view -> {startSignUpPersosnalScanActivity();});

        binding.toolBar.btnBackToolbar.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Only the toolbar back id is matched; other views routed here are ignored.
        // previousActivity is called first, then this activity is finished.
        switch (v.getId()){
            case R.id.btn_back_toolbar:
                previousActivity();
                finish();
                break;
        }

    }

    /**
     * Same rule as the personal screen: anything but "en" selects Thai, and null keeps the layout
     * texts.
     */
    private void setLanguage() {
        if (Prefs.getLanguage(this) != null) {
            if (Prefs.getLanguage(this).equals("en")) {
                LocaleHelper.setLocale(this, "en");
                setTextChangeLanguage();
            } else {
                LocaleHelper.setLocale(this, "th");
                setTextChangeLanguage();
            }
        }

    }

    private void setTextChangeLanguage() {
        binding.tvAddempTitle.setText(getResources().getString(R.string.signup_personal_qr_scan_title));
        binding.tvAddempSubtitle.setText(getResources().getString(R.string.signup_personal_qr_scan_subtitle));
        binding.btnQrScan.setText(getResources().getString(R.string.signup_personal_qr_scan_qr));

    }


    @Override
    public void onBackPressed() {
        // The default back handling runs first, then previousActivity is called as well.
        super.onBackPressed();
        previousActivity();
    }

    private void startSignUpPersosnalScanActivity() {
        intent = new Intent(this, SignUpPersonalScanActivity.class);
        nextActivity(intent);
    }

    public void reqPersonalEmpInfo(String authTokenHeader) {

        callreqPersonalEmpInfo = serviceApi.callApi.reqPersonalEmpInfo(authTokenHeader);
        // The call runs on the IO scheduler and its results arrive on the main thread. The
        // Subscription is not stored, so the subscriber's own unsubscribe() on completion or error
        // is what releases it.
        callreqPersonalEmpInfo.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<M_reqPersonalEmpInfo>() {
                    @Override
                    public void onCompleted() {
                        serviceApi.hideDialog();
                        unsubscribe();
                    }

                    @Override
                    public void onError(Throwable e) {
                        writeLog.LogD("reqEmpListSocial", e.getMessage());
                        serviceApi.hideDialog();
                        unsubscribe();
                    }

                    @Override
                    public void onNext(M_reqPersonalEmpInfo m_reqPersonalEmpInfo) {
                        // A null reply shows the timeout dialog. A failing result code or missing
                        // personal_emp_info leaves the screen unchanged. A TokenException from
                        // checkSuccess shows the token-expired dialog.
                        if (m_reqPersonalEmpInfo != null) {
                            try {
                                if (CheckResult.checkSuccess(m_reqPersonalEmpInfo.getResult_code())) {
                                    if (m_reqPersonalEmpInfo.getPersonal_emp_info() != null) {
                                        Prefs.setQrtranid(SignUpPersonalQrScan_AddSupervisor.this,m_reqPersonalEmpInfo.getPersonal_emp_info().getQr_tran_id());
                                        intent = new Intent(SignUpPersonalQrScan_AddSupervisor.this, SignUpPersonalPending.class);
                                        // The whole response is handed to the pending screen under
                                        // the "detail" key, after the QR transaction id is saved
                                        // to Prefs.
                                        intent.putExtra("detail",m_reqPersonalEmpInfo);
                                        nextActivity(intent);


                                    }
                                }

                            } catch (TokenException e) {
                                e.printStackTrace();
                                showTokenExpireDialog();
                            }
                        } else {
                            showTimeOutDialog();

                        }
                    }
                });

    }

}
