/*
 * Collects a new user's personal details at sign-up and sends them to the registration service,
 * choosing the request chain by whether the user came from a company invitation and whether a
 * Facebook id is stored in Prefs. At start-up it may prefill the form, either from stored Facebook
 * profile values or from the server's personal-info response, and for a Facebook user who did not
 * come from a company it gets a registration token in advance. On save, the form text is copied
 * into fields, validated, and then sent, sometimes after first registering a social account to get
 * a token. The three Rx requests share the dialog helper, Prefs and the form fields, and a
 * successful personal registration opens the PIN screen.
 */
package com.valtabex.makub.activity.signup;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.facebook.login.LoginManager;
import com.valtabex.makub.R;
import com.valtabex.makub.activity.BaseActivity;
import com.valtabex.makub.databinding.ActivitySignupPersonalDetailBinding;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.helper.LocaleHelper;
import com.valtabex.makub.helper.Prefs;
import com.valtabex.makub.services.APPConfig;
import com.valtabex.makub.services.CheckResult;
import com.valtabex.makub.services.DialogCreate;
import com.valtabex.makub.services.Services;
import com.valtabex.makub.services.TokenException;
import com.valtabex.makub.services.request.json.J_RegisterSocial;
import com.valtabex.makub.services.request.json.J_reqRegisterPersonal;
import com.valtabex.makub.services.response.model.M_RegisterSocial;
import com.valtabex.makub.services.response.model.M_reqRegisterPersonal;
import com.valtabex.makub.services.response.model.M_reqRegisterPersonalInfo;
import com.valtabex.makub.services.writeLog;
import com.squareup.picasso.Picasso;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Handles clicks for the toolbar back button and both save buttons.
 */
