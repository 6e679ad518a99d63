/*
 * Collects a company's signup details (two names, an industry, a role with an e-mail, and a round
 * start/end day and month) and saves them as temporary company info before opening the work-time
 * screen. On creation it asks the social-register endpoint for a registration token. When that
 * succeeds, the token and AES key go into Prefs and any saved temp info is loaded into the form;
 * the industry list is fetched at the same time. The day/month picker result passes through
 * checkDate, which fills the four round fields and builds round_year_start/end. Save validates the
 * form and posts it with regisToken, which stays empty until the register call succeeds.
 */
package com.valtabex.makub.activity.company;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Patterns;
import android.view.View;
import android.widget.RadioGroup;

import com.valtabex.makub.R;
import com.valtabex.makub.activity.BaseActivity;
import com.valtabex.makub.custom.dialog.DialogIndustryCustom;
import com.valtabex.makub.custom.dialog.DialogSelectDateMonth;
import com.valtabex.makub.databinding.ActivitySignupCompanyDetailBinding;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.helper.Prefs;
import com.valtabex.makub.interface_listener.OnCreateListener;
import com.valtabex.makub.interface_listener.OnItemClick;
import com.valtabex.makub.services.CheckResult;
import com.valtabex.makub.services.DialogCreate;
import com.valtabex.makub.services.Services;
import com.valtabex.makub.services.TokenException;
import com.valtabex.makub.services.request.json.J_RegisterSocial;
import com.valtabex.makub.services.request.json.J_addCompanyTempInfo;
import com.valtabex.makub.services.request.json.J_reqMasterIndustry;
import com.valtabex.makub.services.response.model.CompanyTempInfo;
import com.valtabex.makub.services.response.model.M_RegisterSocial;
import com.valtabex.makub.services.response.model.M_addCompanyTempInfo;
import com.valtabex.makub.services.response.model.M_reqCompanyTempInfo;
import com.valtabex.makub.services.response.model.M_reqMasterIndustry;
import com.valtabex.makub.services.response.model.MasterIndustry;
import com.valtabex.makub.services.writeLog;

