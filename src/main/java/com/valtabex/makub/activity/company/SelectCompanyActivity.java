/*
 * Shows the companies held in Global.companyList in a RecyclerView and lets the user pick one.
 * Save sends that company's id to the select-company API. Depending on the reply, the screen
 * either shows an alert whose OK resets stored preferences and returns to
 * RegistrationSocialActivity, or fetches personal employee info and opens MainActivity with it, or
 * opens MainActivity directly. The tapped index lives in select_position: onItemClick writes it,
 * and both the Save handler and the success handler read it to find the company. Requests run on
 * the io scheduler and deliver results on the main thread, so their handlers can touch views and
 * start activities.
 */
package com.valtabex.makub.activity.company;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.valtabex.makub.R;
import com.valtabex.makub.activity.BaseActivity;
import com.valtabex.makub.activity.main.MainActivity;
import com.valtabex.makub.activity.registration.RegistrationSocialActivity;
import com.valtabex.makub.adapters.Select_Company_Adapter;
import com.valtabex.makub.databinding.ActivitySelectCompanyBinding;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.helper.Prefs;
import com.valtabex.makub.interface_listener.OnCreateListener;
import com.valtabex.makub.services.CheckResult;
import com.valtabex.makub.services.DialogCreate;
import com.valtabex.makub.services.Services;
import com.valtabex.makub.services.TokenException;
import com.valtabex.makub.services.request.json.J_SelectCompany;
import com.valtabex.makub.services.response.model.Company_data;
import com.valtabex.makub.services.response.model.M_SelectCompany;
import com.valtabex.makub.services.response.model.M_reqCompanyList;
import com.valtabex.makub.services.response.model.M_reqPersonalEmpInfo;
import com.valtabex.makub.services.writeLog;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as its own click listener for the Save button and as the adapter's item-tap listener, so
 * both inputs reach the same fields.
 */
