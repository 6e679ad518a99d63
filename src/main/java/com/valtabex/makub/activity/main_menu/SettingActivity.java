/*
 * Shows the user's settings screen and keeps the app language and its two visibility switches in
 * step with the server. On creation it fetches the current settings, writes the language, mobile
 * and Line flags into Prefs, and sets the switches from them. A tap on the language button or on
 * either switch sends a change request that carries only a setting type code. The screen then
 * takes the new state from the reply, not from the tap. A language change also re-applies the
 * locale, rewrites the visible labels and fetches the company list again into Global.
 */
package com.valtabex.makub.activity.main_menu;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.valtabex.makub.R;
import com.valtabex.makub.activity.BaseActivity;
import com.valtabex.makub.activity.BaseApplication;
import com.valtabex.makub.activity.main.MainActivity;
import com.valtabex.makub.activity.registration.RegistrationSocialActivity;
import com.valtabex.makub.databinding.ActivitySettingBinding;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.helper.LocaleHelper;
import com.valtabex.makub.helper.Prefs;
import com.valtabex.makub.interface_listener.OnCreateListener;
import com.valtabex.makub.services.CheckResult;
import com.valtabex.makub.services.DialogCreate;
import com.valtabex.makub.services.TokenException;
import com.valtabex.makub.services.request.json.J_Change_Setting;
import com.valtabex.makub.services.response.model.M_Change_Setting;
import com.valtabex.makub.services.response.model.M_Current_Setting;
import com.valtabex.makub.services.response.model.M_reqCompanyList;
import com.valtabex.makub.services.writeLog;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SettingActivity extends BaseActivity implements OnCreateListener, View.OnClickListener {

    private ActivitySettingBinding binding;
    /**
     * Holds the latest company list request built by reqCompanyList; it is reassigned on each call
     * and is not read anywhere else in this class.
     */
    private Observable<M_reqCompanyList> callreqCompanyList;
    /**
     * Created in init and used only to show the server's error text when the company list request
     * returns a failure code.
     */
    private DialogCreate dialogCreate;
    /**
     * Request code passed when opening ChangePasswordActivity; onActivityResult here only forwards
     * to the superclass, so the returned result does not change this screen.
     */
    private final static int CHANGE_PASSWORD = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        init();
        setView();
        setListener();
        // Loads the server-side state with the progress dialog shown; the switches and the stored
        // language are updated only once the reply arrives on the main thread.
        CurrentSetting(Prefs.getDeviceToken(this), true);
    }

    @Override
    public void init() {
        dialogCreate = new DialogCreate(this);
    }

    @Override
    public void setView() {
        binding.topMenu.tvTitleName.setText(getResources().getString(R.string.st_title1));
    }

    @Override
    public void setListener() {
        binding.topMenu.btnBack.setOnClickListener(this);
        binding.btnLanguage.setOnClickListener(this);
        binding.btnChangePassword.setOnClickListener(this);
        binding.toggleLine.setOnClickListener(this);
        binding.togglePhone.setOnClickListener(this);
    }

    /**
     * Re-applies the locale from the language saved in Prefs: only the exact code "th" selects
     * Thai, and any other stored value falls back to English. The labels are rewritten afterwards
     * because views already on screen keep the text they were given under the old locale.
     */
    private void getLanguage() {
        if (Prefs.getLanguage(this).equals("th")) {
            //set default lang is TH
            LocaleHelper.setLocale(this, "th");
            setText();
        } else {
            //set default lang is en
            LocaleHelper.setLocale(this, "en");
            setText();
        }
    }

    /**
     * Reloads each label from resources after a locale change; only these seven views are
     * refreshed, and other text on the screen is not touched here.
     */
    private void setText() {
        binding.topMenu.tvTitleName.setText(getResources().getString(R.string.st_title1));
        binding.tvPassword.setText(getResources().getString(R.string.st_password));
        binding.tvLanguage.setText(getResources().getString(R.string.st_language));
        binding.tvLanguage2.setText(getResources().getString(R.string.language_setting));
        binding.tvPrivacy.setText(getResources().getString(R.string.st_personal));
        binding.tvMobile.setText(getResources().getString(R.string.st_mobile));
        binding.tvLine.setText(getResources().getString(R.string.st_line));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                // Leaving opens MainActivity explicitly and finishes this activity rather than
                // relying on the back stack; onBackPressed does the same but sends no analytics
                // event.
                BaseApplication.analyticTrackEvent(this, "SettingScreen1BackButton");
                Intent intent = new Intent(this, MainActivity.class);
                nextActivity(intent);
                finish();
                break;
            case R.id.btn_change_password:
                BaseApplication.analyticTrackEvent(this, "SettingScreen1Password");
                intent = new Intent(this, ChangePasswordActivity.class);
                nextActivityForResult(intent, CHANGE_PASSWORD);
                break;
            case R.id.btn_language:
                BaseApplication.analyticTrackEvent(this, "SettingScreen1Language");
                // The request carries only type 0 and no target language; the server decides which
                // language becomes current, and ChangeSetting reads it from the reply's current
                // value.
                ChangeSetting(Prefs.getDeviceToken(this), 0, true);
                break;
            case R.id.toggle_line:
                // Line visibility is type 3 and mobile phone is type 2. The tap's own flip is
                // undone and the request sent; the switch is set again from the reply.
                binding.toggleLine.setChecked(!binding.toggleLine.isChecked());
                ChangeSetting(Prefs.getDeviceToken(this), 3, true);
                break;
            case R.id.toggle_phone:
                binding.togglePhone.setChecked(!binding.togglePhone.isChecked());
                ChangeSetting(Prefs.getDeviceToken(this), 2, true);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, MainActivity.class);
        nextActivity(intent);
        finish();
    }

    private void backToRegisSocial() {
        Intent intent = new Intent(this, RegistrationSocialActivity.class);
        nextActivity(intent);
        finish();
    }

    //===================================WebService=========================================
    //===================================CurrentSetting()===================================
    public void CurrentSetting(String token, boolean isDialogShow) {
        // When offline, no request is made and no message is shown, so the screen keeps its
        // current switch states.
        if (Global.isNetworkOnline(this)) {
            serviceApi.showDialog(isDialogShow);
            Observable<M_Current_Setting> callCurrentSettingApi = serviceApi.callApi.reqCurrentSetting(token);
            // The call runs on a new thread and results are delivered on the main thread, which
            // the view updates in onNext require.
            callCurrentSettingApi.subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<M_Current_Setting>() {
                        @Override
                        public void onCompleted() {
                            serviceApi.hideDialog();
                            unsubscribe();
                        }

                        @Override
                        public void onError(Throwable e) {
                            serviceApi.hideDialog();
                            writeLog.LogE("CurrentSetting", e.getMessage());
                            unsubscribe();
                        }

                        @Override
                        public void onNext(M_Current_Setting mCurrentSetting) {
                            // A null reply is treated as a timeout. A reply with a non-success
                            // result code is ignored without a message, leaving Prefs and the
                            // switches unchanged. CheckResult.checkSuccess may throw
                            // TokenException, which shows the token expiry dialog instead.
                            if (mCurrentSetting != null) {
                                try {
                                    if (CheckResult.checkSuccess(mCurrentSetting.getResult_code())) {
                                        // Only the language code is stored here; the locale itself
                                        // is not re-applied in this callback.
                                        Prefs.setLanguage(SettingActivity.this, mCurrentSetting.getCurrent_lang());
                                        //set enable or disable mobile phone
                                        if (mCurrentSetting.isCurrent_mobile_no()) {
                                            binding.togglePhone.setChecked(true);
                                            Prefs.setMobileOnOff(SettingActivity.this, "1");
                                        } else {
                                            binding.togglePhone.setChecked(false);
                                            Prefs.setMobileOnOff(SettingActivity.this, "0");
                                        }
                                        //set enable or disable line
                                        if (mCurrentSetting.isCurrent_line_id()) {
                                            binding.toggleLine.setChecked(true);
                                            Prefs.setLineOnOff(SettingActivity.this, "1");
                                        } else {
                                            binding.toggleLine.setChecked(false);
                                            Prefs.setLineOnOff(SettingActivity.this, "0");
                                        }
                                    }
                                } catch (TokenException e) {
                                    showTokenExpireDialog();
                                    e.printStackTrace();
                                }
                            } else {
                                showTimeOutDialog();
                            }
                        }
                    });
        }
    }

    //===================================ChangeSetting()===================================
    public void ChangeSetting(String token, int setting_type, boolean isShowDialog) {
        // When offline, nothing is sent. For a switch tap this means the undone flip in onClick
        // leaves the switch exactly as it was before the tap.
        if (Global.isNetworkOnline(this)) {
            serviceApi.showDialog(isShowDialog);
            J_Change_Setting jChangeSetting = new J_Change_Setting();
            // The type code alone selects what the server changes: 0 for language, 2 for mobile
            // number visibility and 3 for Line visibility.
            jChangeSetting.setSetting_type(setting_type);
            Observable<M_Change_Setting> callChangeSettingApi = serviceApi.callApi.reqChangeSetting(token, jChangeSetting);
            callChangeSettingApi.subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<M_Change_Setting>() {
                        @Override
                        public void onCompleted() {
                            // onCompleted follows onNext, so the progress dialog is hidden here
                            // even when the language branch has just started reqCompanyList, which
                            // does not show a dialog of its own.
                            serviceApi.hideDialog();
                            unsubscribe();
                        }

                        @Override
                        public void onError(Throwable e) {
                            serviceApi.hideDialog();
                            writeLog.LogE("ChangeSetting", e.getMessage());
                            unsubscribe();
                        }

                        @Override
                        public void onNext(M_Change_Setting mChangeSetting) {
                            if (mChangeSetting != null) {
                                try {
                                    if (CheckResult.checkSuccess(mChangeSetting.getResult_code())) {
                                        // setting_type is the method parameter captured by this
                                        // callback, so the branch follows what was requested, not
                                        // anything in the reply; any other value passes through
                                        // with no effect.
                                        switch (setting_type) {
                                            //ChangeLanguage====setting_type=0
                                            case 0:

                                                //clear new update people
                                                Prefs.setEmpsUpdate(SettingActivity.this, "");
                                                //clear new update dep
                                                Prefs.setDepartmentUpdate(SettingActivity.this, "");

                                                // The new code must be saved before getLanguage
                                                // runs, because getLanguage reads it back from Prefs
                                                // to choose the locale.
                                                Prefs.setLanguage(SettingActivity.this, mChangeSetting.getCurrent_value());
                                                getLanguage();
                                                // The company list is fetched again after the
                                                // language change and, if it is non-empty, replaces
                                                // Global.companyList.
                                                reqCompanyList(Prefs.getDeviceToken(SettingActivity.this));
                                                break;
                                            //ChangeMobilePhone=====setting_type=2
                                            case 2:
                                                // The switch is set from the server's current flag,
                                                // not from the tap. For example, if the user tapped
                                                // to turn it on but the reply's flag is false, the
                                                // switch ends off and the "Off" analytics event is
                                                // sent.
                                                if (mChangeSetting.isCurrent_flag()) {
                                                    BaseApplication.analyticTrackEvent(SettingActivity.this, "SettingScreen1MobileSwitchOn");
                                                    binding.togglePhone.setChecked(true);
                                                    Prefs.setMobileOnOff(SettingActivity.this, "1");
                                                } else {
                                                    binding.togglePhone.setChecked(false);
                                                    BaseApplication.analyticTrackEvent(SettingActivity.this, "SettingScreen1MobileSwitchOff");
                                                    Prefs.setMobileOnOff(SettingActivity.this, "0");
                                                }
                                                break;
                                            //ChangeLineVisibility=====setting_type=3
                                            case 3:
                                                if (mChangeSetting.isCurrent_flag()) {
                                                    BaseApplication.analyticTrackEvent(SettingActivity.this, "SettingScreen1LineSwitchOn");
                                                    binding.toggleLine.setChecked(true);
                                                    Prefs.setLineOnOff(SettingActivity.this, "1");
                                                } else {
                                                    binding.toggleLine.setChecked(false);
                                                    BaseApplication.analyticTrackEvent(SettingActivity.this, "SettingScreen1LineSwitchOff");
                                                    Prefs.setLineOnOff(SettingActivity.this, "0");
                                                }
                                                break;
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

    //===================================reqCompanyList()===================================
    public void reqCompanyList(String authTokenHeader) {
        // Unlike the other two requests, this one does not call showDialog itself, yet it hides
        // the dialog on completion or error; it runs on the io scheduler rather than on a new
        // thread.
        if (Global.isNetworkOnline(this)) {
            callreqCompanyList = serviceApi.callApi.reqCompanyList(authTokenHeader);
            callreqCompanyList.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<M_reqCompanyList>() {
                        @Override
                        public void onCompleted() {
                            serviceApi.hideDialog();
                            unsubscribe();
                        }

                        @Override
                        public void onError(Throwable e) {
                            writeLog.LogE("reqCompanyList", e.getMessage());
                            serviceApi.hideDialog();
                            unsubscribe();
                        }

                        @Override
                        public void onNext(M_reqCompanyList m_reqCompanyList) {
                            if (m_reqCompanyList != null) {
                                try {
                                    if (CheckResult.checkSuccess(m_reqCompanyList.getResult_code())) {

                                        int companyCount = m_reqCompanyList.getCompany_list().size();

                                        // An empty company list leaves the previous
                                        // Global.companyList in place, so a reply with zero
                                        // companies never clears it.
                                        if (companyCount != 0) {
                                            Global.companyList = m_reqCompanyList;
                                        }
                                    } else {
                                        // Unlike CurrentSetting and ChangeSetting, a failure code
                                        // here is shown to the user: the server's description
                                        // appears in an alert whose OK button only dismisses it.
                                        dialogCreate.AlertError(m_reqCompanyList.getResult_desc(), getString(R.string.ok), new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                    }
                                } catch (TokenException e) {
                                    showTokenExpireDialog();
                                    e.printStackTrace();
                                }
                            } else {
                                showTimeOutDialog();
                            }
                        }
                    });
        }
    }
}
