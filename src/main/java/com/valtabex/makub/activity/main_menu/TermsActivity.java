/*
 * Loads the terms text from the server and shows it as HTML in a WebView. onCreate requests
 * information type 1. A successful reply is stored in mInformation through termsService, which
 * signals 0 to the subscriber, and any other outcome signals -1. On 0, the first list entry whose
 * type id is 1 is loaded into the WebView.
 */
package com.valtabex.makub.activity.main_menu;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.valtabex.makub.R;
import com.valtabex.makub.activity.BaseActivity;
import com.valtabex.makub.databinding.ActivityTermsBinding;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.helper.Prefs;
import com.valtabex.makub.interface_listener.OnCreateListener;
import com.valtabex.makub.services.CheckResult;
import com.valtabex.makub.services.TokenException;
import com.valtabex.makub.services.request.json.J_Information;
import com.valtabex.makub.services.response.model.M_Information;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TermsActivity extends BaseActivity implements OnCreateListener, View.OnClickListener {

    private ActivityTermsBinding binding;
    /**
     * Set only by termsService just before it emits 0, so the subscriber reads it only after it
     * has been filled.
     */
    private M_Information mInformation;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_terms);
        init();
        setView();
        setListener();
        TermsService(Prefs.getDeviceToken(this), 1, true);
    }

    @Override
    public void init() {
        // JavaScript is enabled so that HTML loaded from the server can run any scripts it
        // contains.
        binding.webViewTerms.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    public void setView() {
        binding.topMenu.tvTitleName.setText(getResources().getString(R.string.menu_terms));
    }

    @Override
    public void setListener() {
        binding.topMenu.btnBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                previousActivity();
                break;
        }
    }

    //===================================WebService===================================
    //===================================TermsService()===================================
    public void TermsService(String token, int info_type, boolean isShowDialog) {
        if (Global.isNetworkOnline(this)) {
            serviceApi.showDialog(isShowDialog);
            J_Information jInformation = new J_Information();
            jInformation.setInfo_type(info_type);
            Observable<M_Information> callTermsApi = serviceApi.callApi.reqInformation(token, jInformation);
            // observeOn is placed before flatMap, so the token and timeout dialogs shown inside
            // flatMap run on the main thread.
            callTermsApi.subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(information -> {
                        if (information != null) {
                            try {
                                if (CheckResult.checkSuccess(information.getResult_code())) {
                                    return termsService(information);
                                }
                            } catch (TokenException e) {
                                e.printStackTrace();
                                showTokenExpireDialog();
                            }
                        } else {
                            showTimeOutDialog();
                        }
                        // Reached for a null reply, a token error or a non-success result code; -1
                        // matches no case below, so the subscriber only hides the dialog.
                        return Observable.just(-1);
                    })
                    .subscribe(response -> {
                        serviceApi.hideDialog();
                        switch (response) {
                            case 0:
                                // The search is fixed at type id 1, whatever info_type was
                                // requested, and stops at the first match; if no entry matches,
                                // the WebView stays empty.
                                for (int i = 0; i < mInformation.getInfo_list().size(); i++) {
                                    if (mInformation.getInfo_list().get(i).getInfo_type_id() == 1) {
                                        String summary = mInformation.getInfo_list().get(i).getInfo_detail();
                                        binding.webViewTerms.loadData(summary, "text/html; charset=UTF-8", null);
                                        break;
                                    }
                                }
                                break;
                        }
                    }, throwable -> {
                        throwable.printStackTrace();
                        serviceApi.hideDialog();
                        showTimeOutDialog();
                    });
        }
    }

    /**
     * Stores the reply in the field and emits 0 as the success signal that the subscriber in
     * TermsService consumes.
     */
    public Observable<Integer> termsService(M_Information data) {
        mInformation = data;
        return Observable.just(0);
    }
}
