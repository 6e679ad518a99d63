/*
 * Runs the first screen. On create it checks the launch intent, lays out the view, applies the
 * saved language, records device details and then asks the server for the app version check. A
 * successful version reply leads to splashScreen. That method goes straight to LoginActivity when
 * a company code is already stored; otherwise it slides the logo up and reveals the language, form
 * and register panels. Tapping confirm with both fields filled sends the company code, user ID and
 * device data to the authenticate call. On success those values are saved to Prefs and
 * LoginActivity opens with the returned key and first-login flag.
 */
package com.valtabex.makub.activity.registration;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.gcm.GCMRegistrar;
import com.valtabex.makub.R;
import com.valtabex.makub.activity.BaseActivity;
import com.valtabex.makub.activity.BaseApplication;
import com.valtabex.makub.activity.login.LoginActivity;
import com.valtabex.makub.databinding.ActivityRegistrationBinding;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.helper.LocaleHelper;
import com.valtabex.makub.helper.Prefs;
import com.valtabex.makub.helper.animated.RxSequenceAnimationBG;
import com.valtabex.makub.interface_listener.OnCreateListener;
import com.valtabex.makub.services.CheckResult;
import com.valtabex.makub.services.DialogCreate;
import com.valtabex.makub.services.Services;
import com.valtabex.makub.services.TokenException;
import com.valtabex.makub.services.request.json.J_AppVersion;
import com.valtabex.makub.services.request.json.J_Authenticate;
import com.valtabex.makub.services.response.model.M_AppVersion;
import com.valtabex.makub.services.response.model.M_Authenticate;
import com.valtabex.makub.services.writeLog;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegistrationActivity extends BaseActivity implements OnCreateListener, View.OnClickListener {

    private static final String TAG = "RegistrationActivity";

    /**
     * Generated view binding, set first in onCreate. Every view access goes through it, so it must
     * be assigned before the setup calls run.
     */
    private ActivityRegistrationBinding binding;
    /**
     * Background animation. It is recreated and started on each onResume and stopped in onStop,
     * and the delete-flag dialog path also stops it before leaving.
     */
    private RxSequenceAnimationBG rxSequenceAnimation;
    /**
     * ANDROID_ID read by getAboutDevice. doBtnConfirm sends it as the device code, so it stays
     * null until that setup step has run.
     */
    private String device_id;
    /**
     * Measured height of spaceTop, captured after the first layout pass. It is 0 until layout
     * finishes, and slideToAbove moves the logo up by half of it.
     */
    private int logoHeight;
    private DialogCreate dialogCreate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_registration);

        // init may call finish when the intent carries EXIT. Returning here skips view setup and
        // the network request for an activity that is already closing.
        init();
        if (isFinishing()) {
            return;
        }
        setView();
        setListener();
        setLanguage();
        getAboutDevice();
        setGCMIntent();

        // The version check comes last. Its success path is the only route to splashScreen, so the
        // form stays hidden until the server replies.
        reqAppVersion(Services.root_type, "ANDROID", APP_VERSION, true);

    }

    public void init() {
        // An EXIT extra set to true closes this screen at once. finish only marks the activity,
        // which is why onCreate checks isFinishing afterwards.
        if (getIntent().getBooleanExtra("EXIT", false)) {
            finish();
        }

        dialogCreate = new DialogCreate(this);
    }

    public void setView() {
        // The height is only known after layout, so a one-shot global layout listener reads it.
        // The listener removes itself first so that later layouts do not overwrite the value.
        binding.spaceTop.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.spaceTop.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                logoHeight = binding.spaceTop.getMeasuredHeight();
            }
        });
    }

    public void setListener() {
        binding.btnLangEn.setOnClickListener(this);
        binding.btnLangTh.setOnClickListener(this);
        binding.btnConfirm.setOnClickListener(this);
        binding.btnRegist.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each case logs an analytics event before acting. The register case only logs.
        switch (v.getId()) {
            case R.id.btn_lang_en:
                BaseApplication.analyticTrackEvent(this, "Screen1ENButton");
                doBtnLangEn();
                break;

            case R.id.btn_lang_th:
                BaseApplication.analyticTrackEvent(this,"Screen1THButton");
                doBtnLangTh();
                break;

            case R.id.btn_confirm:
                BaseApplication.analyticTrackEvent(this, "Screen1StartButton");
                doBtnConfirm();
                break;
            case R.id.btn_regist:
                BaseApplication.analyticTrackEvent(this, "Screen1Register");
                break;
        }
    }

    private void doBtnLangEn() {
        // Highlights the English button and clears the Thai button's background. It then saves the
        // choice so that setLanguage reloads the texts in English.
        binding.btnLangEn.setBackgroundResource(R.drawable.bg_lang_black);
        binding.btnLangTh.setBackgroundResource(0);
        Prefs.setLanguage(this, "en");
        setLanguage();
    }

    private void doBtnLangTh() {
        // Mirror of doBtnLangEn: Thai is highlighted and stored, and the texts reload in Thai.
        binding.btnLangEn.setBackgroundResource(0);
        binding.btnLangTh.setBackgroundResource(R.drawable.bg_lang_black);
        Prefs.setLanguage(this, "th");
        setLanguage();
    }

    private void doBtnConfirm() {
        // Hides any earlier error before the new attempt; Authenticate shows it again when the
        // server rejects the result.
        binding.llRegError.setVisibility(View.INVISIBLE);
        // isEmpty is true only when both fields hold text, so nothing is sent while either one is
        // blank.
        if (isEmpty()) {
            Authenticate(this, device_id, Prefs.getLanguage(this), binding.edtCompanyCode.getText().toString(), binding.edtId.getText().toString(), true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh animation object is made on every resume, replacing the one stopped in onStop.
        rxSequenceAnimation = new RxSequenceAnimationBG(getResources(), binding.imgBg);
        rxSequenceAnimation.start();

    }

    @Override
    protected void onStop() {
        super.onStop();
        rxSequenceAnimation.stop();
    }

    private void setLanguage() {
        // Any stored value other than "th", including "en", falls back to English.
        if (Prefs.getLanguage(this).equals("th")) {
            LocaleHelper.setLocale(this, "th");
            this.setTextChangeLanguage();
        } else {
            LocaleHelper.setLocale(this, "en");
            this.setTextChangeLanguage();
        }
    }

    /**
     * Changing the locale does not refresh texts already on screen, so each hint and label is read
     * again from resources in the new locale.
     */
    private void setTextChangeLanguage() {
        binding.edtCompanyCode.setHint(getResources().getString(R.string.reg_company_code));
        binding.edtId.setHint(getResources().getString(R.string.reg_user_id));
        binding.tvStart.setText(getResources().getString(R.string.reg_btn_start));
        binding.tvCorrect.setText(getResources().getString(R.string.reg_error));
        binding.tvRegist.setText(getResources().getString(R.string.reg_regist));
        binding.btnRegist.setText(Global.underlineText(getResources().getString(R.string.reg_regist_2)));
    }

    private void splashScreen() {
        // A stored company code means this device registered before, so the user goes straight to
        // login and this screen closes. Otherwise the registration form is revealed.
        if (Prefs.getCompanyCode(this) != null) {
            Intent i = new Intent(RegistrationActivity.this, LoginActivity.class);
            nextActivity(i);
            finish();
        } else {
            slideToAbove();
        }
    }

    public void slideToAbove() {
        // translationY uses integer division: with logoHeight 301 the logo moves up 150 pixels.
        // The three panels stay hidden until the 300 ms animation ends.
        binding.rlLogo.animate()
                .translationY(-logoHeight / 2)
                .setDuration(300)
                .alpha(1.0f)
                .setListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        binding.rlLanguage.setVisibility(View.VISIBLE);
                        binding.rlBottom.setVisibility(View.VISIBLE);
                        binding.rlRegist.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void getAboutDevice() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String brand = Build.BRAND;
        String product = Build.PRODUCT;

        writeLog.LogD("getAboutDevice", "manufacturer : " + manufacturer);
        writeLog.LogD("getAboutDevice", "model : " + model);
        writeLog.LogD("getAboutDevice", "brand : " + brand);
        writeLog.LogD("getAboutDevice", "product : " + product);

        // This ID identifies the device to the server in Authenticate.
        device_id = Settings.System.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        //Get version name
        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = pInfo.versionName;

        // These static Global fields keep their values after this activity finishes.
        Global.DEVICE_BRAND = model;
        Global.DEVICE_MODEL = manufacturer;
        Global.DEVICE_OS = Build.VERSION.RELEASE;
        Global.VERSION_APP = version;

        // Shows APP_VERSION, the same value sent in the version check, rather than the versionName
        // read above.
        binding.tvAppVersion.setText(getResources().getString(R.string.app_version) + " " + APP_VERSION);
    }

    private void setGCMIntent() {
    }

    /**
     * Returns true only when both the company code and the user ID are non-empty; doBtnConfirm
     * uses it to gate the request.
     */
    private boolean isEmpty() {
        return !binding.edtCompanyCode.getText().toString().equals("") && !binding.edtId.getText().toString().equals("");
    }

    /**
     * When offline, the method returns without calling splashScreen, and the user can only exit.
     */
    public void reqAppVersion(String server_type, String mobile_type, String current_version, boolean isShowDialog) {
        if (!Global.isNetworkOnline(this)) {
            dialogCreate.AlertError(getString(R.string.connection_lost), getString(R.string.check_expire_button), getErrorDialogOnClick("exit"));
            return;
        }
        // ShowDialog
        serviceApi.showDialog(isShowDialog);

        J_AppVersion reqAppVersion = new J_AppVersion();
        reqAppVersion.setCurrent_version(current_version);
        reqAppVersion.setMobile_type(mobile_type);
        reqAppVersion.setServer_type(server_type);
        Observable<M_AppVersion> callApi = serviceApi.callApi.reqAppVersion(reqAppVersion);
        // The request runs on the io scheduler and its results are delivered on the main thread,
        // so the callbacks may touch views and dialogs.
        callApi.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<M_AppVersion>() {
                    @Override
                    public void onCompleted() {
                        serviceApi.hideDialog();
                        this.unsubscribe();
                    }

                    @Override
                    public void onError(Throwable e) {
                        serviceApi.hideDialog();
                        writeLog.LogE("reqAppVersion", e.getMessage());
                        dialogCreate.AlertError(getString(R.string.service_timeout), getString(R.string.check_expire_button), getErrorDialogOnClick("exit"));
                        this.unsubscribe();
                    }

                    @Override
                    public void onNext(final M_AppVersion mAppVersion) {
                        // A null body is treated like a timeout and offers only the exit button.
                        if (mAppVersion != null) {
                            try {
                                // Only a successful result code continues. A TokenException thrown
                                // by the check shows the expired message with an exit button
                                // instead.
                                if (CheckResult.checkSuccess(mAppVersion.getResult_code())) {
                                    if (mAppVersion.isShow_dialog()) {
                                        dialogCreate.AlertError(mAppVersion.getMessage(), getString(R.string.check_expire_button), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // A force_update of 1 opens the update link, then
                                                // ends the activity and the whole process. Any other
                                                // value continues to splashScreen once the message
                                                // is dismissed.
                                                if (mAppVersion.getForce_update() == 1) {
                                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mAppVersion.getUpdate_link())));
                                                    finish();
                                                    System.exit(0);
                                                } else {
                                                    splashScreen();
                                                }
                                            }
                                        });
                                    } else {
                                        splashScreen();
                                    }
                                }
                            } catch (TokenException e) {
                                dialogCreate.AlertError(getString(R.string.check_expire_message), getString(R.string.check_expire_button), getErrorDialogOnClick("exit"));
                                e.printStackTrace();
                            }
                        } else {
                            dialogCreate.AlertError(getString(R.string.service_timeout), getString(R.string.check_expire_button), getErrorDialogOnClick("exit"));
                        }
                    }
                });
    }

    public void Authenticate(Context mContext, String device_code, String language, final String companyCode, final String userID, boolean isShowDialog) {
        // When offline, the method returns without showing a dialog or an error.
        if (!Global.isNetworkOnline(this)) {
            return;
        }
        // ShowDialog
        serviceApi.showDialog(isShowDialog);

        J_Authenticate reqDefaultInfo = new J_Authenticate();
        reqDefaultInfo.setDevice_code(device_code);
        reqDefaultInfo.setDevice_language(language);
        // The device token is the GCM registration ID obtained from GCMRegistrar for this
        // application context.
        reqDefaultInfo.setDevice_token(GCMRegistrar.getRegistrationId(getApplicationContext()));

        // Company code and user ID travel as separate call arguments, outside the request body.
        Observable<M_Authenticate> callApi = serviceApi.callApi.reqDefaultInfo(companyCode, userID, reqDefaultInfo);
        callApi.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<M_Authenticate>() {
                    @Override
                    public void onCompleted() {
                        serviceApi.hideDialog();
                        this.unsubscribe();
                    }

                    @Override
                    public void onError(Throwable e) {
                        serviceApi.hideDialog();
                        writeLog.LogE("authenticate", e.getMessage());
                        this.unsubscribe();
                    }

                    @Override
                    public void onNext(final M_Authenticate mAuthenticate) {
                        if (mAuthenticate != null) {
                            try {
                                if (CheckResult.checkSuccess(mAuthenticate.getResult_code())) {
                                    // These Prefs values are saved before any navigation. The
                                    // stored company code is what lets splashScreen skip this
                                    // screen on the next launch.
                                    Prefs.setCompanyCode(RegistrationActivity.this, companyCode);
                                    Prefs.setUserID(RegistrationActivity.this, userID);
                                    Prefs.setDeviceID(RegistrationActivity.this, mAuthenticate.getDevice_id());
                                    Prefs.setDeviceCode(RegistrationActivity.this, mAuthenticate.getDevice_code());
                                    Prefs.setRegistration(RegistrationActivity.this, "yes");

                                    // When delete_flag is set, the server message must be
                                    // acknowledged before moving on. Both branches pass the same
                                    // key_aes and first_flag extras to LoginActivity.
                                    if (mAuthenticate.isDelete_flag()) {
                                        dialogCreate.AlertError(mAuthenticate.getDelete_message(), getString(R.string.check_expire_button), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                rxSequenceAnimation.stop();
                                                Intent i = new Intent(RegistrationActivity.this, LoginActivity.class);
                                                i.putExtra("key_aes", mAuthenticate.getKey_aes());
                                                i.putExtra("first_flag", mAuthenticate.isFirst_flag());
                                                nextActivity(i);
                                                finish();
                                            }
                                        });
                                    } else {
                                        Intent i = new Intent(RegistrationActivity.this, LoginActivity.class);
                                        i.putExtra("key_aes", mAuthenticate.getKey_aes());
                                        i.putExtra("first_flag", mAuthenticate.isFirst_flag());
                                        nextActivity(i);
                                        finish();
                                    }
                                } else {
                                    // On a failed result, the delete message appears only when the
                                    // flag is set and the text is not empty. In either case both
                                    // fields are cleared and the error row is shown.
                                    if (mAuthenticate.isDelete_flag() && Global.isStringNotEmpty(mAuthenticate.getDelete_message())) {
                                        dialogCreate.AlertError(mAuthenticate.getDelete_message(), getString(R.string.check_expire_button), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                            }
                                        });
                                    }
                                    binding.edtCompanyCode.setText("");
                                    binding.edtId.setText("");
                                    binding.llRegError.setVisibility(View.VISIBLE);
                                }
                            } catch (TokenException e) {
                                dialogCreate.AlertError(getString(R.string.check_expire_message), getString(R.string.check_expire_button), getErrorDialogOnClick("exit"));
                                e.printStackTrace();
                            }
                        } else {
                            // A null response gets the same timeout dialog with exit as the
                            // version check.
                            dialogCreate.AlertError(getString(R.string.service_timeout), getString(R.string.check_expire_button), getErrorDialogOnClick("exit"));
                        }
                    }
                });
    }

}