public class SignUpPersonalDetailActivity extends BaseActivity implements  View.OnClickListener{
    private ActivitySignupPersonalDetailBinding binding;
    private Context context;
    public Services serviceApi;
    private DialogCreate dialogCreate;
    private Observable<M_reqRegisterPersonal> callRegisPersonal;
    private Observable<M_reqRegisterPersonalInfo> callReqRegisterPersonalInfo;
    /**
     * True only when the launching intent's extras carry "emailRegis" as true; setView uses it to
     * pick which image view is shown.
     */
    private boolean isEmailRegis;
    private  String device_token ;
    /**
     * Read once from Prefs in initialize; it decides which request chain doBtnSave starts.
     */
    private boolean from_company;
    /**
     * Form values that setString copies from the views, sent as the body by reqRegisterPersonal;
     * gender first holds the stored Prefs value, which informationFacebook compares to "female",
     * and setString later replaces it with "M" or "F".
     */
    private String regisToken,gender,first_name,last_name,phonenumber,birthday,
            email,nickname,image_path;
    private Intent intent;
    private Observable<M_RegisterSocial> callRegisterSocial;
    private J_RegisterSocial j_registerSocial;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The binding is created before super.onCreate, so the views exist before the BaseActivity
        // set-up runs.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_signup_personal_detail);
        super.onCreate(savedInstanceState);
        // Order matters: initialize must run before setBinding, because informationFacebook reads
        // the gender field that initialize loads.
        initialize();
        setListener();
        setLanguage();
        setBinding();
        setView();
    }

    private void setBinding() {
        // With no extras at all the screen treats the user as coming from Facebook and prefills
        // from Prefs. With extras but emailRegis false, neither branch runs and the form stays as
        // the layout defines it.
        Bundle bundle = this.getIntent().getExtras();
        if(bundle !=null){
            isEmailRegis = bundle.getBoolean("emailRegis");
            if(isEmailRegis){
                emailRegis();
            }
        }
        else{
            informationFacebook();
        }
    }

    public void initialize() {

        // Requests may start from this method, so serviceApi has to be built before either request
        // call below.
        serviceApi = new Services(this);
        dialogCreate = new DialogCreate(this);
        gender = Prefs.getGender(this);
        from_company = Prefs.isFromCompany(this);
        regisToken = Prefs.getRegisCompanyToken(this);
        Log.e("test", "initialize: "+Prefs.isCompanyFlag(this)+"/"+from_company);
        // Prefill only happens here for a Facebook user, using the stored registration token. A
        // company user without a Facebook id starts with an empty form, and so does a non-company
        // email user.
        if(from_company) {
            if(!Prefs.getIdFacebook(this).equals("")){
                reqRegisterPersonalInfo(Prefs.getRegisToken(this), true);
            }
        }
        else{
            if(!Prefs.getIdFacebook(this).equals("")){
                // The Facebook id is the auth header and social type is 1. company_flag is false
                // and facebook_flag is true, so on success only the AES key, registration token
                // and device id are stored, and nothing is submitted until the user saves.
                reqRegisSocial(Prefs.getIdFacebook(this),1,false, true,true);
            }
        }
    }

    private void setView() {

        try{
            // Email sign-up shows only the plain image view. Otherwise the Facebook view gets the
            // stored image path, with the default profile drawable shown while it loads.
            if(isEmailRegis) {
                binding.imgImageviewFacebook.setVisibility(View.GONE);
                binding.imgImageview.setVisibility(View.VISIBLE);
            }
            else{
                // Only a null path skips the load; an empty string still reaches Picasso, and any
                // IllegalArgumentException or RuntimeException Picasso throws is caught and
                // printed below.
                if(Prefs.getImagePath(this) !=null){
                    binding.imgImageview.setVisibility(View.GONE);
                    Picasso.with(this)
                            .load(Prefs.getImagePath(this))
                            .placeholder(R.drawable.default_profile)
                            .into(binding.imgImageviewFacebook);
                }
            }

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Both save buttons run the same save path.
        switch (v.getId()){
            case R.id.btn_back_toolbar:
                doBtnBack();
                break;
            case R.id.btn_save:
                doBtnSave();
                break;
            case R.id.btn_save_personal:
                doBtnSave();
                break;
        }

    }

    private void setLanguage() {
        // "en" picks English, and any other non-null stored language picks Thai. A null value
        // leaves the locale and the layout texts unchanged.
        if(Prefs.getLanguage(this) != null) {
            if(Prefs.getLanguage(this).equals("en")){
                LocaleHelper.setLocale(this, "en");
                setTextChangeLanguage();
            }
            else{
                LocaleHelper.setLocale(this, "th");
                setTextChangeLanguage();
            }
        }
    }

    /**
     * Reloads the title, subtitle and four hints after the locale changes so they come from the
     * selected language's resources.
     */
    private void setTextChangeLanguage() {
        binding.tvInformation.setText(getString(R.string.signup_personal_detail_title));
        binding.tvRequestInfo.setText(getString(R.string.signup_personal_detail_subtitle));
        binding.edtFirstNamePersonal.setHint(getString(R.string.signup_personal_detail_first_name));
        binding.edtLastNamePersonal.setHint(getString(R.string.signup_personal_detail_last_name));
        binding.edtEmailPersonal.setHint(getString(R.string.signup_personal_detail_email));
        binding.edtMobileNumber.setHint(getString(R.string.signup_personal_detail_mobile_number));

    }

    public void setListener() {
        binding.toolBar.btnBackToolbar.setOnClickListener(this);
        binding.btnSave.setOnClickListener(this);
        binding.btnSavePersonal.setOnClickListener(this);
    }

    /**
     * Must run before reqRegisterPersonal, which reads these fields as the request body. Nickname
     * and birthday are always sent as null, and any state other than the male radio being checked
     * gives "F".
     */
    private void setString() {
        first_name = binding.edtFirstNamePersonal.getText().toString();
        last_name = binding.edtLastNamePersonal.getText().toString();
        phonenumber = binding.edtMobileNumber.getText().toString();
        email = binding.edtEmailPersonal.getText().toString();
        nickname = null;
        birthday =null;
        if(binding.radioMale.isChecked()){
            gender = "M";
        }
        else{
            gender = "F";
        }
    }

    private void doBtnBack() {
        // Logs out of Facebook and blanks the stored profile values, so the next sign-up does not
        // prefill from this session.
        LoginManager.getInstance().logOut();
        Prefs.setIdFacebook(this,"");
        Prefs.setFirstName(this,"");
        Prefs.setLastName(this,"");
        Prefs.setGender(this,"");
        Prefs.setImagePath(this,"");
        Prefs.setEmailSignup(this,"");
        Log.e("facebook", "back from personal detail");
        previousActivity();
    }

    boolean isEmailValid(CharSequence email) {
         return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    private void doBtnSave() {
        setString();
        // All four text fields are required, and an empty one only shows an alert. Whitespace-only
        // input counts as filled.
        if(first_name.equals("")||last_name.equals("")||email.equals("")||phonenumber.equals("")){
            dialogCreate.AlertError(getString(R.string.detail_empty),getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                }
            });
        }
        else {
            if(isEmailValid(email)){
                // Four routes. A company user without Facebook sends details with the company
                // token. A company user with Facebook refetches info and also sends details with
                // the stored registration token. A non-company email user first registers a social
                // account with the email as header and type 4, which then chains the details
                // request. A non-company Facebook user sends details with the token stored by
                // initialize.
                if(from_company){
                    if(Prefs.getIdFacebook(this).equals("")){
                        // Saved before the request so the stored sign-up email matches what was
                        // submitted.
                        Prefs.setEmailSignup(this, email);
                        reqRegisterPersonal(regisToken, true);
                    }
                    else {
                        reqRegisterPersonalInfo(Prefs.getRegisCompanyToken(this),true);
                        reqRegisterPersonal(Prefs.getRegisToken(this), true);
                    }
                }
                else{
                    if(Prefs.getIdFacebook(this).equals("")){
                        Prefs.setEmailSignup(this, email);
                        // facebook_flag false makes reqRegisSocial call reqRegisterPersonal itself
                        // once it gets a registration token.
                        reqRegisSocial(email,4,false, false,true);
                    }
                    else{
                        reqRegisterPersonal(Prefs.getRegisToken(this),true);
                    }
                }

            }
            else{
                dialogCreate.AlertError(getResources().getString(R.string.email_invalid),getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // On an invalid email the field is cleared and the keyboard hidden so the
                        // user can type it again.
                        binding.edtEmailPersonal.setText("");
                        Global.hiddenKeyboard(SignUpPersonalDetailActivity.this,binding.edtEmailPersonal);
                        dialogCreate.DialogDismiss();

                    }
                });
            }

        }
    }


    public void getPhoneNumber(){
        // get phone number
        TelephonyManager telemanager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        // getLine1Number can return null or an empty string when the SIM does not expose the
        // number, in which case the field is left empty.
        String getPhoneNumber = telemanager.getLine1Number();
        binding.edtMobileNumber.setText(getPhoneNumber);
    }

    /**
     * Clears the names and selects male as the default for email sign-up.
     */
    private void emailRegis() {


        binding.edtFirstNamePersonal.setText("");
        binding.edtLastNamePersonal.setText("");
        binding.radioMale.setChecked(true);

    }

    private void informationFacebook() {
        binding.edtFirstNamePersonal.setText(Prefs.getFirstName(this));
        binding.edtLastNamePersonal.setText(Prefs.getLastName(this));
        // Only the exact string "female" selects female. Any other stored gender, including an
        // empty one, selects male.
        if(gender.equals("female")){
            binding.radioFemale.setChecked(true);
        }
        else {
            binding.radioMale.setChecked(true);
        }

        // Kept for reqRegisterPersonal's image_path. Email sign-up never sets it, so that route
        // sends null.
        image_path = Prefs.getImagePath(this);
        getPhoneNumber();


    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * authUsernameHeader is passed as the call's auth value; doBtnSave passes the email and
     * initialize passes the Facebook id. When the network is offline nothing is sent and no
     * message is shown.
     */
    public void reqRegisSocial(final String authUsernameHeader, final int social_type_id, final boolean company_flag, final boolean facebook_flag,boolean isShowDialog) {

        if(Global.isNetworkOnline(this)) {
            serviceApi.showDialog(isShowDialog);
            device_token = Prefs.getTokenFirebase(this);

            J_RegisterSocial reqRegisterSocial = new J_RegisterSocial();
            reqRegisterSocial.setSocial_type_id(social_type_id);
            reqRegisterSocial.setDevice_code(Prefs.getDeviceCode(this));
            reqRegisterSocial.setDecice_token_notif(device_token);
            reqRegisterSocial.setCompany_flag(company_flag);
            this.callRegisterSocial = this.serviceApi.callApi.reqRegisterSocial(authUsernameHeader,reqRegisterSocial);

            // The request runs on the IO scheduler, and results are delivered on the main thread
            // so the callbacks can touch views and dialogs.
            this.callRegisterSocial.
                    subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new Subscriber<M_RegisterSocial>() {
                        @Override
                        public void onCompleted() {
                            serviceApi.hideDialog();
                            this.unsubscribe();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure the progress dialog is hidden and the message logged; the
                            // user gets no alert.
                            this.unsubscribe();
                            serviceApi.hideDialog();
                            writeLog.LogE("reqRegisSocial", e.getMessage());

                        }

                        @Override
                        public void onNext(M_RegisterSocial m_registerSocial) {
                            // A null body is treated as a timeout.
                            if(m_registerSocial !=null){
                                try {
                                    if(CheckResult.checkSuccess(m_registerSocial.getResult_code())){
                                        // A success code can still carry the duplicate flag, which
                                        // shows the duplicate message and goes back when OK is
                                        // pressed.
                                        if(m_registerSocial.isDub_flag()==true){
                                            dialogCreate.AlertError(getString(R.string.duplicate), getString(R.string.ok), new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    previousActivity();
                                                }
                                            });
                                        }
                                        else{
                                            // These stored values are what later requests read.
                                            // reqRegisterPersonal below takes the token back from
                                            // Prefs rather than from the response.
                                            Prefs.setKeyAES(SignUpPersonalDetailActivity.this, m_registerSocial.getKey_aes());
                                            Prefs.setRegisToken(SignUpPersonalDetailActivity.this,m_registerSocial.getRegis_token());
                                            Prefs.setDeviceID(SignUpPersonalDetailActivity.this,m_registerSocial.getDevice_id());
                                            if(!facebook_flag){
                                                reqRegisterPersonal(Prefs.getRegisToken(SignUpPersonalDetailActivity.this), true);
                                            }
                                        }

                                    }
                                    else if(m_registerSocial.getResult_code().equals(APPConfig.DUPLICATE)){
                                        //show dialog duplicate
                                        dialogCreate.AlertError(m_registerSocial.getResult_desc(), getString(R.string.ok), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                previousActivity();
                                            }
                                        });

                                    }
                                } catch (TokenException e) {
                                    e.printStackTrace();
                                    showTokenExpireDialog();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            else {
                                showTimeOutDialog();
                            }
                        }
                    });

        }
    }



    /**
     * Sends the values copied by setString, so it depends on a prior setString call in the same
     * save. authRegisToken is the header: the company token or the stored registration token,
     * depending on the route. Offline, nothing is sent.
     */
    public void reqRegisterPersonal(String authRegisToken, boolean isShowDialog) {
        if(Global.isNetworkOnline(this)) {
            serviceApi.showDialog(isShowDialog);

            J_reqRegisterPersonal jreqRegisterPersonal = new J_reqRegisterPersonal();
            jreqRegisterPersonal.setFirstname(first_name);
            jreqRegisterPersonal.setLastname(last_name);
            jreqRegisterPersonal.setSex(gender);
            jreqRegisterPersonal.setEmail(email);
            jreqRegisterPersonal.setMobile_no(phonenumber);
            jreqRegisterPersonal.setBirthday(birthday);
            jreqRegisterPersonal.setNickname(nickname);
            jreqRegisterPersonal.setImage_path(image_path);
            this.callRegisPersonal = this.serviceApi.callApi.reqRegisterPersonal(authRegisToken,jreqRegisterPersonal);

            this.callRegisPersonal.
                    subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new Subscriber<M_reqRegisterPersonal>() {
                        @Override
                        public void onCompleted() {
                            serviceApi.hideDialog();
                            this.unsubscribe();
                        }

                        @Override
                        public void onError(Throwable e) {
                            writeLog.LogE("reqRegisterPersonal", e.getMessage());
                            serviceApi.hideDialog();
                            this.unsubscribe();
                        }

                        @Override
                        public void onNext(M_reqRegisterPersonal m_reqRegisterPersonal){
                            if(m_reqRegisterPersonal != null) {
                                try {
                                    // On success the keyboard is hidden before moving on to the
                                    // PIN screen. Otherwise the server's result description is
                                    // shown, and OK only closes the dialog.
                                    if (CheckResult.checkSuccess(m_reqRegisterPersonal.getResult_code())) {
                                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                        imm.hideSoftInputFromWindow(binding.edtEmailPersonal.getWindowToken(), 0);
                                        intent = new Intent(SignUpPersonalDetailActivity.this, SignUpPersonalPinActivity.class);
                                        nextActivity(intent);

                                    } else {

                                        dialogCreate.AlertError(m_reqRegisterPersonal.getResult_desc(), getString(R.string.ok), new DialogInterface.OnClickListener() {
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

                            }
                            else {
                                showTimeOutDialog();
                            }
                        }
                    });

        }
    }

    /**
     * Fetches the saved personal info for the given token and fills the form from it. It sends no
     * body, only the header.
     */
    public void reqRegisterPersonalInfo(String authRegisToken, boolean isShowDialog) {
        if(Global.isNetworkOnline(this)) {
            serviceApi.showDialog(isShowDialog);
            this.callReqRegisterPersonalInfo = this.serviceApi.callApi.reqRegisterPersonalInfo(authRegisToken);

            this.callReqRegisterPersonalInfo.
                    subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new Subscriber<M_reqRegisterPersonalInfo>() {
                        @Override
                        public void onCompleted() {
                            serviceApi.hideDialog();
                            this.unsubscribe();
                        }

                        @Override
                        public void onError(Throwable e) {
                            writeLog.LogE("reqRegisterPersonal", e.getMessage());
                            serviceApi.hideDialog();
                            this.unsubscribe();
                        }

                        @Override
                        public void onNext(M_reqRegisterPersonalInfo m_reqRegisterPersonalInfo){
                            if(m_reqRegisterPersonalInfo != null) {
                                try {
                                    // A non-success result code leaves the form as it was and
                                    // shows nothing.
                                    if (CheckResult.checkSuccess(m_reqRegisterPersonalInfo.getResult_code())) {
                                        binding.edtFirstNamePersonal.setText(m_reqRegisterPersonalInfo.getPersonal_info().getFirstname());
                                        binding.edtLastNamePersonal.setText(m_reqRegisterPersonalInfo.getPersonal_info().getLastname());
                                        binding.edtEmailPersonal.setText(m_reqRegisterPersonalInfo.getPersonal_info().getEmail());
                                        binding.edtMobileNumber.setText(m_reqRegisterPersonalInfo.getPersonal_info().getMobile_no());
                                        // Only "F" selects female; every other value selects male,
                                        // which matches the codes setString sends.
                                        if(m_reqRegisterPersonalInfo.getPersonal_info().getSex().equals("F")){
                                            binding.radioFemale.setChecked(true);
                                        }
                                        else {
                                            binding.radioMale.setChecked(true);
                                        }
                                        // The image goes to the Facebook view when a Facebook id
                                        // is stored and to the plain view otherwise. An empty path
                                        // skips loading and keeps whatever the view already shows.
                                        if(!Prefs.getIdFacebook(SignUpPersonalDetailActivity.this).equals("")) {
                                            if (!m_reqRegisterPersonalInfo.getPersonal_info().getImage_path().equals("")) {
                                                Picasso.with(SignUpPersonalDetailActivity.this)
                                                        .load(m_reqRegisterPersonalInfo.getPersonal_info().getImage_path())
                                                        .placeholder(R.drawable.default_profile)
                                                        .into(binding.imgImageviewFacebook);
                                            }
                                        }
                                        else{
                                            if (!m_reqRegisterPersonalInfo.getPersonal_info().getImage_path().equals("")) {
                                                Picasso.with(SignUpPersonalDetailActivity.this)
                                                        .load(m_reqRegisterPersonalInfo.getPersonal_info().getImage_path())
                                                        .placeholder(R.drawable.default_profile)
                                                        .into(binding.imgImageview);
                                            }
                                        }

                                    }
                                } catch (TokenException e) {
                                    showTokenExpireDialog();
                                    e.printStackTrace();
                                }

                            }
                            else {
                                // As in the other requests, a null body shows the timeout dialog.
                                showTimeOutDialog();
                            }
                        }
                    });

        }
    }
}
