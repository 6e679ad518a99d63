/*
 * Shows the current user's own QR code image and links to the scanner. onCreate wires the buttons,
 * then requests the QR for the device token stored in Prefs. A successful response's image path is
 * loaded into imgQr by Picasso. The scan button opens ScanQrCodeActivity and the back button goes
 * back and finishes. The request subscription is kept in a field so onDestroy can cut it off.
 */
package com.valtabex.makub.activity.scan_qr;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.valtabex.makub.R;
import com.valtabex.makub.activity.BaseActivity;
import com.valtabex.makub.databinding.ActivityScanCodeBinding;
import com.valtabex.makub.helper.Prefs;
import com.valtabex.makub.services.CheckResult;
import com.valtabex.makub.services.Services;
import com.valtabex.makub.services.TokenException;
import com.valtabex.makub.services.response.model.M_reqEmployeeQR;
import com.valtabex.makub.services.writeLog;
import com.squareup.picasso.Picasso;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QrCodeActivity extends BaseActivity implements View.OnClickListener {

    private Context context;
    private ActivityScanCodeBinding binding;
    private Services serviceApi;
    private Observable<M_reqEmployeeQR> callreqEmployeeQr;
    /**
     * Held so onDestroy can unsubscribe a request still in flight; the subscriber also
     * unsubscribes itself on completion or error.
     */
    private Subscription subReqEmployeeQr;
    private String empQr;
    private Intent intent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_scan_code);
        super.onCreate(savedInstanceState);


        initialize();
        setView();
        // Runs after initialize, because the request uses serviceApi, which is created there.
        reqEmployeeQr(Prefs.getDeviceToken(this));
    }

    private void initialize() {

        serviceApi = new Services(this);

        binding.btnScanQr.setOnClickListener(this);
        binding.topMenu.btnBackToolbar.setOnClickListener(this);

    }

    private void setView() {
        binding.btnScanQr.setText(getResources().getString(R.string.signup_personal_qr_scan_qr));
    }

    private void setQrView(String empQr){
        Picasso.with(this).load(empQr).into(binding.imgQr);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back_toolbar:
                previousActivity();
                // finish removes this screen as well, so going back does not return to it.
                finish();
                break;
            case R.id.btn_scan_qr:
                intent = new Intent(this, ScanQrCodeActivity.class);
                nextActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Null only if onDestroy runs before reqEmployeeQr assigned it; unsubscribing stops late
        // callbacks from touching the views of a destroyed activity.
        if (subReqEmployeeQr != null) {
            subReqEmployeeQr.unsubscribe();
        }
        super.onDestroy();
    }

    public void reqEmployeeQr(String authTokenHeader) {

        callreqEmployeeQr =  serviceApi.callApi.reqEmployeeQr(authTokenHeader);
        // Network work runs on the io scheduler and callbacks on the main thread, so onNext may
        // update imgQr directly.
        subReqEmployeeQr = callreqEmployeeQr.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<M_reqEmployeeQR>() {
                    @Override
                    public void onCompleted() {
                        serviceApi.hideDialog();
                        unsubscribe();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are logged by message, the progress dialog is hidden and the
                        // time-out dialog is shown; the request is not retried.
                        writeLog.LogD("reqEmployeeQr",e.getMessage());
                        serviceApi.hideDialog();
                        showTimeOutDialog();
                        unsubscribe();
                    }

                    @Override
                    public void onNext(M_reqEmployeeQR m_reqEmployeeQR) {
                        // A null body shows the time-out dialog, a body whose result code fails
                        // checkSuccess shows nothing, and a TokenException thrown by checkSuccess
                        // shows the token-expired dialog instead.
                        if (m_reqEmployeeQR != null) {
                            try{

                                if(CheckResult.checkSuccess(m_reqEmployeeQR.getResult_code())){
                                    setQrView(m_reqEmployeeQR.getEmp_qr_path());
                                }

                            }catch (TokenException e) {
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