import java.util.ArrayList;
import java.util.Arrays;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SignupCompanyDetailActivity extends BaseActivity implements OnCreateListener, View.OnClickListener,
        RadioGroup.OnCheckedChangeListener, OnItemClick {
    private Intent intent;
    private ActivitySignupCompanyDetailBinding binding;
    /**
     * Kept as a field because the picker's button lambdas read the selected indices back from this
     * instance after it is shown.
     */
    private DialogSelectDateMonth dialogSelectDateMonth;

    /**
     * Each request method reassigns its Observable on every call; the field only holds the latest
     * one.
     */
    private Observable<M_reqMasterIndustry> callMasterIndustry;
    private Observable<M_reqCompanyTempInfo> callCompanyTempInfo;
    private Observable<M_RegisterSocial> callRegisterSocial;
    private Observable<M_addCompanyTempInfo> callAddCompanyTempInfo;


    /**
     * Replaced on each picker click with fresh copies of the day and month resource arrays;
     * checkDate reads month names from monthListArray by index.
     */
    private ArrayList<String> dateListArray = new ArrayList<>();
    private ArrayList<String> monthListArray = new ArrayList<>();
    /**
     * Empty until reqMasterIndustry succeeds; while it is empty, the industry button refetches
     * instead of opening the picker.
     */
    private ArrayList<MasterIndustry> masterIndustries = new ArrayList<>();

    private int position;
    private String[] month, month_30, month_31, month_28, full_month;
    private String[] date_month, round_start, round_end;

    /**
     * An empty string means "not entered yet"; getDataCompanyTempInfo checks every one of these
     * against "".
     */
    private String company_name = "", company_name_nd = "", device_token = "";
    private String industry_id = "", industry_name = "";
    private String owner_email = "";
    /**
     * Day/month strings written by checkDate or by reqCompanyTempInfo; both stay "" until a day
     * and month are picked or loaded.
     */
    private String round_year_start = "",round_year_end = "";
    private boolean owner_flag, other_flag;
    /**
     * Token returned by reqRegisSocial, sent as the auth header of the temp-info requests and
     * handed to the next screen.
     */
    private String regisToken = "";


    private String TAG = SignupCompanyDetailActivity.class.getSimpleName();
    private DialogCreate dialogCreate;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Binding is created before init, which reads binding.radioRole, and before any request
        // callback writes to the views.
        binding = DataBindingUtil.setContentView(SignupCompanyDetailActivity.this, R.layout.activity_signup_company_detail);
        super.onCreate(savedInstanceState);

        init();
        setListener();
        setView();

        // Both requests start at once and run independently; only a successful register call
        // chains into reqCompanyTempInfo.
        reqRegisSocial("", 0, true);
        reqMasterIndustry("", true);

    }

    @Override
    public void init() {
        // The stored company registration token is reset on each entry; reqRegisSocial writes the
        // new one when it succeeds.
        Prefs.setRegisCompanyToken(this, "");

        LinearLayoutManager llManagerLiveview = new LinearLayoutManager(this);
        // serviceApi is inherited and shared by every request method for its progress dialog and
        // API calls, so init must run before any request.
        serviceApi = new Services(this);
        full_month = getResources().getStringArray(R.array.month);

        // Day lists from resources; every picker click in onClick uses month_30, and full_month
        // supplies the month names.
        month_30 = getResources().getStringArray(R.array.day_num_30);
        month_31 = getResources().getStringArray(R.array.day_num_31);
        month_28 = getResources().getStringArray(R.array.day_num_28);

        dialogCreate = new DialogCreate(SignupCompanyDetailActivity.this);
        // The radio group decides whether the e-mail field is editable; see onCheckedChanged.
        binding.radioRole.setOnCheckedChangeListener(this);
    }

    @Override
    public void setView() {
        binding.imgCalenderStart.setVisibility(View.VISIBLE);
        binding.imgCalenderEnd.setVisibility(View.VISIBLE);
        binding.imgCalenderStart.setImageResource(R.drawable.img_calendar_icon);
        binding.imgCalenderEnd.setImageResource(R.drawable.img_calendar_icon);

    }

    @Override
    public void setListener() {
        binding.btnSave.setOnClickListener(this);
        binding.toolBar.btnBackToolbar.setOnClickListener(this);
        binding.btnType.setOnClickListener(this);
        binding.btnStartlicense.setOnClickListener(this);
        binding.btnEndlicense.setOnClickListener(this);
        binding.cutaroundDateStart.setOnClickListener(this);
        binding.cutaroundMonthStart.setOnClickListener(this);
        binding.cutaroundDateEnd.setOnClickListener(this);
        binding.cutaroundMonthEnd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back_toolbar:
                previousActivity();
                break;
            case R.id.btn_endlicense:
                date_month = month_30;
                dateListArray = new ArrayList<String>(Arrays.asList(date_month));
                monthListArray = new ArrayList<String>(Arrays.asList(full_month));
                showDialogSelectDatemonth(monthListArray, dateListArray,  "end");
                break;
            case R.id.btn_save:
                getDataCompanyTempInfo();
                break;
            case R.id.btn_startlicense:
                date_month = month_30;
                dateListArray = new ArrayList<String>(Arrays.asList(date_month));
                monthListArray = new ArrayList<String>(Arrays.asList(full_month));
                showDialogSelectDatemonth(monthListArray, dateListArray,  "start");
                break;
            case R.id.btn_type:
                // When the list has not loaded yet, the tap only starts another fetch, and the
                // user must tap again after it arrives.
                if (masterIndustries != null && masterIndustries.size() > 0) {
                    DialogIndustryCustom dialogIndustryCustom = new DialogIndustryCustom(this, masterIndustries, position, this);
                    // The passed listener only dismisses; the chosen industry comes back through
                    // onClickItem.
                    dialogIndustryCustom.showDialog(view -> {
                        dialogIndustryCustom.dialogDismiss();
                    });
                } else {
                    reqMasterIndustry("", true);
                }
                break;
            case R.id.cutaround_date_end:
                date_month = month_30;
                dateListArray = new ArrayList<String>(Arrays.asList(date_month));
                monthListArray = new ArrayList<String>(Arrays.asList(full_month));
                showDialogSelectDatemonth(monthListArray, dateListArray,  "end");
                break;
            case R.id.cutaround_date_start:
                date_month = month_30;
                dateListArray = new ArrayList<String>(Arrays.asList(date_month));
                monthListArray = new ArrayList<String>(Arrays.asList(full_month));
                showDialogSelectDatemonth(monthListArray, dateListArray,  "start");
                break;
            case R.id.cutaround_month_end:
                date_month = month_30;
                dateListArray = new ArrayList<String>(Arrays.asList(date_month));
                monthListArray = new ArrayList<String>(Arrays.asList(full_month));
                showDialogSelectDatemonth(monthListArray, dateListArray,  "end");
                break;
            case R.id.cutaround_month_start:
                date_month = month_30;
                dateListArray = new ArrayList<String>(Arrays.asList(date_month));
                monthListArray = new ArrayList<String>(Arrays.asList(full_month));
                showDialogSelectDatemonth(monthListArray, dateListArray,  "start");
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling runs, the saved temp info is requested again with
        // regisToken, and its response writes into this screen's views.
        reqCompanyTempInfo(regisToken,true);
    }

    @Override
    public void onClickItem(int position) {
        binding.tvType.setText(masterIndustries.get(position).getIndustry_name());
        industry_id = String.valueOf(masterIndustries.get(position).getIndustry_id());
        industry_name = masterIndustries.get(position).getIndustry_name();
    }

    boolean isEmailValid(CharSequence email) {
        // The whole string must match Android's built-in e-mail pattern, not just a part of it.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    private void getDataCompanyTempInfo() {
        // Text, flags and round values are read fresh on each save, so edits made after loading
        // saved info are what get sent.
        company_name = binding.edtNameTh.getText().toString();
        company_name_nd = binding.edtNameEn.getText().toString();
        owner_email = binding.edtEmail.getText().toString();

        owner_flag = binding.radioRoleOwner.isChecked();
        other_flag = binding.radioRoleOther.isChecked();

        // the owner leaves the e-mail empty, anyone else must fill it in
        if (company_name.equals("") || company_name_nd.equals("")
                || (owner_flag ? !owner_email.equals("") : owner_email.equals(""))
                || round_year_start.equals("") || round_year_end.equals("")
                || industry_id.equals("") || industry_name.equals("")) {
            dialogCreate.AlertError(getString(R.string.detail_empty), getText(R.string.ok), (dialog, which) -> dialogCreate.DialogDismiss());

        } else {
            //send to API
            if (other_flag && !isEmailValid(owner_email)) {
                dialogCreate.AlertError(getResources().getString(R.string.email_invalid), getResources().getString(R.string.ok), (DialogInterface.OnClickListener) (dialog, which) -> {
                    binding.edtEmail.setText("");
                    Global.hiddenKeyboard(SignupCompanyDetailActivity.this, binding.edtEmail);
                    dialogCreate.DialogDismiss();
                });
            } else {
                CompanyTempInfo companyTempInfo = new CompanyTempInfo();
                companyTempInfo.setCompany_name(company_name);
                companyTempInfo.setCompany_name_nd(company_name_nd);
                companyTempInfo.setRound_year_start(round_year_start);
                companyTempInfo.setRound_year_end(round_year_end);
                // Coordinates are always sent as "0" from this screen.
                companyTempInfo.setCompany_lat("0");
                companyTempInfo.setCompany_long("0");
                companyTempInfo.setOwner_flag(owner_flag);
                companyTempInfo.setOwner_email(owner_email);
                companyTempInfo.setIndustry_id(industry_id);
                companyTempInfo.setIndustry_name(industry_name);

                // Sends with regisToken; on success the response handler moves on to the work-time
                // screen.
                reqAddCompanyTempInfo(regisToken,companyTempInfo,true);
            }
        }
    }

    private void showDialogSelectDatemonth(ArrayList<String> monthNum, ArrayList<String> dateNum, String status) {
        // The constructor takes the day list before the month list, the reverse of this method's
        // parameter order.
        dialogSelectDateMonth = new DialogSelectDateMonth(SignupCompanyDetailActivity.this, dateNum, monthNum, status);
        dialogSelectDateMonth.showDialog(view -> {
            dialogSelectDateMonth.dialogDismiss();

        }, view -> {
            // The second listener reads the chosen indices and hands them to checkDate together
            // with the lists that the opening click set up.
            int date = dialogSelectDateMonth.getNumSelect_Date();
            int month = dialogSelectDateMonth.getNumSelect_month();

            checkDate(date, month, monthListArray, dateListArray);

            dialogSelectDateMonth.dialogDismiss();

        });
    }

    private void checkDate(int date, int month, ArrayList<String> monthListArray , ArrayList<String> dateListArray) {

        // -1 for either (nothing picked in that list): clear the fields
        if (date == -1 | month == -1) {
            binding.cutaroundDateStart.setText("");
            binding.cutaroundMonthStart.setText("");
            binding.cutaroundDateEnd.setText("");
            binding.cutaroundMonthEnd.setText("");

        } else if (date == 0 & month == 0) {
            //select 1/Jan -- 31/Dec
            binding.cutaroundDateStart.setText(String.valueOf("1"));
            // Index pair (0,0) gives the full span from the first month name to day 31 of the last
            // month name.
            binding.cutaroundMonthStart.setText(String.valueOf(monthListArray.get(0)));

            binding.cutaroundDateEnd.setText(String.valueOf("31"));
            binding.cutaroundMonthEnd.setText(String.valueOf(monthListArray.get(monthListArray.size()-1)));

        } else if (month != 0 & date == 0) {
            //select 1/month(not Jan) -- last day of the previous month
            binding.cutaroundDateStart.setText(String.valueOf(date+1));
            binding.cutaroundMonthStart.setText(String.valueOf(monthListArray.get(month)));

            int endDate;
            // The index tested is the start month, so 31 applies when the previous month index is
            // 0, 2, 4, 6, 7 or 9.
            if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10) {
                endDate = 31;
            } else if (month == 2) {
                endDate = 28;
            } else {
                endDate = 30;
            }
            binding.cutaroundDateEnd.setText(String.valueOf(endDate));
            binding.cutaroundMonthEnd.setText(String.valueOf(monthListArray.get(month-1)));

        } else if (date != 0) {
            //select date/month -- date/month
            binding.cutaroundDateStart.setText(String.valueOf(date+1));
            binding.cutaroundMonthStart.setText(String.valueOf(monthListArray.get(month)));

            binding.cutaroundDateEnd.setText(String.valueOf(date));
            binding.cutaroundMonthEnd.setText(String.valueOf(monthListArray.get(month)));
        }

        // This second chain turns the displayed fields into stored strings and repeats the -1
        // test, so a cleared pick also clears both stored values.
        if (date == -1 | month == -1) {
            round_year_start = "";
            round_year_end = "";

        } else if (date == 0 && month == 0) {
            // For (0,0) this gives "01/01" and "31/12".
            round_year_start = "0" + binding.cutaroundDateStart.getText().toString() + "/" + "0" + (month + 1);
            round_year_end = binding.cutaroundDateEnd.getText().toString() + "/" + "12";

        } else if (date < 9 && (month < 9 && date!=0)) {
            round_year_start = "0" + binding.cutaroundDateStart.getText().toString() + "/" + "0" + (month + 1);
            round_year_end = "0" + binding.cutaroundDateEnd.getText().toString() + "/" + "0" + (month + 1);

        } else if (date == 0 && month != 0) {
            // Only reached for date 0 with a month of 9 or more, since smaller months with date 0
            // also satisfy this test but were handled above. The start is "01/" plus the
            // conversion of month+1, and the end is the end-day field plus the conversion of
            // month.
            round_year_start = "0" + binding.cutaroundDateStart.getText().toString() + "/" + Global.convertMonthToString_Num00(SignupCompanyDetailActivity.this, month + 1);
            round_year_end = binding.cutaroundDateEnd.getText().toString() + "/" + Global.convertMonthToString_Num00(SignupCompanyDetailActivity.this, month);

        } else {
            // Any other case is written without padding: date=14, month=5 gives "15/6" and "14/6",
            // and date=20, month=10 gives "21/11" and "20/11".
            round_year_start = binding.cutaroundDateStart.getText().toString() + "/" + (month + 1);
            round_year_end = binding.cutaroundDateEnd.getText().toString() + "/" + (month + 1);
        }
    }

    /**
     * Does nothing when offline: no dialog and no message. Otherwise it registers this device with
     * social type 0 and the company flag, sending the stored device code and Firebase token.
     */
    public void reqRegisSocial(String authUsernameHeader, int social_type_id, boolean isShowDialog) {
        if (Global.isNetworkOnline(this)) {
            serviceApi.showDialog(isShowDialog);
            device_token = Prefs.getTokenFirebase(this);

            J_RegisterSocial reqRegisterSocial = new J_RegisterSocial();
            reqRegisterSocial.setSocial_type_id(social_type_id);
            reqRegisterSocial.setDevice_code(Prefs.getDeviceCode(this));
            reqRegisterSocial.setDecice_token_notif(device_token);
            reqRegisterSocial.setCompany_flag(true);

            callRegisterSocial = serviceApi.callApi.reqRegisterSocial(authUsernameHeader, reqRegisterSocial);
            callRegisterSocial.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<M_RegisterSocial>() {
                @Override
                public void onCompleted() {
                    serviceApi.hideDialog();
                    // Both terminal callbacks hide the progress dialog and unsubscribe; errors are
                    // only logged.
                    unsubscribe();
                }

                @Override
                public void onError(Throwable e) {
                    writeLog.LogE("reqRegisSocial", e.getMessage());
                    serviceApi.hideDialog();
                    unsubscribe();
                }

                @Override
                public void onNext(M_RegisterSocial m_registerSocial) {
                    if (m_registerSocial != null) {
                        try {
                            if (CheckResult.checkSuccess(m_registerSocial.getResult_code())) {
                                // The token is kept both in the field and in Prefs before loading
                                // temp info, so later saves and the next screen use the same
                                // value.
                                regisToken = m_registerSocial.getRegis_token();
                                Prefs.setKeyAesCompany(SignupCompanyDetailActivity.this, m_registerSocial.getKey_aes());
                                Prefs.setRegisCompanyToken(SignupCompanyDetailActivity.this, m_registerSocial.getRegis_token());
                                reqCompanyTempInfo(m_registerSocial.getRegis_token(), true);
                            }
                        } catch (TokenException e) {
                            e.printStackTrace();
                            showTokenExpireDialog();
                        }
                    } else {
                        // A null response is shown as a timeout, whereas a failed result code is
                        // ignored without a message.
                        showTimeOutDialog();
                    }

                }
            });
        }
    }

    /**
     * Sends an empty request object; the industry list is replaced only when the response
     * succeeds, so a failure or TokenException leaves the previous list in place.
     */
    public void reqMasterIndustry(String authUsernameHeader, boolean isShowDialog) {
        if (Global.isNetworkOnline(this)) {
            serviceApi.showDialog(isShowDialog);

            J_reqMasterIndustry j_reqMasterIndustry = new J_reqMasterIndustry();
            callMasterIndustry = serviceApi.callApi.reqMasterIndustry(authUsernameHeader, j_reqMasterIndustry);
            callMasterIndustry.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<M_reqMasterIndustry>() {
                @Override
                public void onCompleted() {
                    serviceApi.hideDialog();
                    unsubscribe();
                }

                @Override
                public void onError(Throwable e) {
                    writeLog.LogE("reqMasterIndustry", e.getMessage());
                    serviceApi.hideDialog();
                    unsubscribe();
                }

                @Override
                public void onNext(M_reqMasterIndustry m_reqMasterIndustry) {
                    try {
                        if (m_reqMasterIndustry != null && CheckResult.checkSuccess(m_reqMasterIndustry.getResult_code())) {
                            masterIndustries = m_reqMasterIndustry.getIndustry_list();
                        }
                    } catch (TokenException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Loads saved temp info for the given token and copies it into the form, the round fields and
     * the industry fields.
     */
    public void reqCompanyTempInfo(String authUsernameHeader, boolean isShowDialog) {
        if (Global.isNetworkOnline(this)) {
            serviceApi.showDialog(isShowDialog);

            callCompanyTempInfo = serviceApi.callApi.reqCompanyTempInfo(authUsernameHeader);
            callCompanyTempInfo.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<M_reqCompanyTempInfo>() {
                @Override
                public void onCompleted() {
                    serviceApi.hideDialog();
                    unsubscribe();
                }

                @Override
                public void onError(Throwable e) {
                    writeLog.LogE("reqCompanyTempInfo", e.getMessage());
                    serviceApi.hideDialog();
                    unsubscribe();
                }

                @Override
                public void onNext(M_reqCompanyTempInfo m_reqCompanyTempInfo) {
                    if (m_reqCompanyTempInfo != null) {
                        try {
                            if (CheckResult.checkSuccess(m_reqCompanyTempInfo.getResult_code())) {
                                if (m_reqCompanyTempInfo.getCompany_temp_info() != null) {

                                    binding.edtNameTh.setText(m_reqCompanyTempInfo.getCompany_temp_info().getCompany_name());
                                    binding.edtNameEn.setText(m_reqCompanyTempInfo.getCompany_temp_info().getCompany_name_nd());
                                    // The industry label is only replaced when the saved name is
                                    // non-empty; a null name throws and is caught below.
                                    if (!m_reqCompanyTempInfo.getCompany_temp_info().getIndustry_name().equals("") ) {
                                        binding.tvType.setText(m_reqCompanyTempInfo.getCompany_temp_info().getIndustry_name());
                                    }

                                    // Each round string is split into a day at index 0 and a month
                                    // number at index 1; the month is parsed as an int to get its
                                    // full name.
                                    round_start = Global.buildDateString_DateMonth(SignupCompanyDetailActivity.this,m_reqCompanyTempInfo.getCompany_temp_info().getRound_year_start());
                                    round_end = Global.buildDateString_DateMonth(SignupCompanyDetailActivity.this,m_reqCompanyTempInfo.getCompany_temp_info().getRound_year_end());
                                    binding.cutaroundDateStart.setText(round_start[0]);
                                    binding.cutaroundDateEnd.setText(round_end[0]);
                                    // The stored round values are rebuilt as "day/month" from the
                                    // split parts, so saving without re-picking sends the loaded
                                    // values.
                                    round_year_start = round_start[0] + "/" + round_start[1];
                                    round_year_end = round_end[0] + "/" + round_end[1];

                                    industry_id = m_reqCompanyTempInfo.getCompany_temp_info().getIndustry_id();
                                    industry_name = m_reqCompanyTempInfo.getCompany_temp_info().getIndustry_name();

                                    binding.cutaroundMonthStart.setText(Global.convertMonthFullToString(SignupCompanyDetailActivity.this,Integer.parseInt(round_start[1])));
                                    binding.cutaroundMonthEnd.setText(Global.convertMonthFullToString(SignupCompanyDetailActivity.this,Integer.parseInt(round_end[1])));

                                    // The role comes from the current screen state, not from the
                                    // response: owner stays checked if it already was, otherwise
                                    // other is checked, which fires onCheckedChanged and enables
                                    // the e-mail field.
                                    if (binding.radioRoleOwner.isChecked()) {
                                        binding.radioRoleOwner.setChecked(true);

                                    } else {
                                        binding.radioRoleOther.setChecked(true);

                                    }
                                    binding.edtEmail.setText(m_reqCompanyTempInfo.getCompany_temp_info().getOwner_email());
                                }
                            }
                        } catch (TokenException e) {
                            e.printStackTrace();
                            showTokenExpireDialog();
                        }catch(NullPointerException e){
                            e.printStackTrace();
                        }

                    } else {
                        showTimeOutDialog();
                    }

                }
            });
        }
    }

    /**
     * Wraps the collected info in the add request and sends it with the given token; a failure
     * shows no message and leaves the user on this screen.
     */
    public void reqAddCompanyTempInfo(String authUsernameHeader,CompanyTempInfo companyTempInfo, boolean isShowDialog) {
        if (Global.isNetworkOnline(this)) {
            serviceApi.showDialog(isShowDialog);

            J_addCompanyTempInfo j_addCompanyTempInfo = new J_addCompanyTempInfo();
            j_addCompanyTempInfo.setCompany_temp_info(companyTempInfo);
            callAddCompanyTempInfo = serviceApi.callApi.reqAddCompanyTempInfo(authUsernameHeader,j_addCompanyTempInfo);
            callAddCompanyTempInfo.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<M_addCompanyTempInfo>() {
                @Override
                public void onCompleted() {
                    serviceApi.hideDialog();
                    unsubscribe();

                }

                @Override
                public void onError(Throwable e) {
                    writeLog.LogE("reqAddCompanyTempInfo", e.getMessage());
                    serviceApi.hideDialog();
                    unsubscribe();

                }

                @Override
                public void onNext(M_addCompanyTempInfo m_addCompanyTempInfo) {
                    try {
                        if (m_addCompanyTempInfo !=null && CheckResult.checkSuccess(m_addCompanyTempInfo.result_code)) {
                            // The regisToken extra carries the same registration token on to the
                            // work-time screen.
                            intent = new Intent(SignupCompanyDetailActivity.this, SignUpCompanyWorktimeSheetActivity.class);
                            intent.putExtra("regisToken",regisToken);
                            nextActivity(intent);
                        }
                    } catch (TokenException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radio_role_other:
                binding.edtEmail.setEnabled(true);
                break;

            case R.id.radio_role_owner:
                binding.edtEmail.setEnabled(false);
                break;
        }
    }


}
