/*
 * Shows a screen for a personal employment request that is still pending, with the supervisor's
 * name, position, company and photo taken from an intent extra or, when there are no extras, from
 * stored preferences. On create and on every resume it asks the server for the user's company
 * list, picks one company and selects it. The select reply decides the next step: open the main
 * screen directly, fetch employee info first and hand it to the main screen, or, for alert types 1
 * to 4, wipe the stored login data and go back to social registration. The cancel button sends a
 * state update and, on success, returns to QR scanning. Each call runs on the io scheduler and
 * answers on the main thread, and all of them share the progress dialog in serviceApi and the
 * single intent field.
 */
package com.valtabex.makub.activity.signup;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.annotation.Nullable;
import android.view.View;

import com.valtabex.makub.R;
import com.valtabex.makub.activity.BaseActivity;
import com.valtabex.makub.activity.main.MainActivity;
import com.valtabex.makub.activity.registration.RegistrationSocialActivity;
import com.valtabex.makub.custom.dialog.DialogCancelRequestEmp;
import com.valtabex.makub.custom.dialog.DialogSendEmpRequest;
import com.valtabex.makub.databinding.ActivitySignupPersonalPendingBinding;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.helper.Prefs;
import com.valtabex.makub.services.CheckResult;
import com.valtabex.makub.services.DialogCreate;
import com.valtabex.makub.services.Services;
import com.valtabex.makub.services.TokenException;
import com.valtabex.makub.services.request.json.J_SelectCompany;
import com.valtabex.makub.services.request.json.J_updatePersonalEmpState;
import com.valtabex.makub.services.response.model.M_SelectCompany;
import com.valtabex.makub.services.response.model.M_reqCompanyList;
import com.valtabex.makub.services.response.model.M_reqPersonalEmpInfo;
import com.valtabex.makub.services.response.model.M_reqScanQR;
import com.valtabex.makub.services.response.model.M_updatePersonalEmpState;
import com.valtabex.makub.services.writeLog;
import com.squareup.picasso.Picasso;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Activity that waits on the server to decide a pending request. Back is swallowed, so the user
 * leaves only through the cancel flow or through a server reply that opens another screen.
 */
public class SignUpPersonalPending extends BaseActivity implements View.OnClickListener {

