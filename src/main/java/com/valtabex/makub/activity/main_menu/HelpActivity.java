/*
 * Shows a help menu of seven buttons whose labels come from a server information request, and
 * opens the clip screen for the entry the user picks. onCreate binds the layout, wires the click
 * listeners and then calls HelpService. HelpService sends the request off the main thread and, on
 * a successful result, hands the response to setHelpMenuName on the main thread. That method keeps
 * the response in mInformation, which each later button click puts into an Intent together with a
 * fixed index from 0 to 6.
 */
package com.valtabex.makub.activity.main_menu;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.valtabex.makub.R;
import com.valtabex.makub.activity.BaseActivity;
import com.valtabex.makub.activity.BaseApplication;
import com.valtabex.makub.databinding.ActivityHelpBinding;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.helper.Prefs;
import com.valtabex.makub.interface_listener.OnCreateListener;
import com.valtabex.makub.services.CheckResult;
import com.valtabex.makub.services.DialogCreate;
import com.valtabex.makub.services.TokenException;
import com.valtabex.makub.services.request.json.J_Information;
import com.valtabex.makub.services.response.model.M_Information;
import com.valtabex.makub.services.writeLog;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HelpActivity extends BaseActivity implements OnCreateListener, View.OnClickListener {

    //xml
    private ActivityHelpBinding binding;

    //Model
    private M_Information mInformation;

    private DialogCreate dialogCreate;

    //Value
    private String clipName;
    private String clipURL;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setView and setListener, since both reach views through
        // it.
        binding = DataBindingUtil.setContentView(this,R.layout.activity_help);
        init();
        setView();
        setListener();
        // Runs last, so the views are bound before a response can update the labels; the token is
        // read from stored preferences and info type 2 is sent as is.
        HelpService(Prefs.getDeviceToken(this),2,true);
    }

    @Override
    public void init() {
        dialogCreate = new DialogCreate(this);
    }

    @Override
    public void setView() {

        //Set TopMenu Title
        binding.topMenu.tvTitleName.setText(getResources().getString(R.string.help_title));
    }

    @Override
    public void setListener() {
        binding.topMenu.btnBack.setOnClickListener(this);
        binding.btnHelpLogin.setOnClickListener(this);
        binding.btnHelpSetting.setOnClickListener(this);
        binding.btnHelpProfile.setOnClickListener(this);
        binding.btnHelpCheckin.setOnClickListener(this);
        binding.btnHelpLeave.setOnClickListener(this);
        binding.btnHelpAgenda.setOnClickListener(this);
        binding.btnHelpEmployee.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each help button opens HelpClipActivity with the shared response and its own index. The
        // index must match the list entry whose title setHelpMenuName put on that button; for
        // example, btn_help_leave sends 4 and tv_help_leave shows the title of entry 4. Until a
        // successful response has arrived, mInformation is still null and that null is what goes
        // into the extra.
        switch (v.getId()){
            case R.id.btn_back:
                // The back button only logs an analytics event and then leaves through
                // previousActivity.
                BaseApplication.analyticTrackEvent(HelpActivity.this,"HelpScreen1BackButton");
                previousActivity();
                break;
            case R.id.btn_help_login:
                BaseApplication.analyticTrackEvent(HelpActivity.this,"HelpScreen1Login");
                Intent ip = new Intent(this,HelpClipActivity.class);
                // The keys "mInformation" and "position" must match the ones
                // HelpClipActivity.getBundleExtras reads.
                ip.putExtra("mInformation",mInformation);
                ip.putExtra("position",0);
                nextActivity(ip);
                break;
            case R.id.btn_help_setting:
                BaseApplication.analyticTrackEvent(HelpActivity.this,"HelpScreen1Setting");
                Intent is = new Intent(this,HelpClipActivity.class);
                is.putExtra("mInformation",mInformation);
                is.putExtra("position",1);
                nextActivity(is);
                break;
            case R.id.btn_help_profile:
                BaseApplication.analyticTrackEvent(HelpActivity.this,"HelpScreen1Profile");
                Intent ig = new Intent(this,HelpClipActivity.class);
                ig.putExtra("mInformation",mInformation);
                ig.putExtra("position",2);
                nextActivity(ig);
                break;
            case R.id.btn_help_checkin:
                BaseApplication.analyticTrackEvent(HelpActivity.this,"HelpScreen1CheckIn-Out");
                Intent ic = new Intent(this,HelpClipActivity.class);
                ic.putExtra("mInformation",mInformation);
                ic.putExtra("position",3);
                nextActivity(ic);
                break;
            case R.id.btn_help_leave:
                BaseApplication.analyticTrackEvent(HelpActivity.this,"HelpScreen1Leave");
                Intent il = new Intent(this,HelpClipActivity.class);
                il.putExtra("mInformation",mInformation);
                il.putExtra("position",4);
                nextActivity(il);
                break;
            case R.id.btn_help_agenda:
                BaseApplication.analyticTrackEvent(HelpActivity.this,"HelpScreen1Agenda");
                Intent ia = new Intent(this, HelpClipActivity.class);
                ia.putExtra("mInformation",mInformation);
                ia.putExtra("position",5);
                nextActivity(ia);
                break;
            case R.id.btn_help_employee:
                BaseApplication.analyticTrackEvent(HelpActivity.this,"HelpScreen1Employee");
                Intent ie = new Intent(this, HelpClipActivity.class);
                ie.putExtra("mInformation",mInformation);
                ie.putExtra("position",6);
                nextActivity(ie);
                break;
        }
    }

    /**
     * Keeps the response for later clicks and copies the titles of entries 0 to 6 into the seven
     * labels in a fixed order. The list must hold at least seven entries, or get throws
     * IndexOutOfBoundsException partway through the labels.
     */
    private void setHelpMenuName(M_Information mInformation){
        this.mInformation = mInformation;
        binding.tvHelpLogin.setText(mInformation.getInfo_list().get(0).getInfo_title());
        binding.tvHelpSetting.setText(mInformation.getInfo_list().get(1).getInfo_title());
        binding.tvHelpProfile.setText(mInformation.getInfo_list().get(2).getInfo_title());
        binding.tvHelpCheckin.setText(mInformation.getInfo_list().get(3).getInfo_title());
        binding.tvHelpLeave.setText(mInformation.getInfo_list().get(4).getInfo_title());
        binding.tvHelpAgenda.setText(mInformation.getInfo_list().get(5).getInfo_title());
        binding.tvHelpEmployee.setText(mInformation.getInfo_list().get(6).getInfo_title());
    }

    /* API
    * ==================================================================================================================
    * */

    public void HelpService(String token, int info_type, final boolean isShowDialog){
        // When the device is offline, no request is sent and no message is shown, so the labels
        // keep their layout text and mInformation stays null.
        if(Global.isNetworkOnline(HelpActivity.this)) {
            serviceApi.showDialog(isShowDialog);
            J_Information jsonObject = new J_Information();
            jsonObject.setInfo_type(info_type);
            Observable<M_Information> callHelpApi = serviceApi.callApi.reqInformation(token,jsonObject);
            // The request runs on a new thread and the callbacks are delivered on the main thread,
            // which is what lets onNext change the views.
            callHelpApi.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<M_Information>() {
                @Override
                public void onCompleted() {
                    serviceApi.hideDialog();
                    unsubscribe();
                }

                @Override
                public void onError(Throwable e) {
                    // onCompleted is not called after an error, so the dialog is hidden here as
                    // well; the error message is only logged and the labels stay unchanged.
                    serviceApi.hideDialog();
                    writeLog.LogE("HelpService",e.getMessage());
                    unsubscribe();
                }

                @Override
                public void onNext(M_Information mInformation) {
                    // A null body shows the time-out dialog. A result code that checkSuccess
                    // rejects without throwing changes nothing. A TokenException thrown by
                    // checkSuccess shows the token-expiry dialog instead.
                    if (mInformation != null) {
                        try {
                            if (CheckResult.checkSuccess(mInformation.getResult_code())) {
                                setHelpMenuName(mInformation);
                            }
                        }catch (TokenException ex){
                            ex.printStackTrace();
                            showTokenExpireDialog();
                        }
                    }else{
                        showTimeOutDialog();
                    }
                }
            });
        }
    }

}
