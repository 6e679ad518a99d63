/*
 * Runs a four-digit PIN keypad with three modes: creating a PIN and typing it again to confirm it,
 * or entering an existing PIN to log in. Intent extras read at start pick the mode and set flags
 * that later decide where each digit goes and which stored account name is sent. A full four
 * digits starts a chain of Rx network calls, each started from the previous call's success
 * handler. The create path starts with a new-PIN request and the login path with the default-info
 * request; both go on to login, company list, company select and employee info, ending on the
 * main, QR-scan, company-select, lock or registration screen. State passes between steps through
 * instance fields and Prefs, so the AES key one call stores is the key the next call encrypts the
 * PIN with.
 */
package com.valtabex.makub.activity.signup;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;

import com.valtabex.makub.R;
import com.valtabex.makub.activity.BaseActivity;
import com.valtabex.makub.activity.company.SelectCompanyActivity;
import com.valtabex.makub.activity.main.MainActivity;
import com.valtabex.makub.activity.registration.RegistrationSocialActivity;
import com.valtabex.makub.custom.dialog.DialogConfirmCustom;
import com.valtabex.makub.databinding.ActivitySignupPersonalPinBinding;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.helper.Prefs;
import com.valtabex.makub.services.AESEngine;
import com.valtabex.makub.services.APPConfig;
import com.valtabex.makub.services.CheckResult;
import com.valtabex.makub.services.DialogCreate;
import com.valtabex.makub.services.Services;
import com.valtabex.makub.services.TokenException;
import com.valtabex.makub.services.request.json.J_GenForgotPinSocial;
import com.valtabex.makub.services.request.json.J_Login_Social;
import com.valtabex.makub.services.request.json.J_SelectCompany;
import com.valtabex.makub.services.request.json.J_reqDefaultInfoSocial;
import com.valtabex.makub.services.request.json.J_reqNewPinSocial;
import com.valtabex.makub.services.response.model.M_Check_Lock;
import com.valtabex.makub.services.response.model.M_GenForgotPin;
import com.valtabex.makub.services.response.model.M_SelectCompany;
import com.valtabex.makub.services.response.model.M_reqCompanyList;
import com.valtabex.makub.services.response.model.M_reqDefaultInfoV2;
import com.valtabex.makub.services.response.model.M_reqLoginSocial;
import com.valtabex.makub.services.response.model.M_reqNewPinSocial;
import com.valtabex.makub.services.response.model.M_reqPersonalEmpInfo;
import com.valtabex.makub.services.writeLog;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Navigation and error dialogs go through inherited helpers (nextActivity, previousActivity,
 * showTokenExpireDialog, showTimeOutDialog). Every control gets its own lambda in setListener
 * rather than going through this class's onClick.
 */