    private String TAG = SignUpPersonalPending.class.getSimpleName();
    private ActivitySignupPersonalPendingBinding binding;
    private Context context;
    private DialogCreate dialogCreate;
    /**
     * The four observable fields are overwritten by each new call and are kept only as the last
     * request built.
     */
    private  Observable<M_reqCompanyList>  callreqCompanyList;
    private  Observable<M_SelectCompany> callselectCompany;
    private  Observable<M_reqPersonalEmpInfo> callpersonalempinfo;
    private  Observable<M_updatePersonalEmpState> callUpdatePersonalEmpState;
    private Services serviceApi;
    /**
     * Filled from the "detail" extra when it holds employee info; used only while setView runs.
     */
    private M_reqPersonalEmpInfo m_reqPersonalEmpInfo;
    private M_reqScanQR m_reqScanQR;
    private String image_path;
    private String full_name;
    private String position_name;
    private String company_name;
    private String approver_id;
    private Intent intent;
    /**
     * Index into the latest company list. It starts at 0, is written only when a stored selected
     * company id matches an entry, and is never reset between responses.
     */
    private int company_pos;
    /**
     * True only when the "showDialog" extra equals "show"; a missing extra leaves it false.
     */
    private boolean isShowDialog = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // Replaces the thread policy with one that permits everything, so StrictMode does not flag
        // disk or network work on the main thread from here on.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        // The binding is created before super.onCreate, so it already exists for every setup step
        // that follows.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_signup_personal_pending);
        super.onCreate(savedInstanceState);
        initialize();
        setView();
        setTextChange();
        setListener();
        // getData reads the approve flag before the next lines set it, so on a first start the
        // fetch depends on whatever value was stored earlier. onResume, which follows onCreate,
        // calls getData again after the flag has become "yes".
        getData();
        Prefs.setRequestEmp(this, "yes");
        Prefs.setApproveRequestEmp(this, "yes");
        // Turns the dialog-request flag on only if it is not already set, and leaves it as is
        // otherwise.
        if (!Prefs.isDialogRequest(this)) {
            Prefs.setDialogRequest(this, true);
        }
    }

    /**
     * Must run before any request, because every request method goes through serviceApi and every
     * error path uses dialogCreate.
     */
    public void initialize() {
        serviceApi = new Services(this);
        dialogCreate = new DialogCreate(SignUpPersonalPending.this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                // The cancel confirmation takes two listeners. The first only closes the dialog.
                // The second sends the cancel update with the stored device token, the stored QR
                // transaction id and a fixed remark, and shows progress while it runs.
                final DialogCancelRequestEmp dialogCancelRequestEmp = new DialogCancelRequestEmp(this);
                dialogCancelRequestEmp.showDialog(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogCancelRequestEmp.dialogDismiss();

                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        req_updatestate(Prefs.getDeviceToken(SignUpPersonalPending.this), Prefs.getQrtranid(SignUpPersonalPending.this), "ยกเลิกคำขอ", true);

                    }
                });


                break;
        }
    }

    private void setListener() {
        // Both views send their clicks to onClick, but the switch there has a case only for
        // btn_cancel.
        binding.btnCancel.setOnClickListener(this);
        binding.llCancel.setOnClickListener(this);
    }

    private void setTextChange() {
        // Texts are reapplied from string resources at runtime so they follow the current resource
        // configuration.
        binding.tvTitlePending.setText(getResources().getString(R.string.signup_personal_pending_title));
        binding.tvSubtitlePending.setText(getResources().getString(R.string.signup_personal_pending_subtitle));
        binding.btnCancel.setText(getResources().getString(R.string.signup_personal_pending_cancel));
        binding.tvForUse.setText(getResources().getString(R.string.signup_personal_pending_for_use_makub));


    }

    private void setView() {
        // With no extras at all, the screen falls back to the supervisor details saved in
        // preferences by an earlier run.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            try {
                // Both casts read the same "detail" extra. A cast that fails is caught and leaves
                // its field null, so only the matching model gets set, and the scan model is
                // checked first below.
                m_reqScanQR = (M_reqScanQR) bundle.get("detail");
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
            try {
                m_reqPersonalEmpInfo = (M_reqPersonalEmpInfo) bundle.get("detail");
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
            try {
                // getString returns null when the key is absent, and the NullPointerException from
                // calling equals on it is caught, which keeps isShowDialog false.
                isShowDialog = bundle.getString("showDialog").equals("show");
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

            // Each branch also saves the shown values to preferences, so a later start without
            // extras can show the same supervisor. If there are extras but neither model is set,
            // the fields keep their layout values.
            if (m_reqScanQR != null) {
                binding.tvSupervisorName.setText(m_reqScanQR.getFull_name());
                binding.tvPositionSupervisor.setText(m_reqScanQR.getPosition_name());
                binding.tvCompanySupervisor.setText(m_reqScanQR.getCompany_name());
                setCircleImage(m_reqScanQR.getImage_path());
                Prefs.setFullName(this, m_reqScanQR.getFull_name());
                Prefs.setPositionName(this, m_reqScanQR.getPosition_name());
                Prefs.setCompanyName(this, m_reqScanQR.getCompany_name());
                Prefs.setImagePathRequestEmp(this, m_reqScanQR.getImage_path());

            } else if (m_reqPersonalEmpInfo != null) {
                binding.tvSupervisorName.setText(m_reqPersonalEmpInfo.getPersonal_emp_info().getFull_name());
                binding.tvPositionSupervisor.setText(m_reqPersonalEmpInfo.getPersonal_emp_info().getPosition_name());
                binding.tvCompanySupervisor.setText(m_reqPersonalEmpInfo.getPersonal_emp_info().getCompany_name());
                setCircleImage(m_reqPersonalEmpInfo.getPersonal_emp_info().getImage_path());
                Prefs.setFullName(this, m_reqPersonalEmpInfo.getPersonal_emp_info().getFull_name());
                Prefs.setPositionName(this, m_reqPersonalEmpInfo.getPersonal_emp_info().getPosition_name());
                Prefs.setCompanyName(this, m_reqPersonalEmpInfo.getPersonal_emp_info().getCompany_name());
                Prefs.setImagePathRequestEmp(this, m_reqPersonalEmpInfo.getPersonal_emp_info().getImage_path());
            }
        } else {
            binding.tvSupervisorName.setText(Prefs.getFullName(this));
            binding.tvPositionSupervisor.setText(Prefs.getPositionName(this));
            binding.tvCompanySupervisor.setText(Prefs.getCompanyName(this));
            setCircleImage(Prefs.getImagePathRequestEmp(this));
        }


    }

    private void setCircleImage(String imgPath) {
        // An empty path skips loading and keeps the image from the layout. Otherwise the default
        // profile drawable shows until Picasso has loaded the image into the view.
        if (!imgPath.equals("")) {
            Picasso.with(this)
                    .load(imgPath)
                    .placeholder(R.drawable.default_profile)
                    .into(binding.imgSupervisorProfile);
        }

    }

    private void getData() {
        // The company check runs only while the approve flag equals "yes", and it shows the
        // progress dialog.
        if (Prefs.getApproveRequestEmp(SignUpPersonalPending.this).equals("yes")) {
            reqCompanyList(Prefs.getDeviceToken(SignUpPersonalPending.this), true);
        }

    }

    private void openDialogSendRequest() {
        // Builds and shows the send-request dialog with no listeners of its own.
        DialogSendEmpRequest dialogSendEmpRequest = new DialogSendEmpRequest(this);
        dialogSendEmpRequest.showDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rechecking on every resume lets the screen notice a request that was decided while the
        // app was in the background.
        getData();
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onUpdateUI(String panelUuid) {
        super.onUpdateUI(panelUuid);
    }


    /**
     * Acts only for alert types 1, 2, 3 and 4; any other type returns without doing anything. The
     * reset happens in the OK handler, so nothing is cleared until the user confirms the server's
     * message.
     */
    private void backToRegisSocialSelect(M_SelectCompany dataSelectCompany) {

        if (dataSelectCompany.getAlert_type() == 1
                || dataSelectCompany.getAlert_type() == 2
                || dataSelectCompany.getAlert_type() == 3
                || dataSelectCompany.getAlert_type() == 4) {
            dialogCreate.AlertError(dataSelectCompany.getAlert_message(), getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Ids, registration emails and Facebook login values are each reset one by
                    // one, and then Prefs.clear runs on the same preferences.
                    Prefs.setCompanyCode(SignUpPersonalPending.this, null);
                    Prefs.setCompanyId(SignUpPersonalPending.this, null);
                    Prefs.setUserID(SignUpPersonalPending.this, null);
                    Prefs.setDeviceID(SignUpPersonalPending.this, null);
                    Prefs.setDeviceCode(SignUpPersonalPending.this, null);
                    Prefs.setEmailRegis(SignUpPersonalPending.this, "");
                    Prefs.setEmailSignup(SignUpPersonalPending.this, "");
                    Prefs.setFacebookLogin(SignUpPersonalPending.this, "");
                    Prefs.setIdFacebook(SignUpPersonalPending.this, "");
                    Prefs.setIdFacebookNew(SignUpPersonalPending.this, "");
                    Prefs.setIdFacebookLogin(SignUpPersonalPending.this, "");
                    Prefs.setDialogRequest(SignUpPersonalPending.this, false);
                    Prefs.clear(SignUpPersonalPending.this);

                    // The shared intent field is reused. finish removes this screen, so returning
                    // from registration does not land back here.
                    intent = new Intent(SignUpPersonalPending.this, RegistrationSocialActivity.class);
                    nextActivity(intent);
                    finish();
                }
            });
        }

    }

    /**
     * Does nothing when the device is offline, so no dialog or message appears in that case.
     */
    public void reqCompanyList(String token, boolean isProgress) {
        if (Global.isNetworkOnline(this)) {
            // The progress dialog shown here is hidden in onCompleted or onError, while a
            // reqSelectCompany started from onNext may still be running.
            serviceApi.showDialog(isProgress);
            // The token is sent as is; an expired token surfaces as a TokenException from
            // checkSuccess in onNext.
            callreqCompanyList = serviceApi.callApi.reqCompanyList(token);
            callreqCompanyList.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .unsubscribeOn(Schedulers.io())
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
                        public void onNext(M_reqCompanyList dataCompany) {
                            if (dataCompany != null) {
                                try {
                                    // Example: for a list of three companies whose stored selected
                                    // id equals the id at index 2, company_pos becomes 2, that
                                    // company id is saved, and reqSelectCompany is called with it.
                                    // For a single company, index 0 is used whatever the stored
                                    // selection.
                                    if (CheckResult.checkSuccess(dataCompany.getResult_code())) {
                                        // Assumes a non-empty list, since only TokenException is
                                        // caught here. With several companies, company_pos is the
                                        // stored choice, or stays 0 when none matches.
                                        if (dataCompany.getCompany_list().size() == 1) {
                                            Prefs.setCompanyId(SignUpPersonalPending.this, dataCompany.getCompany_list().get(0).getCompany_id());
                                            // The whole response is also kept in
                                            // Global.companyList, where other screens can read it.
                                            Global.companyList = dataCompany;
                                            reqSelectCompany(Prefs.getDeviceToken(SignUpPersonalPending.this), Prefs.getCompanyId(SignUpPersonalPending.this), true);
                                        } else {
                                            for (int i = 0; i < dataCompany.getCompany_list().size(); i++) {
                                                // The loop does not stop at a match, so if ids
                                                // repeat, the last matching index wins.
                                                if (Prefs.getCompanyIdSelect(SignUpPersonalPending.this).equals(dataCompany.getCompany_list().get(i).getCompany_id())) {
                                                    company_pos = i;
                                                }
                                            }
                                            Prefs.setCompanyId(SignUpPersonalPending.this, dataCompany.getCompany_list().get(company_pos).getCompany_id());
                                            Global.companyList = dataCompany;

                                            reqSelectCompany(Prefs.getDeviceToken(SignUpPersonalPending.this), Prefs.getCompanyId(SignUpPersonalPending.this), true);
                                        }

                                    } else {
                                        // A failed result code shows the server's description, and
                                        // the dialog's OK only dismisses it, so the screen stays
                                        // pending until the next resume.
                                        dialogCreate.AlertError(dataCompany.getResult_desc(), getString(R.string.ok), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialogCreate.DialogDismiss();
                                            }
                                        });
                                    }
                                } catch (TokenException e) {
                                    e.printStackTrace();
                                    // checkSuccess throws TokenException for an expired session,
                                    // and this is turned into the token-expired dialog.
                                    showTokenExpireDialog();
                                }
                            } else {
                                // A null body is treated as a timeout.
                                showTimeOutDialog();
                            }
                        }
                    });
        }
    }

    /**
     * Shows no progress dialog of its own. reqCompanyList, which calls this from its onNext, has
     * hidden its dialog by the time this answers.
     */
    public void reqSelectCompany(String token, String company_id, boolean isProgress) {
        if (Global.isNetworkOnline(this)) {
            // The request body carries only the company id, and the call goes through only when
            // the device is online.
            J_SelectCompany jSelectCompany = new J_SelectCompany();
            jSelectCompany.setCompany_id(company_id);
            callselectCompany = serviceApi.callApi.reqSelectCompany(token, jSelectCompany);
            callselectCompany.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .unsubscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<M_SelectCompany>() {
                        @Override
                        public void onCompleted() {
                            serviceApi.hideDialog();
                            unsubscribe();
                        }

                        @Override
                        public void onError(Throwable e) {
                            writeLog.LogE("reqSelectCompany", e.getMessage());
                            serviceApi.hideDialog();
                            unsubscribe();
                        }

                        @Override
                        public void onNext(M_SelectCompany dataSelectCompany) {
                            if (dataSelectCompany != null) {
                                try {
                                    if (CheckResult.checkSuccess(dataSelectCompany.getResult_code())) {

                                        // Alert type 0 means continue. With show_popup set,
                                        // employee info is fetched first and passed on to the main
                                        // screen; without it, the pending and request flags are
                                        // cleared and the main screen opens right away.
                                        if (dataSelectCompany.getAlert_type() == 0) {
                                            if (dataSelectCompany.isShow_popup()) {//show dialog
                                                reqPersonalEmpInfo(Prefs.getDeviceToken(SignUpPersonalPending.this));

                                            } else {
                                                intent = new Intent(SignUpPersonalPending.this, MainActivity.class);
                                                Prefs.setPending(SignUpPersonalPending.this, "");
                                                Prefs.setRequestEmp(SignUpPersonalPending.this, "");
                                                nextActivity(intent);
                                                finish();
                                            }
                                        } else if (dataSelectCompany.getAlert_type() == 1) {
                                            backToRegisSocialSelect(dataSelectCompany);
                                        } else if (dataSelectCompany.getAlert_type() == 2) {
                                            backToRegisSocialSelect(dataSelectCompany);
                                        } else if (dataSelectCompany.getAlert_type() == 3) {
                                            backToRegisSocialSelect(dataSelectCompany);
                                        } else if (dataSelectCompany.getAlert_type() == 4) {
                                            backToRegisSocialSelect(dataSelectCompany);
                                        }

                                    } else {
                                        // Here the alert listener dismisses the DialogInterface it
                                        // is given, where the other calls dismiss through
                                        // dialogCreate.
                                        dialogCreate.AlertError(dataSelectCompany.getResult_desc(), getString(R.string.ok), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                    }
                                } catch (TokenException e) {
                                    // In this method a TokenException is only printed; no dialog
                                    // follows.
                                    e.printStackTrace();
                                }

                            }
                        }
                    });
        }
    }

    /**
     * Starts no progress dialog of its own, but hides the shared one when it completes or fails.
     */
    public void reqPersonalEmpInfo(String token) {
        if (Global.isNetworkOnline(this)) {
            callpersonalempinfo = serviceApi.callApi.reqPersonalEmpInfo(token);
            callpersonalempinfo.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .unsubscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<M_reqPersonalEmpInfo>() {
                        @Override
                        public void onCompleted() {
                            serviceApi.hideDialog();
                            unsubscribe();
                        }

                        @Override
                        public void onError(Throwable e) {
                            writeLog.LogE("reqSelectCompany", e.getMessage());
                            serviceApi.hideDialog();
                            unsubscribe();
                        }

                        @Override
                        public void onNext(M_reqPersonalEmpInfo dataPersonalEmp) {
                            if (dataPersonalEmp != null) {
                                try {
                                    if (CheckResult.checkSuccess(dataPersonalEmp.getResult_code())) {

                                        intent = new Intent(SignUpPersonalPending.this, MainActivity.class);
                                        // The whole response goes to MainActivity under the
                                        // "show_popup" key, so the model has to be a type that an
                                        // Intent extra can hold.
                                        intent.putExtra("show_popup", dataPersonalEmp);
                                        // The request and pending flags are cleared before
                                        // leaving, which marks the pending state as over for later
                                        // starts.
                                        Prefs.setRequestEmp(SignUpPersonalPending.this, "");
                                        Prefs.setPending(SignUpPersonalPending.this, "");
                                        nextActivity(intent);
                                        finish();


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

    /**
     * Sends a cancel of the pending request. The QR transaction id and the remark are the only
     * values taken from the caller, and the update state and update type are the fixed codes 5 and
     * 3.
     */
    public void req_updatestate(String token, String qr_tran, String message, boolean isProgress) {
        if (Global.isNetworkOnline(this)) {
            serviceApi.showDialog(isProgress);
            J_updatePersonalEmpState jupdatepersonalempstate = new J_updatePersonalEmpState();
            jupdatepersonalempstate.setQr_tran_id(qr_tran);
            // Every field that does not apply to a cancel is sent empty or false rather than left
            // unset.
            jupdatepersonalempstate.setApprover_id("");
            jupdatepersonalempstate.setUpdate_state(5);
            jupdatepersonalempstate.setUpdate_type(3);
            jupdatepersonalempstate.setPosition_id("");
            jupdatepersonalempstate.setDepartment_id("");
            jupdatepersonalempstate.setGroup_work_time_id("");
            jupdatepersonalempstate.setSuper_admin_flag(false);
            jupdatepersonalempstate.setWork_date_start("");
            jupdatepersonalempstate.setPro_date_end("");
            jupdatepersonalempstate.setEmp_code("");
            jupdatepersonalempstate.setEmp_email("");
            // The remark carries the message passed in, which from onClick is the fixed cancel
            // text.
            jupdatepersonalempstate.setRemark(message);
            callUpdatePersonalEmpState = serviceApi.callApi.reqUpdatePersonalEmpState(token, jupdatepersonalempstate);
            // The progress dialog is hidden in both onCompleted and onError, so it is taken down
            // whether the call succeeds or fails.
            callUpdatePersonalEmpState.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .unsubscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<M_updatePersonalEmpState>() {
                        @Override
                        public void onCompleted() {
                            serviceApi.hideDialog();
                            unsubscribe();
                        }

                        @Override
                        public void onError(Throwable e) {
                            serviceApi.hideDialog();
                            writeLog.LogE("req_updatestate", e.getMessage());
                            unsubscribe();
                        }

                        @Override
                        public void onNext(M_updatePersonalEmpState dataUpdatestate) {
                            if (dataUpdatestate != null) {
                                try {
                                    if (CheckResult.checkSuccess(dataUpdatestate.getResult_code())) {
                                        // On success the flags are cleared and the user goes back
                                        // to QR scanning, and finish removes this screen from the
                                        // back stack.
                                        intent = new Intent(SignUpPersonalPending.this, SignUpPersonalQrScan.class);
                                        Prefs.setRequestEmp(SignUpPersonalPending.this, "");
                                        Prefs.setPending(SignUpPersonalPending.this, "");
                                        nextActivity(intent);
                                        finish();
                                    } else {
                                        // A failed result shows the server's description and keeps
                                        // this screen open, so the user can try the cancel again.
                                        dialogCreate.AlertError(dataUpdatestate.getResult_desc(), getString(R.string.ok), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialogCreate.DialogDismiss();
                                            }
                                        });

                                    }

                                } catch (TokenException e) {
                                    e.printStackTrace();
                                    showTokenExpireDialog();
                                }
                            } else {
                                // A null body gets the timeout dialog, the same as in the other
                                // requests.
                                showTimeOutDialog();
                            }
                        }
                    });
        }
    }
}
