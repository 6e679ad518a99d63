/*
 * Shows the personal sign-up QR prompt and, once created, asks the service for the user's personal
 * employee info using the device token from Prefs. The request runs on an IO thread, and its
 * result is handled on the main thread. A successful reply with employee info stores its QR
 * transaction id and opens the pending screen. The scan button leads to the scan screen instead.
 * Back presses follow a press-twice-to-exit rule, and onDestroy cancels a request still in flight.
 */
package com.valtabex.makub.activity.signup;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Toast;

import com.valtabex.makub.R;
import com.valtabex.makub.activity.BaseActivity;
import com.valtabex.makub.databinding.ActivitySignupPersonalQrscanBinding;
import com.valtabex.makub.helper.LocaleHelper;
import com.valtabex.makub.helper.Prefs;
import com.valtabex.makub.services.CheckResult;
import com.valtabex.makub.services.TokenException;
import com.valtabex.makub.services.response.model.M_reqPersonalEmpInfo;
import com.valtabex.makub.services.writeLog;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SignUpPersonalQrScan extends BaseActivity implements View.OnClickListener{
    public static final String TAG = SignUpPersonalQrScan.class.getSimpleName();
    private ActivitySignupPersonalQrscanBinding binding;
    private Intent intent;
    private Observable<M_reqPersonalEmpInfo> callreqPersonalEmpInfo;
    private Subscription reqPersonalEmpInfoSubscription;
    private int pos;
    /**
     * Set by a first back press and cleared by a delayed task 2000 ms later; a second press while
     * it is true leaves the app.
     */
    boolean doubleBackToExitPressedOnce = false;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_signup_personal_qrscan);
        super.onCreate(savedInstanceState);
        setListener();
        setLanguage();
        reqPersonalEmpInfo(Prefs.getDeviceToken(this));

    }

    private void setListener() {

        binding.toolBar.btnBackToolbar.setOnClickListener(view -> { previousActivity(); });
        binding.btnQrScan.setOnClickListener(view -> {startSignUpPersosnalScanActivity();});

    }

    @Override
    public void onClick(View v) {

    }

    private void checkRequestEmp(){
        if (Prefs.getRequestEmp(this).equals("yes")) {
            intent = new Intent(this, SignUpPersonalPending.class);
            nextActivity(intent);
        }
    }

    /**
     * Any stored language other than "en" selects Thai; a null preference leaves the locale alone
     * and keeps the layout's own texts, since setTextChangeLanguage is then not called.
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

    /**
     * Re-reads the three labels from resources so they follow the locale LocaleHelper has just
     * set.
     */
    private void setTextChangeLanguage() {
        binding.tvAddempTitle.setText(getResources().getString(R.string.signup_personal_qr_scan_title));
        binding.tvAddempSubtitle.setText(getResources().getString(R.string.signup_personal_qr_scan_subtitle));
        binding.btnQrScan.setText(getResources().getString(R.string.signup_personal_qr_scan_qr));

    }


    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        // A second press within the delay sends the user to the home screen
        if (doubleBackToExitPressedOnce) {
            Intent a = new Intent(Intent.ACTION_MAIN);
            a.addCategory(Intent.CATEGORY_HOME);
            // Launching the home screen as a new task and then finishing this activity takes the
            // user out of the app.
            a.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(a);

            finish();
            return;
        }

        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

        // The Handler uses the main looper, since onBackPressed runs on the main thread. Example:
        // presses at 0 ms and 1500 ms exit; presses at 0 ms and 2500 ms show the toast twice,
        // because the flag was cleared at 2000 ms.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        // Cancelling here keeps onNext from opening the pending screen or showing dialogs after
        // this activity is destroyed.
        if (reqPersonalEmpInfoSubscription != null && !reqPersonalEmpInfoSubscription.isUnsubscribed()) {
            reqPersonalEmpInfoSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void startSignUpPersosnalScanActivity() {
        intent = new Intent(this, SignUpPersonalScanActivity.class);
        nextActivity(intent);
    }

    public void reqPersonalEmpInfo(String authTokenHeader) {

        callreqPersonalEmpInfo = serviceApi.callApi.reqPersonalEmpInfo(authTokenHeader);
        // Network work runs on the IO scheduler and every callback on the main thread, which the
        // UI calls below need; the subscription is kept so onDestroy can cancel it.
        reqPersonalEmpInfoSubscription = callreqPersonalEmpInfo.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<M_reqPersonalEmpInfo>() {
                    @Override
                    public void onCompleted() {
                        // Both terminal paths hide the service dialog; unsubscribe() here is the
                        // subscriber's own, releasing it once the stream ends.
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
                        // A null reply is treated as a timeout. A failing result code or missing
                        // personal_emp_info does nothing, leaving the user here to scan.
                        if (m_reqPersonalEmpInfo != null) {
                            try {
                                // checkSuccess may throw TokenException, which the catch turns
                                // into the token-expired dialog.
                                if (CheckResult.checkSuccess(m_reqPersonalEmpInfo.getResult_code())) {
                                    if (m_reqPersonalEmpInfo.getPersonal_emp_info() != null) {
                                        // The QR transaction id is saved before navigating. The
                                        // whole response travels as the "detail" extra, so its
                                        // type must be Serializable or Parcelable for putExtra to
                                        // accept it.
                                        Prefs.setQrtranid(SignUpPersonalQrScan.this,m_reqPersonalEmpInfo.getPersonal_emp_info().getQr_tran_id());
                                        intent = new Intent(SignUpPersonalQrScan.this, SignUpPersonalPending.class);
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