public class SelectCompanyActivity extends BaseActivity implements OnCreateListener, View.OnClickListener, Select_Company_Adapter.onItemClick {
    private ActivitySelectCompanyBinding binding;
    private Intent intent;
    private Services serviceApi;
    private DialogCreate dialogCreate;
    private M_reqCompanyList companyList;
    private Select_Company_Adapter select_company_adapter;
    /**
     * Starts at 0, so Save without any tap sends the first company in the list. The list must
     * therefore be non-empty before Save is pressed.
     */
    private int select_position;
    /**
     * Holds the last select-company request built by reqSelectCompany. It is replaced on every
     * Save.
     */
    private Observable<M_SelectCompany> callselectCompany;
    /**
     * Holds the employee-info request. It is only built when the select-company reply asks for the
     * popup.
     */
    private Observable<M_reqPersonalEmpInfo> callpersonalempinfo;
    private int position;
    private boolean isSelect = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The binding is created before super.onCreate runs, so the layout is already set when the
        // base class's onCreate executes.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_company);
        super.onCreate(savedInstanceState);
        getBundleExtras();
        // init must run before setListener: the Save handler uses companyList, serviceApi and the
        // adapter, and all of them are created in init.
        init();
        setListener();
        setView();
    }

    private void getBundleExtras() {
        getIntent().getExtras();
    }

    @Override
    public void init() {
        // Requires Global.companyList to be filled before this screen opens, because
        // getCompany_list is called on it right after.
        companyList = Global.companyList;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rvSelectCompany.setLayoutManager(linearLayoutManager);
        // select_position is still 0 here, so the adapter starts with the first position.
        select_company_adapter = new Select_Company_Adapter(this, companyList.getCompany_list(),select_position);
        binding.rvSelectCompany.setAdapter(select_company_adapter);
        select_company_adapter.setOnItemClick(this);
        // Both helpers are created once and shared by every request and alert on this screen.
        dialogCreate = new DialogCreate(this);
        serviceApi = new Services(this);

    }

    @Override
    public void setView() {

    }

    @Override
    public void setListener() {
        // Save is the only view given a click listener, which is why onClick handles just
        // btn_save.
        binding.btnSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save:
                // The position is saved to preferences before the request is sent, so it stays
                // stored even if the request later fails.
                Prefs.setSelectPosition(SelectCompanyActivity.this, select_position);
                // The stored device token is used as the auth header. Passing true shows the
                // progress dialog for this request.
                reqSelectCompany(Prefs.getDeviceToken(SelectCompanyActivity.this), companyList.getCompany_list().get(select_position).getCompany_id(), true);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // back navigation is disabled on this screen
    }

    /**
     * Alert types 1 through 4 run identical handlers. Any other type shows nothing and leaves the
     * user here. For example, alert_type 3 takes the third branch, which does the same as type 1.
     * Each handler runs only when the user taps OK.
     */
    private void backToRegisSocialSelect(M_SelectCompany m_selectCompany) {
        if (m_selectCompany.getAlert_type() == 1) {
            dialogCreate.AlertError(m_selectCompany.getAlert_message(), getResources().getString(R.string.ok), (dialog, which) -> {
                // Each stored login and company value is reset one by one, and then Prefs.clear
                // runs.
                Prefs.setCompanyCode(this, null);
                Prefs.setCompanyId(this, null);
                Prefs.setUserID(this, null);
                Prefs.setDeviceID(this, null);
                Prefs.setDeviceCode(this, null);
                Prefs.setEmailRegis(this, "");
                Prefs.setEmailSignup(this, "");
                Prefs.setFacebookLogin(SelectCompanyActivity.this, "");
                Prefs.setIdFacebook(SelectCompanyActivity.this, "");
                Prefs.setIdFacebookNew(SelectCompanyActivity.this, "");
                Prefs.setCompanyIdSelect(SelectCompanyActivity.this, "");
                Prefs.setIdFacebookLogin(SelectCompanyActivity.this, "");
                Prefs.setDialogRequest(this, false);
                Prefs.clear(this);
                // finish removes this screen after RegistrationSocialActivity starts. Because back
                // is disabled here, the user cannot come back through it.
                intent = new Intent(SelectCompanyActivity.this, RegistrationSocialActivity.class);
                nextActivity(intent);
                finish();
            });
        } else if (m_selectCompany.getAlert_type() == 2) {
            dialogCreate.AlertError(m_selectCompany.getAlert_message(), getResources().getString(R.string.ok), (dialog, which) -> {
                Prefs.setCompanyCode(this, null);
                Prefs.setCompanyId(this, null);
                Prefs.setUserID(this, null);
                Prefs.setDeviceID(this, null);
                Prefs.setDeviceCode(this, null);
                Prefs.setEmailRegis(this, "");
                Prefs.setEmailSignup(this, "");
                Prefs.setFacebookLogin(SelectCompanyActivity.this, "");
                Prefs.setIdFacebook(SelectCompanyActivity.this, "");
                Prefs.setIdFacebookNew(SelectCompanyActivity.this, "");
                Prefs.setCompanyIdSelect(SelectCompanyActivity.this, "");
                Prefs.setIdFacebookLogin(SelectCompanyActivity.this, "");
                Prefs.setDialogRequest(this, false);
                Prefs.clear(this);
                intent = new Intent(SelectCompanyActivity.this, RegistrationSocialActivity.class);
                nextActivity(intent);
                finish();
            });
        } else if (m_selectCompany.getAlert_type() == 3) {
            dialogCreate.AlertError(m_selectCompany.getAlert_message(), getResources().getString(R.string.ok), (dialog, which) -> {
                Prefs.setCompanyCode(this, null);
                Prefs.setCompanyId(this, null);
                Prefs.setUserID(this, null);
                Prefs.setDeviceID(this, null);
                Prefs.setDeviceCode(this, null);
                Prefs.setEmailRegis(this, "");
                Prefs.setEmailSignup(this, "");
                Prefs.setFacebookLogin(SelectCompanyActivity.this, "");
                Prefs.setIdFacebook(SelectCompanyActivity.this, "");
                Prefs.setIdFacebookNew(SelectCompanyActivity.this, "");
                Prefs.setCompanyIdSelect(SelectCompanyActivity.this, "");
                Prefs.setIdFacebookLogin(SelectCompanyActivity.this, "");
                Prefs.setDialogRequest(this, false);
                Prefs.clear(this);
                intent = new Intent(SelectCompanyActivity.this, RegistrationSocialActivity.class);
                nextActivity(intent);
                finish();
            });
        } else if (m_selectCompany.getAlert_type() == 4) {
            dialogCreate.AlertError(m_selectCompany.getAlert_message(), getResources().getString(R.string.ok), (dialog, which) -> {
                Prefs.setCompanyCode(this, null);
                Prefs.setCompanyId(this, null);
                Prefs.setUserID(this, null);
                Prefs.setDeviceID(this, null);
                Prefs.setDeviceCode(this, null);
                Prefs.setEmailRegis(this, "");
                Prefs.setEmailSignup(this, "");
                Prefs.setFacebookLogin(SelectCompanyActivity.this, "");
                Prefs.setIdFacebook(SelectCompanyActivity.this, "");
                Prefs.setIdFacebookNew(SelectCompanyActivity.this, "");
                Prefs.setCompanyIdSelect(SelectCompanyActivity.this, "");
                Prefs.setIdFacebookLogin(SelectCompanyActivity.this, "");
                Prefs.setDialogRequest(this, false);
                Prefs.clear(this);
                intent = new Intent(SelectCompanyActivity.this, RegistrationSocialActivity.class);
                nextActivity(intent);
                finish();
            });

        }
    }

    //req select company
    public void reqSelectCompany(String authTokenHeader, String companyId, boolean isShowDialog) {
        // When the device is offline, the method returns without showing a dialog or a message.
        if (Global.isNetworkOnline(SelectCompanyActivity.this)) {
            // The progress dialog shown here is hidden by onCompleted or onError below.
            serviceApi.showDialog(isShowDialog);
            J_SelectCompany jselectCompany = new J_SelectCompany();
            jselectCompany.setCompany_id(companyId);
            callselectCompany = serviceApi.callApi.reqSelectCompany(authTokenHeader, jselectCompany);
            // The network call runs on the io scheduler and its result is observed on the main
            // thread, so the handlers can update the UI.
            callselectCompany.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<M_SelectCompany>() {

                        @Override
                        public void onCompleted() {
                            serviceApi.hideDialog();
                            this.unsubscribe();
                        }

                        @Override
                        public void onError(Throwable e) {
                            writeLog.LogE("reqCompanyList", e.getMessage());
                            serviceApi.hideDialog();
                            showToast(getString(R.string.error));
                            this.unsubscribe();
                        }

                        @Override
                        public void onNext(M_SelectCompany m_selectCompany) {
                            // A null reply is treated as a timeout.
                            if (m_selectCompany != null) {
                                try {
                                    // checkSuccess can throw TokenException, which is caught below
                                    // and shows the token-expired dialog instead.
                                    if (CheckResult.checkSuccess(m_selectCompany.getResult_code())) {
                                        // For alert types 1–4 only the alert is queued here. The
                                        // show_popup check below still runs after it.
                                        if (m_selectCompany.getAlert_type() == 1) {
                                            backToRegisSocialSelect(m_selectCompany);
                                        } else if (m_selectCompany.getAlert_type() == 2) {
                                            backToRegisSocialSelect(m_selectCompany);
                                        } else if (m_selectCompany.getAlert_type() == 3) {
                                            backToRegisSocialSelect(m_selectCompany);
                                        } else if (m_selectCompany.getAlert_type() == 4) {
                                            backToRegisSocialSelect(m_selectCompany);
                                        }

                                        // When the reply asks for the popup, employee info is
                                        // fetched before MainActivity opens. reqPersonalEmpInfo
                                        // does not call showDialog itself.
                                        if (m_selectCompany.isShow_popup()) {

                                            reqPersonalEmpInfo(Prefs.getDeviceToken(SelectCompanyActivity.this));

                                        } else {
                                            // Without the popup, MainActivity opens with the extra
                                            // "select_company" set to "ok". The stored values
                                            // below are written first.
                                            intent = new Intent(SelectCompanyActivity.this, MainActivity.class);
                                            intent.putExtra("select_company", "ok");
                                            Prefs.setSelectFirst(SelectCompanyActivity.this, true);
                                            // Reads select_position, the same position whose
                                            // company id was sent with the request.
                                            Prefs.setCompanyIdSelect(SelectCompanyActivity.this, companyList.getCompany_list().get
                                                    (select_position).getCompany_id());
                                            Prefs.setCompanyFlag(SelectCompanyActivity.this, false);
                                            nextActivity(intent);
                                            finish();
                                        }

                                    } else {
                                        // A failed result code shows the server's result_desc. OK
                                        // only closes the dialog, so the user can pick again and
                                        // retry.
                                        dialogCreate.AlertError(m_selectCompany.getResult_desc(), SelectCompanyActivity.this.getString(R.string.ok), new DialogInterface.OnClickListener() {
                                            @Override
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

    //req personal emp info
    public void reqPersonalEmpInfo(String authTokenHeader) {
        // As in reqSelectCompany, an offline device means this returns silently.
        if (Global.isNetworkOnline(SelectCompanyActivity.this)) {
            callpersonalempinfo = serviceApi.callApi.reqPersonalEmpInfo(authTokenHeader);
            callpersonalempinfo.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<M_reqPersonalEmpInfo>() {

                        @Override
                        public void onCompleted() {
                            // hideDialog is called here even though this method never shows the
                            // dialog itself.
                            serviceApi.hideDialog();
                            this.unsubscribe();
                        }

                        @Override
                        public void onError(Throwable e) {
                            writeLog.LogE("reqPersonalEmpInfo", e.getMessage());
                            serviceApi.hideDialog();
                            showToast(getString(R.string.error));
                            this.unsubscribe();
                        }

                        @Override
                        public void onNext(M_reqPersonalEmpInfo m_reqPersonalEmpInfo) {
                            // A null body, a failed result code or a TokenException each show a
                            // message and keep the user on this screen.
                            try {
                                // The null check sits inside the try because checkSuccess below
                                // can throw TokenException.
                                if (m_reqPersonalEmpInfo != null) {
                                    if (CheckResult.checkSuccess(m_reqPersonalEmpInfo.getResult_code())) {
                                        // On success, MainActivity opens with the whole reply
                                        // under "show_popup". Unlike the other path into
                                        // MainActivity, this one sets only the company flag, not
                                        // SelectFirst or CompanyIdSelect.
                                        intent = new Intent(SelectCompanyActivity.this, MainActivity.class);
                                        intent.putExtra("show_popup", m_reqPersonalEmpInfo);
                                        Prefs.setCompanyFlag(SelectCompanyActivity.this, false);
                                        nextActivity(intent);
                                        finish();
                                    } else {
                                        // A failed result code shows result_desc, and OK simply
                                        // dismisses it.
                                        dialogCreate.AlertError(m_reqPersonalEmpInfo.getResult_desc(), SelectCompanyActivity.this.getString(R.string.ok), (dialog, which) -> dialog.dismiss());
                                    }
                                } else {
                                    showTimeOutDialog();
                                }
                            } catch (TokenException e) {
                                showTokenExpireDialog();
                                e.printStackTrace();
                            }

                        }
                    });
        }
    }

    @Override
    public void onItemClick(int position, boolean isSelected) {
        // The position is stored on every tap.
        Prefs.setSelectPosition(SelectCompanyActivity.this, position);
        select_position = position;

        // Clearing every item first means only one item can be marked, even after repeated taps.
        for (Company_data item : companyList.getCompany_list()) {
            item.setSelected(false);
        }
        // Every item is cleared first, then the tapped one is selected, so the item shown as
        // selected is always the one Save sends.
        companyList.getCompany_list().get(position).setSelected(true);
        // The updated list is handed back to the adapter so the rows redraw with the new
        // selection.
        select_company_adapter.setData(companyList.getCompany_list());

    }
}