public class SignUpPersonalPinActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "SignUpPersonalPinActivity";
    private Services serviceApi;
    private ActivitySignupPersonalPinBinding binding;
    private Intent intent;

    /**
     * True in both create mode and login mode, and false only in confirm mode. Keypad handlers
     * therefore also check the login flags below to tell create from login.
     */
    private boolean isOnPinCreate = true;
    private boolean first_create = true;

    /**
     * Digits typed so far in each mode, from 0 to 4. Each count equals the length of its matching
     * pin string and picks which of the four boxes or dots changes next.
     */
    private int countPinCreate = 0;
    private int countPinConfirm = 0;
    private int lockLogin = 0;
    private int countPinLogin;
    private int company_pos;

    /**
     * Digit strings built one key at a time. pinCreate and pinConfirm are compared as text, and
     * pinConfirm or pinLogin is later encrypted with a stored AES key to form the password header.
     */
    public String pinCreate = "";
    public String pinConfirm = "";
    public String pinLogin = "";
    public String regisToken = "";
    public String user_name;
    /**
     * pinResult is the confirmed PIN encrypted for the new-PIN request. pinResult_newKeyAes is a
     * PIN encrypted again with the key returned by the default-info call, for the login request.
     */
    public String pinResult;
    public String pinResult_newKeyAes;
    /**
     * Facebook ids copied from Prefs once in initialize. The login_facebook paths take the first
     * non-empty one of facelogin, id_Facebook and idFaceNew, in that order.
     */
    public String id_Facebook;
    public String idFaceNew;
    public String facelogin;

    /**
     * Set from intent extras in getBundleExtras. Any one of these being true sends keypad input to
     * the login methods instead of the create methods.
     */
    private boolean default_ok;
    private boolean login_facebook;
    private boolean email_login;
    private boolean id_getExtra;
    private boolean lock;
    private boolean logout;
    private boolean dialog_base;
    private boolean request_emp;
    private boolean notif;

    /**
     * Device values that reqLoginSocial copies from Prefs into these fields and into the login
     * request body.
     */
    public String device_id;
    public String device_token;
    public String device_os_version;
    public String app_version;
    public String device_model;

    /**
     * Each field holds the latest request of its kind. Its subscriber hides the progress dialog
     * and unsubscribes itself on completion or on error.
     */
    private Observable<M_reqNewPinSocial> callNewPinSocial;
    private Observable<M_reqDefaultInfoV2> callDefaultInfoV2;
    private Observable<M_reqLoginSocial> callreqLoginSocial;
    private Observable<M_reqCompanyList> callreqCompanyList;
    private Observable<M_SelectCompany> callselectCompany;
    private Observable<M_reqPersonalEmpInfo> callpersonalempinfo;
    private Observable<M_Check_Lock> callCheckLock;
    private Observable<M_GenForgotPin> callForgotPin;

    private DialogCreate dialogCreate;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The content view is bound before super.onCreate runs. initialize must come after it
        // because getBundleExtras switches layouts through binding.
        binding = DataBindingUtil.setContentView(this,R.layout.activity_signup_personal_pin);
        super.onCreate(savedInstanceState);
        initialize();
        setListener();
    }

    public void initialize() {
        serviceApi = new Services(this);
        facelogin = Prefs.getIdFacebookLogin(this);
        idFaceNew = Prefs.getIdFacebookNew(this);
        id_Facebook = Prefs.getIdFacebook(this);
        dialogCreate = new DialogCreate(this);
        getBundleExtras();
    }

    /**
     * Each lambda reads isOnPinCreate when the key is pressed, not when the listener is set. Mode
     * changes made later by the changeLayoutTo methods therefore take effect without registering
     * the listeners again.
     */
    public void setListener(){
        binding.includePinPad.num0.setOnClickListener(view -> numPinPadButtonClicked(0,isOnPinCreate));
        binding.includePinPad.num1.setOnClickListener(view -> numPinPadButtonClicked(1,isOnPinCreate));
        binding.includePinPad.num2.setOnClickListener(view -> numPinPadButtonClicked(2,isOnPinCreate));
        binding.includePinPad.num3.setOnClickListener(view -> numPinPadButtonClicked(3,isOnPinCreate));
        binding.includePinPad.num4.setOnClickListener(view -> numPinPadButtonClicked(4,isOnPinCreate));
        binding.includePinPad.num5.setOnClickListener(view -> numPinPadButtonClicked(5,isOnPinCreate));
        binding.includePinPad.num6.setOnClickListener(view -> numPinPadButtonClicked(6,isOnPinCreate));
        binding.includePinPad.num7.setOnClickListener(view -> numPinPadButtonClicked(7,isOnPinCreate));
        binding.includePinPad.num8.setOnClickListener(view -> numPinPadButtonClicked(8,isOnPinCreate));
        binding.includePinPad.num9.setOnClickListener(view -> numPinPadButtonClicked(9,isOnPinCreate));
        binding.includePinPad.btnDelete.setOnClickListener(view -> deletePinPadButtonClicked(isOnPinCreate));

        binding.btnForgetPin.setOnClickListener(view -> doBtn_forget());
        binding.toolBar.btnBackToolbar.setOnClickListener(view -> previousActivity());
    }




    @Override
    public void onClick(View v) {

    }

    /**
     * Without extras, no layout method runs and every flag stays false, so digits go to
     * setPinCreate. Each string key is compared with "ok", or with "yes" for request_emp. A
     * missing key makes getString return null; the NullPointerException from equals is caught,
     * which leaves that flag false and the layout as it was.
     */
    private void getBundleExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {

            // getBoolean returns false when the key is absent.
            id_getExtra = extras.getBoolean("have_IdFacebook");
            if (id_getExtra) {
                changeLayoutToPinLogin();
            } else {
                changeLayoutToPinCreate();
            }

            // Keys are checked in a fixed order, and each key that is present switches the layout
            // again. The last present key therefore decides whether the create or the login layout
            // shows, while every true flag still counts when routing digits.
            try {
                default_ok = extras.getString("default_ok").equals("ok");
                if (default_ok) {
                    changeLayoutToPinLogin();
                } else {
                    changeLayoutToPinCreate();
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

            try {
                login_facebook = extras.getString("facebook_login").equals("ok");
                if (login_facebook) {
                    changeLayoutToPinLogin();
                } else {
                    changeLayoutToPinCreate();
                }

            } catch (NullPointerException e) {
                e.printStackTrace();
            }

            try {
                email_login = extras.getString("email_login").equals("ok");
                if (email_login) {
                    changeLayoutToPinLogin();
                } else {
                    changeLayoutToPinCreate();
                }

            } catch (NullPointerException e) {
                e.printStackTrace();
            }

            try {
                lock = extras.getString("lock").equals("ok");
                if (lock) {
                    changeLayoutToPinLogin();
                } else {
                    changeLayoutToPinCreate();
                }

            } catch (NullPointerException e) {
                e.printStackTrace();
            }

            try {
                logout = extras.getString("logout").equals("ok");
                if (logout) {
                    changeLayoutToPinLogin();
                } else {
                    changeLayoutToPinCreate();
                }

            } catch (NullPointerException e) {
                e.printStackTrace();
            }

            try {
                dialog_base = extras.getString("dialog_base").equals("ok");
                if (dialog_base) {
                    changeLayoutToPinLogin();
                } else {
                    changeLayoutToPinCreate();
                }

            } catch (NullPointerException e) {
                e.printStackTrace();
            }

            try {
                notif = extras.getString("notif").equals("ok");
                if (notif) {
                    changeLayoutToPinLogin();
                } else {
                    changeLayoutToPinCreate();
                }

            } catch (NullPointerException e) {
                e.printStackTrace();
            }

            try {
                request_emp = extras.getString("request_emp").equals("yes");
                if (request_emp) {
                    changeLayoutToPinLogin();
                } else {
                    changeLayoutToPinCreate();
                }

            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * In create or login mode, any true login flag sends the digit to setPinLogin; otherwise it
     * goes to setPinCreate. In confirm mode, the old mismatch text is hidden first and the digit
     * goes to setPinConfirm.
     */
    private void numPinPadButtonClicked(int num, boolean isOnPinCreate) {
        if (isOnPinCreate == true) {
            if (default_ok) {
                setPinLogin(num);
            } else if(id_getExtra) {
                setPinLogin(num);
            }else if (login_facebook) {
                setPinLogin(num);
            }else if(email_login){
                setPinLogin(num);
            } else if (lock) {
                setPinLogin(num);
            } else if (logout) {
                setPinLogin(num);
            } else if (dialog_base) {
                setPinLogin(num);
            } else if (notif) {
                setPinLogin(num);
            } else if (request_emp) {
                setPinLogin(num);
            } else {
                setPinCreate(num);
            }
        } else if (isOnPinCreate == false) {
            hidePinInCorrect();
            setPinConfirm(num);
        } else {
            setPinLogin(num);
        }
    }
    /**
     * Mirrors numPinPadButtonClicked, so a delete always removes a digit from the same string the
     * keypad is filling in the current mode.
     */
    private void deletePinPadButtonClicked(boolean isOnPinCreate ){
        if(isOnPinCreate == true) {
            if (default_ok) {
                deletePinLogin();
            } else if (id_getExtra) {
                deletePinLogin();
            } else if (login_facebook) {
                deletePinLogin();
            } else if (email_login) {
                deletePinLogin();
            } else if (lock) {
                deletePinLogin();
            } else if (logout) {
                deletePinLogin();
            } else if (dialog_base) {
                deletePinLogin();
            } else if (notif) {
                deletePinLogin();
            } else if (request_emp) {
                deletePinLogin();
            } else {
                deletePinCreate();
            }
        }else if (isOnPinCreate == false) {
            deletePinConfirm();
        }else {
            deletePinLogin();
        }
    }
    /**
     * Accepts at most four digits. Each digit is appended to pinCreate and shown as text in the
     * box for its position. For example, keys 7, 0, 2, 5 give pinCreate "7025" and countPinCreate
     * 4. The fourth key switches to the confirm layout, after which keys go to setPinConfirm.
     */
    private void setPinCreate(int num) {
        first_create = true;
        if (countPinCreate <= 3) {
            pinCreate += num;

            switch (countPinCreate) {
                case 0:
                    binding.includePinCreate.pin1.setText(String.valueOf(num));
                    break;
                case 1:
                    binding.includePinCreate.pin2.setText(String.valueOf(num));
                    break;
                case 2:
                    binding.includePinCreate.pin3.setText(String.valueOf(num));
                    break;
                case 3:
                    binding.includePinCreate.pin4.setText(String.valueOf(num));
                    break;
                default:break;
            }
            countPinCreate++;
            if(countPinCreate > 3 ){
                changeLayoutToPinConfirm();
            }
        }
    }
    /**
     * Login input reuses the confirm layout's four dots and marks one as selected per digit
     * without ever showing the digit. The error row is hidden on each key, so a previous wrong-PIN
     * message disappears once typing starts again.
     */
    private void setPinLogin (int num) {
            binding.llPinError.setVisibility(View.INVISIBLE);
            first_create = false;
            if (countPinLogin <= 3) {
                pinLogin += num;
                switch (countPinLogin) {
                    case 0:
                        binding.includePinConfirm.pin1.setBackgroundResource(R.drawable.button_pin_selected);
                        break;
                    case 1:
                        binding.includePinConfirm.pin2.setBackgroundResource(R.drawable.button_pin_selected);
                        break;
                    case 2:
                        binding.includePinConfirm.pin3.setBackgroundResource(R.drawable.button_pin_selected);
                        break;
                    case 3:
                        binding.includePinConfirm.pin4.setBackgroundResource(R.drawable.button_pin_selected);
                        break;
                    default:break;
                }
                countPinLogin++;
                // On the fourth digit, the flags are checked in the same order as in
                // numPinPadButtonClicked to choose the name to send. Later keys are ignored until
                // countPinLogin drops, either by delete or by resetPinLogin after a rejected
                // login. When offline, reqDefaultInfoSocial sends nothing and the count stays at
                // 4.
                if (countPinLogin > 3) {
                    if(default_ok){
                        reqDefaultInfoSocial(Prefs.getEmailRegis(this),"default_ok",true);
                    }else if(id_getExtra) {
                        checkPref();
                    }else if(login_facebook) {
                        Log.e("username_data" ,"setPinLogin");

                        // These are the fields read in initialize, so Prefs changes made later in
                        // this activity are not seen here.
                        if(!facelogin.equals("")) {
                            reqDefaultInfoSocial(facelogin,"login_facebook",true);
                            Log.e("facelogin", "facelogin");
                        }else if(!id_Facebook.equals("")) {
                            reqDefaultInfoSocial(id_Facebook,"login_facebook",true);
                            Log.e("facelogin", "id_Facebook");
                        }else {
                            reqDefaultInfoSocial(idFaceNew,"login_facebook",true);
                            Log.e("facelogin", "idFaceNew");
                        }
                    }
                    else if(email_login){
                        // The registration email is used when one is stored; otherwise the sign-up
                        // email is used.
                        if(!Prefs.getEmailRegis(this).equals("")){
                            reqDefaultInfoSocial(Prefs.getEmailRegis(this), "email_login",true);
                        }else{
                            reqDefaultInfoSocial(Prefs.getEmailSignup(this), "email_login",true);
                        }
                    }
                    else if(lock){
                        checkPref();
                    }
                    else  if(logout){
                        checkPref();
                    }
                    else if(dialog_base){
                        checkPref();
                    }else if(notif){
                        checkPref();
                    }else if(request_emp){
                        checkPref();
                    }
                    else{
                        checkPref();
                    }
                }
            }
    }
    /**
     * Picks the first non-empty stored name in this order: Facebook login, new Facebook id,
     * Facebook login id, registration email, sign-up email. A Facebook name gets type
     * "login_facebook" and an email gets "email_login". That type then decides, in
     * reqDefaultInfoSocial, which name goes into the login request.
     */
    private void checkPref(){
        if(!Prefs.getFacebookLogin(this).equals("")) {
            reqDefaultInfoSocial(Prefs.getFacebookLogin(this),"login_facebook",true);
        }else if(!Prefs.getIdFacebookNew(this).equals("")){
            reqDefaultInfoSocial(Prefs.getIdFacebookNew(this),"login_facebook",true);
        }else if(!Prefs.getIdFacebookLogin(this).equals("")){
            reqDefaultInfoSocial(Prefs.getIdFacebookLogin(this),"login_facebook",true);
        }else if(!Prefs.getEmailRegis(this).equals("")){
            reqDefaultInfoSocial(Prefs.getEmailRegis(this), "email_login",true);
        }else{
            reqDefaultInfoSocial(Prefs.getEmailSignup(this), "email_login",true);
        }
    }
    /**
     * The switch runs on the count before it drops, so the dot cleared is always the last one
     * filled. With 3 digits typed, pin3 is unselected and the count becomes 2. Nothing happens at
     * zero, so substring never gets a negative end.
     */
    private void deletePinLogin() {
        if (countPinLogin > 0) {
            pinLogin = pinLogin.substring(0, pinLogin.length() - 1);
            switch (countPinLogin) {
                case 1:
                    binding.includePinConfirm.pin1.setBackgroundResource(R.drawable.button_pin_unselected);
                    break;
                case 2:
                    binding.includePinConfirm.pin2.setBackgroundResource(R.drawable.button_pin_unselected);
                    break;
                case 3:
                    binding.includePinConfirm.pin3.setBackgroundResource(R.drawable.button_pin_unselected);
                    break;
                case 4:
                    binding.includePinConfirm.pin4.setBackgroundResource(R.drawable.button_pin_unselected);
                    break;
                default:break;
            }
            countPinLogin--;
        }
    }
    /**
     * Same order as deletePinLogin, but it empties the text box of the last create digit. For
     * example, with "70" typed, pin2 is cleared and pinCreate becomes "7".
     */
    private void deletePinCreate() {
        if (countPinCreate > 0) {
            pinCreate = pinCreate.substring(0, pinCreate.length() - 1);
            switch (countPinCreate) {
                case 1:
                    binding.includePinCreate.pin1.setText("");
                    break;
                case 2:
                    binding.includePinCreate.pin2.setText("");
                    break;
                case 3:
                    binding.includePinCreate.pin3.setText("");
                    break;
                case 4:
                    binding.includePinCreate.pin4.setText("");
                    break;
                default:break;
            }
            countPinCreate--;
        }
    }
    /**
     * Works like setPinLogin on the same four dots but fills pinConfirm. The fourth digit compares
     * it with pinCreate.
     */
    private void setPinConfirm(int num) {
        binding.llPinError.setVisibility(View.INVISIBLE);
        first_create = true;
        if (countPinConfirm <= 3) {
            pinConfirm += num;
            switch (countPinConfirm) {
                case 0:
                    binding.includePinConfirm.pin1.setBackgroundResource(R.drawable.button_pin_selected);
                    break;
                case 1:
                    binding.includePinConfirm.pin2.setBackgroundResource(R.drawable.button_pin_selected);
                    break;
                case 2:
                    binding.includePinConfirm.pin3.setBackgroundResource(R.drawable.button_pin_selected);
                    break;
                case 3:
                    binding.includePinConfirm.pin4.setBackgroundResource(R.drawable.button_pin_selected);
                    break;
                default:break;
            }
            countPinConfirm++;
            if (countPinConfirm > 3) {
                checkPinConfirm(pinCreate,pinConfirm);
            }
        }
    }
    /**
     * Shows a confirm dialog. Its first listener only closes it; the second sends the forgot-PIN
     * request for the current account and then closes it.
     */
    private void doBtn_forget(){
        DialogConfirmCustom dialogConfirm = new DialogConfirmCustom(this,"forgetpin");
        dialogConfirm.showDialog(
                view -> {
                    dialogConfirm.dialogDismiss();
                },
                view -> {
                    // check_username fills the user_name field, which the request below reads; its
                    // return value is not needed here.
                    check_username();
                    String device_id = Settings.System.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                    Log.e("user_name", "reqGenForgotPinSocial");
                    reqGenForgotPinSocial
                            (Prefs.getDeviceToken(this) ,
                                    user_name,
                                    device_id,true);
                    dialogConfirm.dialogDismiss();
                }
        );
    }
    /**
     * Uses the same sources as checkPref, but tries the Facebook login id before the new Facebook
     * id. When both are set, the two methods can pick different names.
     */
    private String check_username(){

        if(!Prefs.getFacebookLogin(this).equals("")) {
            user_name = Prefs.getFacebookLogin(this);
        }else if(!Prefs.getIdFacebookLogin(this).equals("")){
            user_name = Prefs.getIdFacebookLogin(this);
        }else  if(!Prefs.getIdFacebookNew(this).equals("")){
            user_name = Prefs.getIdFacebookNew(this);
        }else  if(!Prefs.getEmailRegis(this).equals("")){
            user_name = Prefs.getEmailRegis(this);
        }
        else{
            user_name = Prefs.getEmailSignup(this);
        }
        return user_name;
    }
    /**
     * A mismatch clears only the confirm entry and keeps pinCreate, so the user retypes just the
     * second PIN. For example, create "1234" with confirm "1243" shows the error and empties the
     * four dots.
     */
    private void checkPinConfirm(String pinCreate , String pinConfirm){

        if (!pinCreate.equals(pinConfirm)) {
            showPinInCorrect();
            resetPinConfirm();
        } else {

            Log.e("test", "checkPinConfirm");
            // The company key is used only when one is stored and no Facebook id is set; in every
            // other case the general AES key encrypts the PIN. If encryption throws, the error is
            // printed and pinResult keeps its earlier value, which is null before any success.
            if(!Prefs.getKeyAesCompany(this).equals("")){
                if(Prefs.getIdFacebook(this).equals("")) {
                    try {
                        pinResult = new AESEngine(Prefs.getKeyAesCompany(this)).encrypt(pinConfirm);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else{
                    try {
                        pinResult = new AESEngine(Prefs.getKeyAES(this)).encrypt(pinConfirm);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }else{
                try {
                    pinResult = new AESEngine(Prefs.getKeyAES(this)).encrypt(pinConfirm);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The registration-token header comes from the company token when the flow started
            // from a company, and from the personal registration token otherwise.
            regisToken = Prefs.getRegisCompanyToken(this);
            if(Prefs.isFromCompany(this)){
                reqNewPinSocial(pinResult,regisToken ,Prefs.isCompanyFlag(this),true);
            }else {
                reqNewPinSocial(pinResult,Prefs.getRegisToken(this) , Prefs.isCompanyFlag(this), true);
            }
        }
    }
    /**
     * Confirm-mode counterpart of deletePinLogin. The dot at the current count is unselected
     * before the count drops, and nothing happens when the count is zero.
     */
    private void deletePinConfirm() {
        if (countPinConfirm > 0) {
            pinConfirm = pinConfirm.substring(0, pinConfirm.length() - 1);
            switch (countPinConfirm) {
                case 1:
                    binding.includePinConfirm.pin1.setBackgroundResource(R.drawable.button_pin_unselected);
                    break;
                case 2:
                    binding.includePinConfirm.pin2.setBackgroundResource(R.drawable.button_pin_unselected);
                    break;
                case 3:
                    binding.includePinConfirm.pin3.setBackgroundResource(R.drawable.button_pin_unselected);
                    break;
                case 4:
                    binding.includePinConfirm.pin4.setBackgroundResource(R.drawable.button_pin_unselected);
                    break;
                default:break;
            }
            countPinConfirm--;
        }
    }
    /**
     * Clears the confirm entry and also shows the error row with the wrong-PIN text, so it acts as
     * both a reset and the visible mismatch state. changeLayoutToPinConfirm hides that row again
     * on entry.
     */
    private void resetPinConfirm() {
        pinConfirm = "";
        countPinConfirm = 0;
        binding.llPinError.setVisibility(View.VISIBLE);
        binding.imgPinCorrect.setImageResource(R.drawable.img_miss_icon);
        binding.includePinConfirm.pin1.setBackgroundResource(R.drawable.button_pin_unselected);
        binding.includePinConfirm.pin2.setBackgroundResource(R.drawable.button_pin_unselected);
        binding.includePinConfirm.pin3.setBackgroundResource(R.drawable.button_pin_unselected);
        binding.includePinConfirm.pin4.setBackgroundResource(R.drawable.button_pin_unselected);
        binding.tvIncorrect.setText(getResources().getString(R.string.signup_personal_pin_incorrect));
        binding.tvIncorrect.setTextColor(ContextCompat.getColor(this, R.color.colorMaKub_red));
    }
    /**
     * Login counterpart of resetPinConfirm, run after the server rejects a login. The count
     * returns to 0, so the keypad accepts four new digits.
     */
    private void resetPinLogin(){
        pinLogin = "";
        countPinLogin = 0;
        binding.llPinError.setVisibility(View.VISIBLE);
        binding.imgPinCorrect.setImageResource(R.drawable.img_miss_icon);
        binding.includePinConfirm.pin1.setBackgroundResource(R.drawable.button_pin_unselected);
        binding.includePinConfirm.pin2.setBackgroundResource(R.drawable.button_pin_unselected);
        binding.includePinConfirm.pin3.setBackgroundResource(R.drawable.button_pin_unselected);
        binding.includePinConfirm.pin4.setBackgroundResource(R.drawable.button_pin_unselected);
        binding.tvIncorrect.setText(getResources().getString(R.string.signup_personal_pin_incorrect));
        binding.tvIncorrect.setTextColor(ContextCompat.getColor(this, R.color.colorMaKub_red));
    }
    /**
     * Clears only the create boxes and string; the error row is left as it is.
     */
    private void resetPinCreate() {
        pinCreate = "";
        countPinCreate = 0;
        binding.includePinCreate.pin1.setText("");
        binding.includePinCreate.pin2.setText("");
        binding.includePinCreate.pin3.setText("");
        binding.includePinCreate.pin4.setText("");
    }

    /**
     * Resets both the create and the confirm entries, so returning here always starts the PIN from
     * the first digit. The back button is shown only in this mode.
     */
    private void changeLayoutToPinCreate() {
        isOnPinCreate = true;
        resetPinConfirm();
        resetPinCreate();
        binding.toolBar.btnBackToolbar.setVisibility(View.VISIBLE);
        binding.tvTitlePin.setText(getResources().getString(R.string.signup_personal_pin_create));
        binding.layoutPinCreate.setVisibility(View.VISIBLE);
        binding.layoutPinConfirm.setVisibility(View.GONE);
    }
    /**
     * Runs once the fourth create digit lands. Setting isOnPinCreate false sends later keys and
     * deletes to the confirm methods, and the back button is hidden so the user can't leave
     * halfway.
     */
    private void changeLayoutToPinConfirm() {
        isOnPinCreate = false;
        binding.toolBar.btnBackToolbar.setVisibility(View.INVISIBLE);
        binding.tvTitlePin.setText(getResources().getString(R.string.signup_personal_pin_confirm));
        binding.layoutPinCreate.setVisibility(View.GONE);
        binding.layoutPinConfirm.setVisibility(View.VISIBLE);
        binding.llPinError.setVisibility(View.INVISIBLE);
    }
    /**
     * Login shares the confirm dots but keeps isOnPinCreate true, relying on the login flags to
     * send keys to setPinLogin. Of the three layouts, only this one makes the forget-PIN button
     * visible.
     */
    private void changeLayoutToPinLogin() {
        isOnPinCreate = true;
        binding.toolBar.btnBackToolbar.setVisibility(View.INVISIBLE);
        binding.tvTitlePin.setText(getResources().getString(R.string.signup_personal_pin_login));
        binding.layoutPinCreate.setVisibility(View.GONE);
        binding.layoutPinConfirm.setVisibility(View.VISIBLE);
        binding.llPinError.setVisibility(View.INVISIBLE);
        binding.btnForgetPin.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the miss icon and red wrong-PIN text in the shared status row; this is used for a
     * confirm mismatch.
     */
    private void showPinInCorrect() {
        binding.imgPinCorrect.setImageResource(R.drawable.img_miss_icon);
        binding.llPinError.setVisibility(View.VISIBLE);
        binding.tvIncorrect.setText(getResources().getString(R.string.signup_personal_pin_incorrect));
        binding.tvIncorrect.setVisibility(View.VISIBLE);
        binding.tvIncorrect.setTextColor(ContextCompat.getColor(this, R.color.colorMaKub_red));
    }
    /**
     * Turns the same status row into a success message with the success icon and green text. It is
     * shown once a new PIN or a login is accepted.
     */
    private void showPinCorrect(){
        binding.tvIncorrect.setVisibility(View.VISIBLE);
        binding.imgPinCorrect.setImageResource(R.drawable.img_success);
        binding.llPinError.setVisibility(View.VISIBLE);
        binding.tvIncorrect.setText(getResources().getString(R.string.pin_success));
        binding.tvIncorrect.setTextColor(ContextCompat.getColor(this, R.color.colorMaKub_green_light));
    }
    private void showPinCorectConfirm(){
    }


    /**
     * Hides only the message text; the icon and row visibility are left for setPinConfirm to
     * handle.
     */
    private void hidePinInCorrect() {
        binding.tvIncorrect.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * super is not called, so the system back key only sets RESULT_OK and leaves this screen open.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
    }

    /**
     * Only alert types 1 to 4 do anything. The server message is shown, and pressing OK resets the
     * stored account, company and device values, clears Prefs and opens the social registration
     * screen. Any other type returns without effect.
     */
    private void backToRegisSocialSelect(M_SelectCompany m_selectCompany) {
        if (m_selectCompany.getAlert_type() == 1 || m_selectCompany.getAlert_type() == 2 || m_selectCompany.getAlert_type() == 3 || m_selectCompany.getAlert_type() == 4) {
            dialogCreate.AlertError(m_selectCompany.getAlert_message(), getResources().getString(R.string.ok), (dialog, which) -> {
                Prefs.setCompanyCode(this, null);
                Prefs.setCompanyId(this, null);
                Prefs.setUserID(this, null);
                Prefs.setDeviceID(this, null);
                Prefs.setDeviceCode(this, null);
                Prefs.setEmailRegis(this,"");
                Prefs.setEmailSignup(this,"");
                Prefs.setFacebookLogin(this,"");
                Prefs.setIdFacebook(this,"");
                Prefs.setIdFacebookNew(this,"");
                Prefs.setIdFacebookLogin(this,"");
                Prefs.setCompanyIdSelect(this,"");

                Prefs.setDialogRequest(this,false);

                Prefs.clear(this);
                intent = new Intent(this, RegistrationSocialActivity.class);
                nextActivity(intent);
                finish();
            });

        }
    }

    /**
     * Reached for every failing default-info result code. Each branch shows the server's
     * description and, on OK, resets stored values, clears Prefs and returns to social
     * registration. Only the license-expired branch also resets the company id.
     */
    private void backToRegistrationDefault(M_reqDefaultInfoV2 m_reqDefaultInfoV2) {
        if (m_reqDefaultInfoV2.getResult_code().equals(APPConfig.LICENSE_EXPIRED)) {
            dialogCreate.AlertError(m_reqDefaultInfoV2.getResult_desc(), getString(R.string.ok), (dialog, which) -> {
                Prefs.setCompanyCode(this, null);
                Prefs.setCompanyId(this, null);
                Prefs.setUserID(this, null);
                Prefs.setDeviceID(this, null);
                Prefs.setDeviceCode(this, null);
                Prefs.setEmailRegis(this,"");
                Prefs.setEmailSignup(this,"");
                Prefs.setFacebookLogin(this,"");
                Prefs.setIdFacebook(this,"");
                Prefs.setIdFacebookNew(this,"");
                Prefs.setIdFacebookLogin(this,"");

                Prefs.setDialogRequest(this,false);

                Prefs.clear(this);

                intent = new Intent(this, RegistrationSocialActivity.class);
                nextActivity(intent);
                finish();
            });
        } else if (m_reqDefaultInfoV2.getResult_code().equals(APPConfig.INVALID_USER)) {
            dialogCreate.AlertError(m_reqDefaultInfoV2.getResult_desc(), getString(R.string.ok), (dialog, which) -> {

                Prefs.setCompanyCode(this, null);
                Prefs.setUserID(this, null);
                Prefs.setDeviceID(this, null);
                Prefs.setDeviceCode(this, null);
                Prefs.setEmailRegis(this,"");
                Prefs.setEmailSignup(this,"");
                Prefs.setFacebookLogin(this,"");
                Prefs.setIdFacebook(this,"");
                Prefs.setIdFacebookNew(this,"");
                Prefs.setIdFacebookLogin(this,"");
                Prefs.setDialogRequest(this,false);


                Prefs.clear(this);
                intent = new Intent(this, RegistrationSocialActivity.class);
                nextActivity(intent);
                finish();
            });
        }else{
            dialogCreate.AlertError(m_reqDefaultInfoV2.getResult_desc(), getString(R.string.ok), (dialog, which) -> {

                Prefs.setCompanyCode(this, null);
                Prefs.setUserID(this, null);
                Prefs.setDeviceID(this, null);
                Prefs.setDeviceCode(this, null);
                Prefs.setEmailRegis(this,"");
                Prefs.setEmailSignup(this,"");
                Prefs.setFacebookLogin(this,"");
                Prefs.setIdFacebook(this,"");
                Prefs.setIdFacebookNew(this,"");
                Prefs.setIdFacebookLogin(this,"");
                Prefs.setDialogRequest(this,false);

                Prefs.clear(this);
                intent = new Intent(this, RegistrationSocialActivity.class);
                nextActivity(intent);
                finish();
            });
        }
    }
    /**
     * Request New Pin
     */
    public void reqNewPinSocial(String authPasswordHeader, String authRegisToken, boolean company_flag, boolean isShowDialog) {
        // When offline, nothing is sent and no message is shown, so the confirm dots stay full.
        // The encrypted PIN and the registration token go as headers, and the body carries only
        // company_flag.
        if (Global.isNetworkOnline(this)) {
            serviceApi.showDialog(isShowDialog);
            J_reqNewPinSocial j_reqNewPinSocial = new J_reqNewPinSocial();
            j_reqNewPinSocial.setCompany_flag(company_flag);

            callNewPinSocial = serviceApi.callApi.reqNewPinSocial(authPasswordHeader, authRegisToken, j_reqNewPinSocial);
            callNewPinSocial
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<M_reqNewPinSocial>() {
                        @Override
                        public void onCompleted() {
                            serviceApi.hideDialog();
                            unsubscribe();
                        }

                        @Override
                        public void onError(Throwable e) {
                            writeLog.LogE("reqNewPinSocial", e.getMessage());
                            // A failed request shows a timeout alert whose OK clears the confirm
                            // entry, so the user can type the second PIN again.
                            dialogCreate.AlertError("Time out", getString(R.string.ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    resetPinConfirm();
                                    dialogCreate.DialogDismiss();
                                }
                            });
                            serviceApi.hideDialog();
                            unsubscribe();
                        }

                        @Override
                        public void onNext(M_reqNewPinSocial m_reqNewPinSocial) {
                            if (m_reqNewPinSocial != null) {
                                try {
                                    // CheckResult.checkSuccess may throw TokenException, which the
                                    // catch below answers with the token-expired dialog.
                                    if (CheckResult.checkSuccess(m_reqNewPinSocial.getResult_code())) {
                                        showPinCorrect();
                                        // On success, a default-info request fetches a fresh AES
                                        // key for the same account. It uses the Facebook id if one
                                        // is stored, otherwise the sign-up email, and the
                                        // registration email when the sign-up email is empty.
                                        if(Prefs.getIdFacebook(SignUpPersonalPinActivity.this).equals("")) {
                                            if (Prefs.getEmailSignup(SignUpPersonalPinActivity.this).equals("")) {
                                                reqDefaultInfoSocial(Prefs.getEmailRegis(SignUpPersonalPinActivity.this), "newpin", true);
                                            } else {
                                                reqDefaultInfoSocial(Prefs.getEmailSignup(SignUpPersonalPinActivity.this), "newpin", true);
                                            }
                                        }else{
                                            reqDefaultInfoSocial(Prefs.getIdFacebook(SignUpPersonalPinActivity.this), "newpin", true);

                                        }
                                    }else{
                                        // A refusal from the server clears the confirm entry and
                                        // shows the server's reason; pinCreate is kept.
                                        resetPinConfirm();
                                        dialogCreate.AlertError(m_reqNewPinSocial.getResult_desc(), getString(R.string.ok), new DialogInterface.OnClickListener() {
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

    /**
     * Request Default info social
     */
    public void reqDefaultInfoSocial(String authUsernameHeader, String type, boolean isShowDialog) {
        // Sends the account name as a header, and the stored device code, push token and language
        // in the body. The type argument says what follows: "newpin", "login_facebook" and
        // "email_login" each start reqLoginSocial once the new key is saved.
        if (Global.isNetworkOnline(this)) {
            serviceApi.showDialog(isShowDialog);
            String device_code = Prefs.getDeviceCode(this);
            String device_token = Prefs.getTokenFirebase(this);
            String device_language = Prefs.getLanguage(this);
            J_reqDefaultInfoSocial j_reqDefaultInfoSocial = new J_reqDefaultInfoSocial();
            j_reqDefaultInfoSocial.setDevice_code(device_code);
            j_reqDefaultInfoSocial.setDevice_token(device_token);
            j_reqDefaultInfoSocial.setDevice_language(device_language);

            callDefaultInfoV2 = serviceApi.callApi.reqDefaultInfoSocial(authUsernameHeader, j_reqDefaultInfoSocial);
            callDefaultInfoV2
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<M_reqDefaultInfoV2>() {
                        @Override
                        public void onCompleted() {
                            serviceApi.hideDialog();
                            unsubscribe();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Failures are only logged, so the login dots stay filled.
                            writeLog.LogE("reqDefaultInfoSocial", e.getMessage());
                            serviceApi.hideDialog();
                            unsubscribe();
                        }

                        @Override
                        public void onNext(M_reqDefaultInfoV2 m_reqDefaultInfoV2) {

                            if (m_reqDefaultInfoV2 != null) {
                                try {
                                    if (CheckResult.checkSuccess(m_reqDefaultInfoV2.getResult_code())) {
                                        // The key and device values are saved first because the
                                        // PIN below is encrypted with this new key, and
                                        // reqLoginSocial reads the device id back from Prefs.
                                        Prefs.setKeyAES(SignUpPersonalPinActivity.this, m_reqDefaultInfoV2.getKey_aes());
                                        Prefs.setDeviceID(SignUpPersonalPinActivity.this, m_reqDefaultInfoV2.getDevice_id());
                                        Prefs.setDeviceCode(SignUpPersonalPinActivity.this,m_reqDefaultInfoV2.getDevice_code());
                                        // After a PIN is created, pinConfirm is encrypted again
                                        // with the new key and used to log in as the same account
                                        // chosen in reqNewPinSocial's success handler.
                                        if(type.equals("newpin")) {
                                            // If encryption throws, pinResult_newKeyAes keeps its
                                            // previous value, which is null before any success,
                                            // and the login request still goes out.
                                            try {
                                                pinResult_newKeyAes = new AESEngine(Prefs.getKeyAES(SignUpPersonalPinActivity.this)).encrypt(pinConfirm);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                           if(Prefs.getIdFacebook(SignUpPersonalPinActivity.this).equals("")) {

                                                if(Prefs.getEmailSignup(SignUpPersonalPinActivity.this).equals("")){
                                                    reqLoginSocial(Prefs.getEmailRegis(SignUpPersonalPinActivity.this), pinResult_newKeyAes, 1, true);
                                                }else{
                                                    reqLoginSocial(Prefs.getEmailSignup(SignUpPersonalPinActivity.this), pinResult_newKeyAes, 1, true);
                                                }
                                           }else{
                                                reqLoginSocial(Prefs.getIdFacebook(SignUpPersonalPinActivity.this), pinResult_newKeyAes, 1, true);

                                           }
                                        }else if(type.equals("login_facebook")) {
                                            try {
                                                pinResult_newKeyAes = new AESEngine(Prefs.getKeyAES(SignUpPersonalPinActivity.this)).encrypt(pinLogin);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            if(!facelogin.equals("")) {
                                                reqLoginSocial(facelogin, pinResult_newKeyAes, 1, true);
                                                Log.e("facelogin", "facelogin");
                                            }else if(!id_Facebook.equals("")) {
                                                reqLoginSocial(id_Facebook, pinResult_newKeyAes, 1, true);
                                                Log.e("facelogin", "id_Facebook");
                                            }else {
                                                reqLoginSocial(idFaceNew, pinResult_newKeyAes, 1, true);
                                                Log.e("facelogin", "idFaceNew");
                                            }
                                        }else if(type.equals("email_login")){
                                            try {
                                                pinResult_newKeyAes = new AESEngine(Prefs.getKeyAES(SignUpPersonalPinActivity.this)).encrypt(pinLogin);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            if(Prefs.getEmailSignup(SignUpPersonalPinActivity.this).equals("")){
                                                reqLoginSocial(Prefs.getEmailRegis(SignUpPersonalPinActivity.this), pinResult_newKeyAes, 1, true);
                                            }else{
                                                reqLoginSocial(Prefs.getEmailSignup(SignUpPersonalPinActivity.this), pinResult_newKeyAes, 1, true);
                                            }
                                        }
                                    } else {
                                        // Any non-success code leads to the dialog that wipes
                                        // stored values and returns to registration.
                                        backToRegistrationDefault(m_reqDefaultInfoV2);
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

    /**
     * Request Login Social
     */
    public void reqLoginSocial(String authUserNameHeader, String authPasswordHeader, int device_type, boolean isShowDialog) {
        // All callers here pass device_type 1. The device values are kept in fields as well as in
        // the request body.
        if (Global.isNetworkOnline(this)) {
            serviceApi.showDialog(isShowDialog);
            device_id = Prefs.getDeviceID(this);
            device_token = Prefs.getTokenFirebase(this);
            device_os_version = Prefs.getDeviceOsVersion(this);
            app_version = Prefs.getAppVersion(this);
            device_model = Prefs.getDeviceModel(this);
            J_Login_Social j_LoginSocail = new J_Login_Social();
            j_LoginSocail.setDevice_id(device_id);
            j_LoginSocail.setDevice_token(device_token);
            j_LoginSocail.setDevice_type(device_type);
            j_LoginSocail.setDevice_os_version(device_os_version);
            j_LoginSocail.setApp_version(app_version);
            j_LoginSocail.setDevice_model(device_model);

            callreqLoginSocial = serviceApi.callApi.reqLoginSocial(authUserNameHeader, authPasswordHeader, j_LoginSocail);
            callreqLoginSocial
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<M_reqLoginSocial>() {
                        @Override
                        public void onCompleted() {
                            serviceApi.hideDialog();
                            unsubscribe();
                        }

                        @Override
                        public void onError(Throwable e) {
                            writeLog.LogE("reqLoginSocial", e.getMessage());
                            serviceApi.hideDialog();
                            unsubscribe();
                        }

                        @Override
                        public void onNext(M_reqLoginSocial m_reqLoginSocial) {
                            if (m_reqLoginSocial != null) {
                                try {
                                    if (CheckResult.checkSuccess(m_reqLoginSocial.getResult_code())) {
                                        showPinCorrect();
                                        // The login token and a new AES key replace the stored
                                        // ones before the company list is requested with that
                                        // token, and the device counts as registered.
                                        Prefs.setDeviceToken(SignUpPersonalPinActivity.this, m_reqLoginSocial.getToken());
                                        Prefs.setKeyAES(SignUpPersonalPinActivity.this, m_reqLoginSocial.getKey_aes());
                                        Prefs.setRegistration(SignUpPersonalPinActivity.this, "yes");

                                        // Outside the default_ok path, the stored Facebook ids are
                                        // rewritten. IdFacebookNew takes id_Facebook, or idFaceNew
                                        // when id_Facebook is empty, and IdFacebookLogin takes
                                        // idFaceNew. For example, id_Facebook "" and idFaceNew "x"
                                        // leave both prefs at "x".
                                        if (!default_ok) {
                                            Prefs.setIdFacebookNew(SignUpPersonalPinActivity.this, id_Facebook);
                                            Prefs.setIdFacebookLogin(SignUpPersonalPinActivity.this, idFaceNew);

                                            if(id_Facebook.equals("")) {
                                                Prefs.setIdFacebookNew(SignUpPersonalPinActivity.this, idFaceNew);
                                            }

                                            Log.e("facelogin", "onNext");
                                            reqCompanyList(Prefs.getDeviceToken(SignUpPersonalPinActivity.this),true);
                                        } else {
                                            // In the default_ok path, the company list and the
                                            // lock check are sent together. Either reply can open
                                            // a new screen and finish this one, and neither waits
                                            // for the other.
                                            reqCompanyList(Prefs.getDeviceToken(SignUpPersonalPinActivity.this), true);
                                            CheckLock(Prefs.getDeviceID(SignUpPersonalPinActivity.this),false);

                                        }
                                    } else if (m_reqLoginSocial.getResult_code().equals("92")) {
                                        /*
                                            check LockFlag
                                         */
                                        if (m_reqLoginSocial.isLock_flag()) {
                                            // The typed PIN is cleared in both cases. When the
                                            // reply sets lock_flag, CheckLock asks the server
                                            // whether this device is now locked.
                                            resetPinLogin();
                                            CheckLock(Prefs.getDeviceID(SignUpPersonalPinActivity.this), false);
                                        } else {
                                            resetPinLogin();
                                        }
                                    } else {
                                        // Any other failing code clears the login entry and shows
                                        // the server's reason.
                                        resetPinLogin();
                                        dialogCreate.AlertError(m_reqLoginSocial.getResult_desc(), getString(R.string.ok), (dialog, which) -> dialog.dismiss());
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

    /**
     * Request Company List
     */
    public void reqCompanyList(String authTokenHeader, boolean isShowDialog) {
        // Routes on the number of companies linked to the login token. When there is at least one,
        // Global.companyList keeps the list for the following screens.
        if (Global.isNetworkOnline(this)) {
            serviceApi.showDialog(isShowDialog);

            callreqCompanyList = serviceApi.callApi.reqCompanyList(authTokenHeader);
            callreqCompanyList
                    .subscribeOn(Schedulers.io())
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
                                        // With no linked company, the dialog-request flag is
                                        // cleared and the QR scan screen opens.
                                        if (m_reqCompanyList.getCompany_list().size() == 0) {
                                            Prefs.setDialogRequest(SignUpPersonalPinActivity.this,false);
                                            intent = new Intent(SignUpPersonalPinActivity.this, SignUpPersonalQrScan.class);
                                            nextActivity(intent);
                                            finish();
                                        } else if (m_reqCompanyList.getCompany_list().size() == 1) {
                                            // With one company, its id is stored and selected at
                                            // once, and no picker is shown.
                                            Prefs.setCompanyId(SignUpPersonalPinActivity.this, m_reqCompanyList.getCompany_list().get(0).getCompany_id());
                                            Global.companyList = m_reqCompanyList;
                                            reqSelectCompany(Prefs.getDeviceToken(SignUpPersonalPinActivity.this), Prefs.getCompanyId(SignUpPersonalPinActivity.this), true);
                                            writeLog.LogD(TAG, "P_company_data != null");

                                        } else if (m_reqCompanyList.getCompany_list().size() > 1) {
                                            Global.companyList = m_reqCompanyList;
                                            // With several companies, a stored choice is looked up
                                            // in the list. If none is stored, the user picks one
                                            // on SelectCompanyActivity.
                                            if (Prefs.getCompanyIdSelect(SignUpPersonalPinActivity.this).equals("")) {
                                                intent = new Intent(SignUpPersonalPinActivity.this, SelectCompanyActivity.class);
                                                nextActivity(intent);
                                                finish();
                                            } else {
                                                // company_pos ends at the last matching index. With
                                                // a stored id "B" and the list A, B, C it becomes 1.
                                                // An id that isn't in the list leaves company_pos
                                                // unchanged, which is 0 on a fresh activity, so the
                                                // first company is selected.
                                                for (int i = 0; i < m_reqCompanyList.getCompany_list().size(); i++) {
                                                    if (Prefs.getCompanyIdSelect(SignUpPersonalPinActivity.this).equals(m_reqCompanyList.getCompany_list().get(i).getCompany_id())) {
                                                        company_pos = i;
                                                    }
                                                }
                                                Prefs.setCompanyId(SignUpPersonalPinActivity.this, m_reqCompanyList.getCompany_list().get(company_pos).getCompany_id());
                                                reqSelectCompany(Prefs.getDeviceToken(SignUpPersonalPinActivity.this), Prefs.getCompanyId(SignUpPersonalPinActivity.this), true);
                                            }
                                        }
                                    } else {
                                        dialogCreate.AlertError(m_reqCompanyList.getResult_desc(), getString(R.string.ok), new DialogInterface.OnClickListener() {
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

    /**
     * Request Select Company
     */
    public void reqSelectCompany(String authTokenHeader, String companyId, boolean isShowDialog) {
        if (Global.isNetworkOnline(this)) {
            serviceApi.showDialog(isShowDialog);
            J_SelectCompany jselectCompany = new J_SelectCompany();
            jselectCompany.setCompany_id(companyId);
            callselectCompany = serviceApi.callApi.reqSelectCompany(authTokenHeader, jselectCompany);
            callselectCompany
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<M_SelectCompany>() {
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
                        public void onNext(M_SelectCompany m_selectCompany) {
                            if (m_selectCompany != null) {
                                try {
                                    if (CheckResult.checkSuccess(m_selectCompany.getResult_code())) {
                                        // alert_type 0 means go on: show_popup asks for employee
                                        // info first, and otherwise the main screen opens. Types 1
                                        // to 4 send the user back to registration, and any other
                                        // value does nothing.
                                        if (m_selectCompany.getAlert_type() == 0) {
                                            if (m_selectCompany.isShow_popup()) {
                                                reqPersonalEmpInfo(Prefs.getDeviceToken(SignUpPersonalPinActivity.this), true);
                                            } else {
                                                intent = new Intent(SignUpPersonalPinActivity.this, MainActivity.class);
                                                nextActivity(intent);
                                                finish();
                                            }
                                       } else if (m_selectCompany.getAlert_type() == 1) {
                                            backToRegisSocialSelect(m_selectCompany);
                                        } else if (m_selectCompany.getAlert_type() == 2) {
                                            backToRegisSocialSelect(m_selectCompany);
                                        } else if (m_selectCompany.getAlert_type() == 3) {
                                            backToRegisSocialSelect(m_selectCompany);
                                        } else if (m_selectCompany.getAlert_type() == 4) {
                                            backToRegisSocialSelect(m_selectCompany);
                                        }

                                    } else {
                                        dialogCreate.AlertError(m_selectCompany.getResult_desc(), getString(R.string.ok), new DialogInterface.OnClickListener() {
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
    /**
     * Request Personal Emp Info
     */
    public void reqPersonalEmpInfo(String authTokenHeader, boolean isShowDialog) {
        if (Global.isNetworkOnline(this)) {
            serviceApi.showDialog(isShowDialog);

            callpersonalempinfo = serviceApi.callApi.reqPersonalEmpInfo(authTokenHeader);
            callpersonalempinfo
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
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
                        public void onNext(M_reqPersonalEmpInfo m_reqPersonalEmpInfo) {
                            if (m_reqPersonalEmpInfo != null) {
                                try {
                                    if (CheckResult.checkSuccess(m_reqPersonalEmpInfo.getResult_code())) {
                                        // The whole response goes to MainActivity as the
                                        // "show_popup" extra, so for putExtra to accept it the
                                        // model must be Serializable or Parcelable. A non-success
                                        // code leaves this screen as it is.
                                        intent = new Intent(SignUpPersonalPinActivity.this, MainActivity.class);
                                        intent.putExtra("show_popup",m_reqPersonalEmpInfo);
                                        Prefs.setCompanyFlag(SignUpPersonalPinActivity.this,false);
                                        nextActivity(intent);
                                        finish();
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
    /**
     * Asks the server about this device id. Only a success result acts: it opens the lock screen,
     * carrying lock_message and lock_second as the "msg" and "second" extras.
     */
    public void CheckLock(String device_id,boolean isShowDialog) {
        if (Global.isNetworkOnline(this)) {
            serviceApi.showDialog(isShowDialog);

            callCheckLock = serviceApi.callApi.reqCheckLock(device_id);
            callCheckLock
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<M_Check_Lock>() {
                        @Override
                        public void onCompleted() {
                            serviceApi.hideDialog();
                            unsubscribe();
                        }

                        @Override
                        public void onError(Throwable e) {
                            writeLog.LogE("CheckLock", e.getMessage());
                            serviceApi.hideDialog();
                            unsubscribe();
                        }

                        @Override
                        public void onNext(M_Check_Lock m_check_lock) {
                            if (m_check_lock != null) {
                                try {
                                    if (CheckResult.checkSuccess(m_check_lock.getResult_code())) {
                                        intent = new Intent(SignUpPersonalPinActivity.this, SignupPersonalPinLockActivity.class);
                                        intent.putExtra("msg",m_check_lock.getLock_message());
                                        intent.putExtra("second",m_check_lock.getLock_second());
                                        // NEW_TASK together with CLEAR_TOP makes the lock screen
                                        // replace any screens above an existing instance of it,
                                        // and finish removes this one.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        nextActivity(intent);
                                        finish();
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

    /*
    * Request ForgotPin
    * */
    public void reqGenForgotPinSocial(String authTokenHeader,String user_name,String device_id,boolean isShowDialog) {
        // The request is authorised by the device token header. The reply is checked only for an
        // expired token, and success or other result codes show nothing.
        if (Global.isNetworkOnline(this)) {
            serviceApi.showDialog(isShowDialog);

            final J_GenForgotPinSocial j_genForgotPinSocial = new J_GenForgotPinSocial();
            j_genForgotPinSocial.setUser_name(user_name);
            j_genForgotPinSocial.setDevice_code(device_id);

            callForgotPin = serviceApi.callApi.reqGenForgotPinSocial(authTokenHeader);
            callForgotPin
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<M_GenForgotPin>() {
                        @Override
                        public void onCompleted() {
                            serviceApi.hideDialog();
                            unsubscribe();
                        }

                        @Override
                        public void onError(Throwable e) {
                            writeLog.LogE("reqGenForgotPinSocial", e.getMessage());

                            serviceApi.hideDialog();
                            unsubscribe();
                        }

                        @Override
                        public void onNext(M_GenForgotPin m_genForgotPin) {
                            if (m_genForgotPin != null) {
                                try {
                                    // The boolean from checkSuccess is not used; this call matters
                                    // only for the TokenException it may throw.
                                    CheckResult.checkSuccess(m_genForgotPin.getResult_code());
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
