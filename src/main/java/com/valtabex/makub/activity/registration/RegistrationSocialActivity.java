/*
 * Runs an entry screen where a user signs in by email or Facebook, asks the backend about that
 * account and routes them into the PIN screens. onCreate inflates the binding, reads stored flags,
 * registers the Facebook login callback, records device details and applies the saved language.
 * The email button and the Facebook Graph callback both end in reqDefaultInfoSocial, which sends
 * device code, language and token, then on completion compares the login email with the stored
 * PIN-signup email to pick PinLogin or SignUpPersonalPinActivity. Fields such as device_id, email,
 * emailface and the Facebook name fields are filled by earlier steps and read by that completion
 * callback, so getAboutDevice must run before any request.
 */
package com.valtabex.makub.activity.registration;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gcm.GCMRegistrar;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.valtabex.makub.R;
import com.valtabex.makub.activity.BaseActivity;
import com.valtabex.makub.activity.signup.SignUpPersonalPinActivity;
import com.valtabex.makub.activity.signup.SignUpRegistrationActivity;
import com.valtabex.makub.custom.dialog.DialogSendEmpRequest;
import com.valtabex.makub.databinding.ActivityRegistrationSocialBinding;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.helper.LocaleHelper;
import com.valtabex.makub.helper.Prefs;
import com.valtabex.makub.helper.animated.RxSequenceAnimationBG;
import com.valtabex.makub.services.DialogCreate;
import com.valtabex.makub.services.Services;
import com.valtabex.makub.services.request.json.J_reqDefaultInfoSocial;
import com.valtabex.makub.services.response.model.M_reqDefaultInfoV2;
import com.valtabex.makub.services.writeLog;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Handles every button on this screen through one onClick switch, and owns the Facebook login
 * state for as long as the activity lives.
 */
public class RegistrationSocialActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = RegistrationSocialActivity.class.getSimpleName();
    /**
     * Created fresh in each onResume and stopped in onStop, so onStop relies on onResume having
     * run first.
     */
    private RxSequenceAnimationBG rxSequenceAnimation;
    DialogCreate dialogCreate;
    /**
     * Measured on the first layout pass after setView; the check methods move the logo up by half
     * of it, so before layout it is 0 and the logo does not move.
     */
    private int logoHeight;
    private String checkLanguage;
    private String emailRegis;
    /**
     * Read from Prefs in initialize; checkRequestEmp acts only when it equals "yes".
     */
    private String request_emp;
    private String device_code;
    private String facebook_login;
    ActivityRegistrationSocialBinding binding;
    Services serviceApi;
    Intent intent;

    /**
     * Holds the Observable built by the latest reqDefaultInfoSocial call; each call replaces it.
     */
    private Observable<M_reqDefaultInfoV2> callreqDefaultInfoSocial;
    /**
     * The fields id through name are filled by the Graph callback and later read by
     * reqDefaultInfoSocial's completion to store signup values and compare emails.
     */
    String id;
    String first_name;
    String last_name;
    String gender;
    String profileImg;
    String emailface;
    String name;
    private LoginButton login_button;
    /**
     * Stays empty until getAboutDevice stores the device id here, and every request body carries
     * this value.
     */
    private String device_id = "";
    private String token = "";
    private String id_Facebook = "";
    private String device_token;
    /**
     * Created in facebookLoginManager; onActivityResult forwards results to it, so it must exist
     * before any login result arrives.
     */
    private CallbackManager callbackManager;
    /**
     * Refreshed from Prefs on every request rather than kept in step with the language buttons.
     */
    private String language  = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_registration_social);
        // The binding must be inflated before this line because setListener, setLanguage, setView
        // and checkLanguage all reach views through it.
        initialize();
        getFacebookKeyHash();
        setListener();
        setLanguage();
        // Fills device_id and the stored device code that reqDefaultInfoSocial later sends.
        getAboutDevice();
        setGCMIntent();
        setView();
        // Runs after setLanguage so the highlighted language button matches the locale just
        // applied.
        checkLanguage();
    }

    public void initialize() {
        serviceApi = new Services(this);
        // These Prefs values are read once; the check methods call equals on them, so they rely on
        // Prefs returning non-null strings.
        id_Facebook = Prefs.getIdFacebookNew(this);
        facebook_login = Prefs.getFacebookLogin(this);
        request_emp = Prefs.getRequestEmp(this);
        dialogCreate = new DialogCreate(this);
        // Must run before any click on the Facebook button, because authFaceBook clicks the
        // LoginButton created here.
        facebookLoginManager();
        // Only logs the current Firebase token; requests send the token stored in Prefs instead.
        Log.e("firebase_id","initialize: "+ FirebaseInstanceId.getInstance().getToken());
    }

    private void setView() {
        // Also runs on every onResume, so text typed before leaving the screen is cleared on
        // return.
        binding.edtEmail.setText("");
        Global.hiddenKeyboard(this, binding.edtEmail);
        binding.spaceTop.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself so the height is read once per setView call; for
                // example a spaceTop of 400 px makes the check animations shift the logo by -200.
                binding.spaceTop.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                logoHeight = binding.spaceTop.getMeasuredHeight();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The help button has a listener but no case here, so its clicks fall through the switch
        // with no action.
        switch (v.getId()) {
            case R.id.btn_th :
                doBtnLangTh();
                break;
            case R.id.btn_en :
                doBtnLangEn();
                break;
            case R.id.btn_signup :
                doBtnSignup();
                break;
            case R.id.btn_login_social:
                checkOldAccount();
                break;
            case R.id.btn_facebook_login:
                authFaceBook();
                break;
        }
    }

    public void setListener() {
        binding.toolBar.btnTh.setOnClickListener(this);
        binding.toolBar.btnEn.setOnClickListener(this);
        binding.btnSignup.setOnClickListener(this);
        binding.btnLoginSocial.setOnClickListener(this);
        binding.btnHelpRegisSocial.setOnClickListener(this);
        binding.btnFacebookLogin.setOnClickListener(this);
    }

    /**
     * Builds a new dialog on each call and shows it at once.
     */
    private void openDialogSendRequest() {
        DialogSendEmpRequest dialogSendEmpRequest = new DialogSendEmpRequest(this);
        dialogSendEmpRequest.showDialog();
    }

    /**
     * When the stored flag is "yes", slides the logo up by half logoHeight over 500 ms at full
     * alpha, then opens SignUpPersonalPinActivity with request_emp set to "yes"; any other value
     * does nothing.
     */
    private void checkRequestEmp() {
        if(request_emp.equals("yes")){
            binding.rlLogo.animate()
                    .translationY(-logoHeight / 2)
                    .setDuration(500)
                    .alpha(1.0f)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            intent = new Intent(RegistrationSocialActivity.this, SignUpPersonalPinActivity.class);
                            intent.putExtra("request_emp","yes");
                            nextActivity(intent);
                        }
                    });
        }
    }

    /**
     * For any non-empty stored Facebook id, plays the same logo animation and then passes
     * have_IdFacebook as a boolean extra, which is always true here.
     */
    private void checkIdFacebook() {
        boolean have = true;
        if(!id_Facebook.equals("")){
            binding.rlLogo.animate()
                    .translationY(-logoHeight / 2)
                    .setDuration(500)
                    .alpha(1.0f)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            intent = new Intent(RegistrationSocialActivity.this, SignUpPersonalPinActivity.class);
                            intent.putExtra("have_IdFacebook",have);
                            nextActivity(intent);
                        }
                    });
        }
    }

    /**
     * For any non-empty stored Facebook login flag, plays the logo animation and then opens the
     * PIN signup screen with facebook_login set to "ok".
     */
    private void checkFacebookLogin() {
        if(!facebook_login.equals("")){
            binding.rlLogo.animate()
                    .translationY(-logoHeight / 2)
                    .setDuration(500)
                    .alpha(1.0f)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            intent = new Intent(RegistrationSocialActivity.this, SignUpPersonalPinActivity.class);
                            intent.putExtra("facebook_login","ok");
                            nextActivity(intent);
                        }
                    });
        }
    }

    /**
     * Any stored language other than "en" highlights the Thai button, so an unexpected code shows
     * as Thai.
     */
    private void checkLanguage() {
        checkLanguage = Prefs.getLanguage(this);
        if (checkLanguage.equals("en")) {
            binding.toolBar.btnEn.setBackgroundResource(R.drawable.bg_lang_black);
            // A resource id of 0 clears the background, leaving the other button as the only
            // highlighted one.
            binding.toolBar.btnTh.setBackgroundResource(0);
        } else {
            binding.toolBar.btnEn.setBackgroundResource(0);
            binding.toolBar.btnTh.setBackgroundResource(R.drawable.bg_lang_black);
        }
    }

    /**
     * Saves "en" before setLanguage so the locale is read back from Prefs; the texts end up
     * refreshed twice, once in setLanguage and once here.
     */
    private void doBtnLangEn() {
        binding.toolBar.btnEn.setBackgroundResource(R.drawable.bg_lang_black);
        binding.toolBar.btnTh.setBackgroundResource(0);
        Prefs.setLanguage(this, "en");
        setLanguage();
        setTextChangeLanguage();
    }

    /**
     * Mirror of doBtnLangEn for "th": highlights Thai, stores the code, then reapplies the locale
     * and texts.
     */
    private void doBtnLangTh() {
        binding.toolBar.btnEn.setBackgroundResource(0);
        binding.toolBar.btnTh.setBackgroundResource(R.drawable.bg_lang_black);
        Prefs.setLanguage(this, "th");
        setLanguage();
        setTextChangeLanguage();
    }

    /**
     * Opens the registration screen through BaseActivity's nextActivity without any extras.
     */
    private void doBtnSignup() {
        intent = new Intent(this, SignUpRegistrationActivity.class);
        nextActivity(intent);
    }

    /**
     * Does nothing when no language is stored; otherwise "en" selects English and any other value
     * selects Thai, and the texts are reloaded after the locale call so they are read from the new
     * resources.
     */
    private void setLanguage() {
        if (Prefs.getLanguage(RegistrationSocialActivity.this) != null) {
            if(Prefs.getLanguage(this).equals("en")){
                LocaleHelper.setLocale(this, "en");
                setTextChangeLanguage();
            } else {
                LocaleHelper.setLocale(this, "th");
                setTextChangeLanguage();
            }
        }
    }

    /**
     * Every visible label is set again from resources, so a label added to the layout must also be
     * added here to follow a language change.
     */
    private void setTextChangeLanguage() {
        binding.edtEmail.setHint(getString(R.string.registration_email));
        binding.tvWelcome.setText(getString(R.string.registration_title));
        binding.btnHelpRegisSocial.setText(R.string.registration_help);
        binding.btnLoginSocial.setText(R.string.registration_login);
        binding.otherLoginText.setText(R.string.other_login_text);
        binding.tvSignup.setText(getString(R.string.registration_signup));
        binding.btnSignup.setText(getString(R.string.registration_signup_button));
    }

    boolean isEmailValid(CharSequence email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Shared with the completion callback, which compares it with the stored PIN-signup email.
     */
    String email = "";
    private void checkOldAccount() {
        email = binding.edtEmail.getText().toString();
        if(email.equals("")) {
            dialogCreate.AlertError(getResources().getString(R.string.email_isEmpty), getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    binding.edtEmail.setText("");
                    Global.hiddenKeyboard(RegistrationSocialActivity.this, binding.edtEmail);
                    dialogCreate.DialogDismiss();
                }
            });
        } else if(!isEmailValid(email)){
            dialogCreate.AlertError(getResources().getString(R.string.email_invalid), getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    binding.edtEmail.setText("");
                    Global.hiddenKeyboard(RegistrationSocialActivity.this, binding.edtEmail);
                    dialogCreate.DialogDismiss();
                }
            });
        } else if(!Prefs.getEmailSignup(this).equals("")){
            email = Prefs.getEmailSignup(this);
            reqDefaultInfoSocial(email, "email_login", true);
        } else {
            // Rereads the field, which gives the same text already held in email at the start of
            // this method.
            email = binding.edtEmail.getText()
                    .toString();
            reqDefaultInfoSocial(email, "email_login", true);
        }
    }

    /**
     * Logs the build fields, stores the device id and the GCM registration id, reads the app
     * version name, then publishes these values to Global and Prefs.
     */
    private void getAboutDevice() {
        String manufacturer = Build.MANUFACTURER;
        String model        = Build.MODEL;
        String brand        = Build.BRAND;
        String product      = Build.PRODUCT;
        writeLog.LogD("getAboutDevice", "manufacturer : " + manufacturer);
        writeLog.LogD("getAboutDevice", "model : " + model);
        writeLog.LogD("getAboutDevice", "brand : " + brand);
        writeLog.LogD("getAboutDevice", "product : " + product);
        device_id = Settings.System.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        Prefs.setDeviceCode(this, device_id);
        // Kept in the token field only; the request body takes its token from Prefs.
        token = GCMRegistrar.getRegistrationId(getApplicationContext());
        PackageInfo pInfo = null;
        try {
            // Looks up this app's own package to get its version name.
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = pInfo.versionName;

        Global.DEVICE_BRAND = model;
        Global.DEVICE_MODEL = manufacturer;
        Global.DEVICE_OS = Build.VERSION.RELEASE;
        Global.VERSION_APP = version;


        // Persisted so later reads through Prefs see the same values as Global.
        Prefs.setAppVersion(this, version);
        Prefs.setDeviceModel(this, Global.DEVICE_BRAND);
        Prefs.setDeviceOsVersion(this, Global.DEVICE_OS);
    }

    private void setGCMIntent() {
    }

    /**
     * For any non-empty stored registration email, plays the logo animation, opens the PIN signup
     * screen with email_login set to "ok", then finishes this screen so Back does not return to
     * it.
     */
    private void checkEmailRegis() {
        if(!Prefs.getEmailRegis(this).equals("")){
            binding.rlLogo.animate()
                    .translationY(-logoHeight / 2)
                    .setDuration(500)
                    .alpha(1.0f)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            intent = new Intent(RegistrationSocialActivity.this, SignUpPersonalPinActivity.class);
                            intent.putExtra("email_login","ok");
                            nextActivity(intent);
                            finish();
                        }
                    });
        }
    }

    /**
     * Same as checkEmailRegis, but it is keyed on the stored signup email instead.
     */
    private void checkEmailSignUp() {
        if(!Prefs.getEmailSignup(this).equals("")){
            binding.rlLogo.animate()
                    .translationY(-logoHeight / 2)
                    .setDuration(500)
                    .alpha(1.0f)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            intent = new Intent(RegistrationSocialActivity.this, SignUpPersonalPinActivity.class);
                            intent.putExtra("email_login","ok");
                            nextActivity(intent);
                            finish();
                        }
                    });
        }
    }
    /**
     * Initialises the SDK and builds a LoginButton that is not added to any layout here; it exists
     * only so authFaceBook can trigger login by clicking it.
     */
    public void facebookLoginManager(){
        FacebookSdk.sdkInitialize(this);
        login_button = new LoginButton(this);
        callbackManager = CallbackManager.Factory.create();
        login_button.setReadPermissions("user_friends");
        login_button.setReadPermissions("public_profile");
        login_button.setReadPermissions("email");
        login_button.setReadPermissions("user_birthday");
        login_button.setReadPermissions("user_photos");
        // Logs out a cached profile so the next login starts a new session.
        Profile profile = Profile.getCurrentProfile();
        if (profile != null) {
            LoginManager lm = LoginManager.getInstance();
            if (lm != null) {
                lm.logOut();
            }
        }
        // Registers on the LoginManager singleton; results reach this callback only through
        // callbackManager in onActivityResult.
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(final LoginResult loginResult) {
                        // The lambda runs when the async Graph call returns. getString throws
                        // JSONException for a missing key, so if "gender" is absent, id is already
                        // saved but the email is never read and no backend request is sent.
                        GraphRequest request = GraphRequest.newMeRequest(
                                loginResult.getAccessToken(),
                                (jsonObject, response) -> {
                                    JSONObject json = response.getJSONObject();
                                    try {
                                        if(json != null) {
                                            id = json.getString("id");
                                            Prefs.setIdFacebookNew(RegistrationSocialActivity.this,id);
                                            first_name = json.getString("first_name");
                                            last_name = json.getString("last_name");
                                            gender = json.getString("gender");
                                            emailface = json.getString("email");
                                            name = json.getString("name");
                                            profileImg = "http://graph.facebook.com/"+id+"/picture?type=large";
                                            Prefs.setFirstnameFacebookNew(RegistrationSocialActivity.this,first_name);
                                            Prefs.setLastnameFacebookNew(RegistrationSocialActivity.this,last_name);
                                            Prefs.setEmailFacebookNew(RegistrationSocialActivity.this,emailface);
                                            // Sends the Facebook id, not an email, as the auth
                                            // value, with type facebook_login so the completion
                                            // callback compares emailface.
                                            reqDefaultInfoSocial(id, "facebook_login", true);
                                            Log.e("response: ", "onCompleted");
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                });
                        // The fields listed here must cover every key read with getString above,
                        // or that read throws.
                        Bundle parameters = new Bundle();
                        parameters.putString("fields", "id,name,first_name,last_name,email,gender,birthday"); // Parámetros que pedimos a facebook
                        request.setParameters(parameters);
                        request.executeAsync();

                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onError(FacebookException e) {
                        e.printStackTrace();
                        Log.e("Error: ", e.toString());
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding the Facebook SDK never receives the login result and onSuccess
        // never fires.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Starts Facebook login through the off-screen button made in facebookLoginManager.
     */
    private void authFaceBook() {
        login_button.performClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setView();
        rxSequenceAnimation = new RxSequenceAnimationBG(getResources(), binding.imgBgSocial);
        rxSequenceAnimation.start();
        if (AccessToken.getCurrentAccessToken() != null) {
            LoginManager.getInstance().logOut();
            Log.e("facebook","log out");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the animation started in the latest onResume.
        rxSequenceAnimation.stop();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Takes a SHA digest of each signing certificate of the named package, Base64-encodes it with
     * flags 0 and logs it. Both lookup and algorithm failures are ignored, so nothing is logged
     * then.
     */
    private void getFacebookKeyHash(){
        PackageInfo info;
        try {
            info = getPackageManager().getPackageInfo("com.valtabex.makub", PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String something = new String(Base64.encode(md.digest(), 0));
                Log.d("KeyHash:", something);
            }
        } catch (PackageManager.NameNotFoundException e1) {
        } catch (NoSuchAlgorithmException e) {
        }
    }

    /**
     * Sends nothing at all when offline, with no dialog or message. Otherwise it builds the body
     * from device_id, the stored language and the stored Firebase token. The authUsernameHeader is
     * an email or a Facebook id depending on type. Work runs on the io scheduler and the callbacks
     * run on the main thread.
     */
    final void reqDefaultInfoSocial(String authUsernameHeader, String type, boolean isShowDialog){
        if(Global.isNetworkOnline(this)){
            serviceApi.showDialog(isShowDialog);
            language = Prefs.getLanguage(this);
            device_token  = Prefs.getTokenFirebase(this);
            J_reqDefaultInfoSocial j_reqDefaultInfoSocial = new J_reqDefaultInfoSocial();
            j_reqDefaultInfoSocial.setDevice_code(device_id);
            j_reqDefaultInfoSocial.setDevice_language(language);
            j_reqDefaultInfoSocial.setDevice_token(device_token);
            callreqDefaultInfoSocial = serviceApi.callApi.reqDefaultInfoSocial(authUsernameHeader, j_reqDefaultInfoSocial);
            callreqDefaultInfoSocial.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<M_reqDefaultInfoV2>() {
                        // Starts true, onNext sets it true and onError sets it false; onCompleted
                        // shows "Login Fail" when it is false.
                        boolean have = true;

                        @Override
                        public void onCompleted() {
                            serviceApi.hideDialog();
                            Log.e(TAG, "onCompleted: "+!Prefs.getEmailSignUpPIN(RegistrationSocialActivity.this).equals(""));
                            Log.e(TAG, "onCompleted");
                            if(have) {
                                if (type.equals("facebook_login")) {
                                    if (!Prefs.getEmailSignUpPIN(RegistrationSocialActivity.this).equals("")) {
                                        // emailface is set by the Graph callback before it calls
                                        // this method, so it holds the Facebook email here.
                                        if (emailface.equals(Prefs.getEmailSignUpPIN(RegistrationSocialActivity.this))) {
                                            Intent intent = new Intent(RegistrationSocialActivity.this, PinLogin.class);
                                            startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(RegistrationSocialActivity.this, SignUpPersonalPinActivity.class);
                                            intent.putExtra("facebook_login", "yes");
                                            Log.e("intent ", "yes");
                                            RegistrationSocialActivity.this.startActivity(intent);
                                        }
                                    } else {
                                        Intent intent = new Intent(RegistrationSocialActivity.this, SignUpPersonalPinActivity.class);
                                        intent.putExtra("facebook_login", "yes");
                                        Log.e("intent ", "yes");
                                        RegistrationSocialActivity.this.startActivity(intent);
                                        // The new screen is created only after this callback
                                        // returns, so these values are in Prefs by the time it
                                        // starts.
                                        Prefs.setIdFacebookSignup(RegistrationSocialActivity.this, id);
                                        Prefs.setFirstnameFacebookSignup(RegistrationSocialActivity.this, first_name);
                                        Prefs.setLastnameFacebookSignup(RegistrationSocialActivity.this, last_name);
                                        Prefs.setEmailFacebookSignup(RegistrationSocialActivity.this, emailface);
                                    }
                                } else if (type.equals("email_login")) {
                                    if (!Prefs.getEmailSignUpPIN(RegistrationSocialActivity.this).equals("")) {
                                        // email holds what checkOldAccount sent, which may be the
                                        // stored signup email instead of the typed text.
                                        if (email.equals(Prefs.getEmailSignUpPIN(RegistrationSocialActivity.this))) {
                                            Intent intent = new Intent(RegistrationSocialActivity.this, PinLogin.class);
                                            startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(RegistrationSocialActivity.this, SignUpPersonalPinActivity.class);
                                            intent.putExtra("email_login", "yes");
                                            Log.e("intent ", "yes");
                                            RegistrationSocialActivity.this.startActivity(intent);
                                        }
                                    } else {
                                        Intent intent = new Intent(RegistrationSocialActivity.this, SignUpPersonalPinActivity.class);
                                        intent.putExtra("email_login", "yes");
                                        Log.e("intent ", "yes");
                                        RegistrationSocialActivity.this.startActivity(intent);
                                        // Saving the email makes the next checkOldAccount send
                                        // this stored address instead of whatever is typed.
                                        Prefs.setEmailSignup(RegistrationSocialActivity.this, email);
                                    }
                                }
                            } else {
                                Toast.makeText(RegistrationSocialActivity.this,"Login Fail",Toast.LENGTH_LONG).show();
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e(TAG,"Error : "+e.getMessage());
                            Log.e(TAG,"Error : "+e.getLocalizedMessage());
                            have = false;
                            serviceApi.hideDialog();
                            Toast.makeText(RegistrationSocialActivity.this,"Login Fail",Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(RegistrationSocialActivity.this, SignUpPersonalPinActivity.class);
                            intent.putExtra("facebook_login", "yes");
                            Log.e("intent ", "yes");
                            RegistrationSocialActivity.this.startActivity(intent);
                        }

                        @Override
                        public void onNext(M_reqDefaultInfoV2 m_requestDefaultInfo) {
                            Log.e("ingo", new Gson().toJson(m_requestDefaultInfo));
                            have = true;
                        }
                    });
        }
    }
}
