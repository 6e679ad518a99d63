/*
 * Drives a four-digit PIN pad that logs the user in and, when the server demands a reset, sets a
 * new PIN. Digits fill pinCode through setPin. At four digits, Authenticate sends device details,
 * and on success reqLogin encrypts pinCode with the returned AES key and prepares the login call,
 * which Authenticate then subscribes. A wrong PIN clears the pad and runs CheckLock, success opens
 * MainActivity, and a reset flag sets isNewPin so that taps feed setPinCreate. That flow takes the
 * new PIN twice, then ChangePin sends the old and new PINs encrypted; countPin is shared by both
 * flows.
 */
package com.valtabex.makub.activity.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Toast;

import com.google.android.gcm.GCMRegistrar;
import com.valtabex.makub.R;
import com.valtabex.makub.activity.BaseActivity;
import com.valtabex.makub.activity.BaseApplication;
import com.valtabex.makub.activity.main.MainActivity;
import com.valtabex.makub.activity.registration.RegistrationActivity;
import com.valtabex.makub.custom.dialog.DialogConfirmCustom;
import com.valtabex.makub.databinding.ActivityLoginBinding;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.helper.Prefs;
import com.valtabex.makub.interface_listener.OnCreateListener;
import com.valtabex.makub.services.AESEngine;
import com.valtabex.makub.services.APPConfig;
import com.valtabex.makub.services.CheckResult;
import com.valtabex.makub.services.DialogCreate;
import com.valtabex.makub.services.TokenException;
import com.valtabex.makub.services.request.json.J_Authenticate;
import com.valtabex.makub.services.request.json.J_ChangePin;
import com.valtabex.makub.services.request.json.J_Forget_Pin;
import com.valtabex.makub.services.request.json.J_Login;
import com.valtabex.makub.services.response.model.M_Authenticate;
import com.valtabex.makub.services.response.model.M_Check_Lock;
import com.valtabex.makub.services.response.model.M_Forget_Pin;
import com.valtabex.makub.services.response.model.M_Login;
import com.valtabex.makub.services.response.model.M_Result;
import com.valtabex.makub.services.writeLog;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Keypad taps arrive in onClick and are routed by isNewPin. Network calls subscribe on the io
 * scheduler and deliver on the main thread, so their handlers can change the binding directly.
 */
public class LoginActivity extends BaseActivity implements OnCreateListener,View.OnClickListener {

    /**
     * Views of activity_login; assigned in onCreate before any other method touches it.
     */
    ActivityLoginBinding binding;
    private static final String TAG = "LoginActivity";

    /**
     * Created while the activity is constructed on the main thread, so every postDelayed runnable
     * here runs on the UI thread, each after a 200 ms pause that lets the last digit be seen
     * first.
     */
    final Handler handler = new Handler();
    /**
     * Digits entered in the current pass, from 0 to 4, shared by login entry and both PIN-creation
     * passes. Reaching 4 locks the digit keys and makes delete a no-op until a reset method sets
     * it back to 0.
     */
    private int countPin = 0;
    /**
     * Login PIN digits as a string. It is not cleared when the reset flow starts, so ChangePin can
     * later send it as the old PIN.
     */
    private String pinCode = "";
    /**
     * First entry of the new PIN; kept across a failed confirmation so that only the confirmation
     * is retyped.
     */
    private String pinCreate = "";
    /**
     * Second entry of the new PIN, compared with pinCreate once four digits are in.
     */
    private String pinConfirm = "";

    private DialogCreate dialogCreate;

    private String key_aes = "";
    /**
     * Read from the launching intent; when true, setView shows the pin_head title.
     */
    private boolean first_flag;
    /**
     * Prepared by reqLogin inside Authenticate's flatMap and subscribed in that chain's onNext
     * when code 0 arrives. Code 0 only comes from reqLogin, so it is assigned before it is read.
     */
    Observable<M_Login> callLoginApi;
    private Observable<M_Authenticate> callAuthApi;
    private Observable<M_Check_Lock> callCheckLockApi;
    /**
     * False means digits go to setPin for login. It turns true when a login reply carries the
     * reset flag, and from then on digits and delete go to the creation methods; nothing here sets
     * it back.
     */
    boolean isNewPin = false;
    /**
     * False during the first creation pass and true during confirmation. It is set once the first
     * four digits are in, and clearPinCreate does not reset it.
     */
    private boolean isPinConfirm = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        // Extras are read before setView because setView checks first_flag.
        getBundleExtras();
        init();
        setView();
        setListener();
    }

    //Get Value From Another Activity
    private void getBundleExtras() {
        // Without extras, key_aes stays empty and first_flag stays false.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            key_aes = extras.getString("key_aes");
            first_flag = extras.getBoolean("first_flag");
        }
    }

    @Override
    public void init() {
        // Shared alert builder used by backToRegistration, reqBackToRegistration and ForgetPin.
        dialogCreate = new DialogCreate(this);
    }

    @Override
    public void setView() {

        if(first_flag){
            binding.tvPinHead.setText(getResources().getString(R.string.pin_head));
        }

        binding.btnForgetPin.setVisibility(View.VISIBLE);
        binding.tvAppVersion.setText(getResources().getString(R.string.app_version) + " " + APP_VERSION);
    }

    @Override
    public void setListener() {

        // One listener serves every key; onClick tells them apart by comparing the clicked view.
        binding.num0.setOnClickListener(this);
        binding.num1.setOnClickListener(this);
        binding.num2.setOnClickListener(this);
        binding.num3.setOnClickListener(this);
        binding.num4.setOnClickListener(this);
        binding.num5.setOnClickListener(this);
        binding.num6.setOnClickListener(this);
        binding.num7.setOnClickListener(this);
        binding.num8.setOnClickListener(this);
        binding.num9.setOnClickListener(this);

        binding.btnDelete.setOnClickListener(this);

        binding.btnForgetPin.setOnClickListener(this);
    }

    /**
     * Delete and forget-PIN are left clickable, but delete does nothing while a full entry is
     * being handled.
     */
    private void setPinClickable(boolean isClick) {
        binding.num0.setClickable(isClick);
        binding.num1.setClickable(isClick);
        binding.num2.setClickable(isClick);
        binding.num3.setClickable(isClick);
        binding.num4.setClickable(isClick);
        binding.num5.setClickable(isClick);
        binding.num6.setClickable(isClick);
        binding.num7.setClickable(isClick);
        binding.num8.setClickable(isClick);
        binding.num9.setClickable(isClick);
    }

    /**
     * Adds one digit to the login PIN and lights the matching dot. When countPin is already 4 no
     * case matches, so extra taps change nothing. Example: with pinCode "123" and countPin 3,
     * tapping 7 lights dot 4, makes pinCode "1237" and countPin 4, which starts authentication.
     */
    private void setPin(int numPos) {
        // Any earlier wrong-PIN notice is hidden as soon as a new digit is typed.
        binding.llPinError.setVisibility(View.INVISIBLE);

        switch (countPin) {
            case 0: {
                binding.imgPin1Select.setVisibility(View.VISIBLE);
                pinCode += numPos;
                countPin++;
                break;
            }
            case 1: {
                binding.imgPin2Select.setVisibility(View.VISIBLE);
                pinCode += numPos;
                countPin++;
                break;
            }
            case 2: {
                binding.imgPin3Select.setVisibility(View.VISIBLE);
                pinCode += numPos;
                countPin++;
                break;
            }
            case 3: {
                binding.imgPin4Select.setVisibility(View.VISIBLE);
                pinCode += numPos;
                countPin++;
                break;
            }
        }

        if (countPin == 4) {
            // Keys are locked so no fifth digit can be typed while the PIN is sent; clearPin or
            // createNewPin unlocks them again.
            setPinClickable(false);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Only a registered device authenticates. With no registration stored, the
                    // keys stay locked and countPin stays 4.
                    if (Prefs.getRegistration(LoginActivity.this) != null) {
                        // The ANDROID_ID setting serves as the device code sent to the server.
                        String device_id = Settings.System.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                        Authenticate(device_id, Prefs.getLanguage(LoginActivity.this),true);
                    }
                }
            }, 200);
        }
    }

    /**
     * Removes the last login digit and hides its dot by first decrementing countPin and then
     * trimming pinCode to that many characters. Example: pinCode "123" with countPin 3 becomes
     * countPin 2, dot 3 hidden, pinCode "12". At countPin 0 the count stays 0 and pinCode is set
     * to empty.
     */
    private void delPin() {
        // A full entry is being handled, so delete waits for the next pass.
        if (countPin == 4)
            return;

        if (countPin > 0)
            countPin--;

        switch (countPin) {
            case 0: {
                binding.imgPin1Select.setVisibility(View.GONE);
                pinCode = "";
                break;
            }
            case 1: {
                binding.imgPin2Select.setVisibility(View.GONE);
                pinCode = pinCode.substring(0, 1);
                break;
            }
            case 2: {
                binding.imgPin3Select.setVisibility(View.GONE);
                pinCode = pinCode.substring(0, 2);
                break;
            }
            case 3: {
                binding.imgPin4Select.setVisibility(View.GONE);
                pinCode = pinCode.substring(0, 3);
                break;
            }
        }
    }

    /**
     * Resets the login entry after a wrong PIN: the keys are unlocked, the count and digits are
     * emptied, and all four dots are hidden.
     */
    final void clearPin() {
        setPinClickable(true);
        countPin = 0;
        pinCode = "";
        binding.imgPin1Select.setVisibility(View.GONE);
        binding.imgPin2Select.setVisibility(View.GONE);
        binding.imgPin3Select.setVisibility(View.GONE);
        binding.imgPin4Select.setVisibility(View.GONE);
    }

    //Create New Pin
    final void createNewPin() {//create new pin
        // Switches the screen from dots to four digit boxes and starts a pass of new-PIN entry. It
        // is called once when the reset flag arrives, and again with isPinConfirm true to begin
        // confirmation. pinCode, pinCreate and pinConfirm are left as they are.
        setPinClickable(true);
        countPin = 0;

        binding.imgPin1Select.setVisibility(View.GONE);
        binding.imgPin2Select.setVisibility(View.GONE);
        binding.imgPin3Select.setVisibility(View.GONE);
        binding.imgPin4Select.setVisibility(View.GONE);

        // INVISIBLE rather than GONE keeps the dot images' space in the layout while the text
        // boxes are shown.
        binding.imgPin1.setVisibility(View.INVISIBLE);
        binding.imgPin2.setVisibility(View.INVISIBLE);
        binding.imgPin3.setVisibility(View.INVISIBLE);
        binding.imgPin4.setVisibility(View.INVISIBLE);

        binding.tvPin1Create.setVisibility(View.VISIBLE);
        binding.tvPin2Create.setVisibility(View.VISIBLE);
        binding.tvPin3Create.setVisibility(View.VISIBLE);
        binding.tvPin4Create.setVisibility(View.VISIBLE);

        binding.tvPin1Create.setText("");
        binding.tvPin2Create.setText("");
        binding.tvPin3Create.setText("");
        binding.tvPin4Create.setText("");

        binding.pin1Line.setVisibility(View.VISIBLE);
        binding.pin2Line.setVisibility(View.VISIBLE);
        binding.pin3Line.setVisibility(View.VISIBLE);
        binding.pin4Line.setVisibility(View.VISIBLE);

        // The header tells which pass is running: entering the new PIN or confirming it.
        if (!isPinConfirm) {
            binding.tvPinHead.setText(getResources().getString(R.string.pin_new));
        } else {
            binding.tvPinHead.setText(getResources().getString(R.string.pin_confirm));
        }
    }

    /**
     * Adds a digit to pinCreate in the first pass, or to pinConfirm in the second, and writes it
     * into the matching box. Confirmation digits are replaced by "*" 200 ms later, while
     * first-pass digits stay visible.
     */
    private void setPinCreate(final int numPos) {
        binding.llPinError.setVisibility(View.INVISIBLE);

        switch (countPin) {
            case 0: {
                binding.tvPin1Create.setText("" + numPos);
                if (!isPinConfirm) {
                    pinCreate += numPos;
                } else {
                    pinConfirm += numPos;
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.tvPin1Create.setText("*");
                        }
                    }, 200);
                }

                countPin++;
                break;
            }
            case 1: {
                binding.tvPin2Create.setText("" + numPos);
                if (!isPinConfirm) {
                    pinCreate += numPos;
                } else {
                    pinConfirm += numPos;
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.tvPin2Create.setText("*");
                        }
                    }, 200);
                }
                countPin++;
                break;
            }
            case 2: {
                binding.tvPin3Create.setText("" + numPos);
                if (!isPinConfirm) {
                    pinCreate += numPos;
                } else {
                    pinConfirm += numPos;
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.tvPin3Create.setText("*");
                        }
                    }, 200);
                }
                countPin++;
                break;
            }
            case 3: {
                binding.tvPin4Create.setText("" + numPos);
                if (!isPinConfirm) {
                    pinCreate += numPos;
                } else {
                    pinConfirm += numPos;
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.tvPin4Create.setText("*");
                        }
                    }, 200);
                }
                countPin++;
                break;
            }
        }

        // A full first pass flips to confirmation; a full second pass compares the two entries.
        if (countPin == 4) {
            setPinClickable(false);

            // After 200 ms, createNewPin clears the boxes and unlocks the keys for the
            // confirmation pass.
            if (!isPinConfirm) {
                isPinConfirm = true;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        createNewPin();
                    }
                }, 200);
            } else {
                binding.llPinError.setVisibility(View.VISIBLE);
                // Example: pinCreate "1234" and pinConfirm "1234" show the success notice and send
                // the change, while "1234" against "1243" shows the error and clears only the
                // confirmation.
                if (pinCreate.equals(pinConfirm)) {
                    binding.imgPinCorrect.setImageResource(R.drawable.img_normal_icon);
                    binding.tvPinCorrect.setTextColor(ContextCompat.getColor(this, R.color.colorMaKub_light));
                    binding.tvPinCorrect.setText(getResources().getString(R.string.pin_success));

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Both PINs are encrypted with the key saved from the login reply;
                                // old_pin is the PIN typed at login. If encryption throws, the
                                // trace is printed and no change request is sent.
                                String old_pin = new AESEngine(Prefs.getKeyAES(LoginActivity.this)).encrypt(pinCode);
                                String new_pin = new AESEngine(Prefs.getKeyAES(LoginActivity.this)).encrypt(pinConfirm);

                                //Update User PIN
                                ChangePin(Prefs.getDeviceToken(LoginActivity.this), old_pin, new_pin,true);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 200);
                } else {
                    binding.imgPinCorrect.setImageResource(R.drawable.img_miss_icon);
                    binding.tvPinCorrect.setText(getResources().getString(R.string.pin_error));
                    // The boxes are cleared after 200 ms with isPinConfirm still true, so the user
                    // retypes only the confirmation against the same pinCreate.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            clearPinCreate();
                        }
                    }, 200);
                }
            }
        }
    }

    /**
     * Removes the last digit of whichever new-PIN string is active and blanks its box, using the
     * same decrement-then-trim steps as delPin. During confirmation, pinCreate is never touched.
     */
    private void delPinCreate() {
        // A full entry is being handled, so delete waits for the next pass.
        if (countPin == 4)
            return;
        // A delete also hides a success or mismatch notice left from the previous pass.
        binding.llPinError.setVisibility(View.INVISIBLE);
        if (countPin > 0)
            countPin--;

        switch (countPin) {
            case 0: {
                binding.tvPin1Create.setText("");
                if (!isPinConfirm) {
                    pinCreate = "";
                } else {
                    pinConfirm = "";
                }
                break;
            }
            case 1: {
                binding.tvPin2Create.setText("");
                if (!isPinConfirm) {
                    pinCreate = pinCreate.substring(0, 1);

                } else {
                    pinConfirm = pinConfirm.substring(0, 1);
                }
                break;
            }
            case 2: {
                binding.tvPin3Create.setText("");
                if (!isPinConfirm) {
                    pinCreate = pinCreate.substring(0, 2);
                } else {
                    pinConfirm = pinConfirm.substring(0, 2);
                }
                break;
            }
            case 3: {
                binding.tvPin4Create.setText("");
                if (!isPinConfirm) {
                    pinCreate = pinCreate.substring(0, 3);
                } else {
                    pinConfirm = pinConfirm.substring(0, 3);
                }
                break;
            }
        }

    }

    /**
     * Empties only the confirmation: pinConfirm and the four boxes are reset, while pinCreate and
     * isPinConfirm are kept.
     */
    private void clearPinCreate() {
        setPinClickable(true);
        countPin = 0;
        pinConfirm = "";

        binding.tvPin1Create.setText("");
        binding.tvPin2Create.setText("");
        binding.tvPin3Create.setText("");
        binding.tvPin4Create.setText("");
    }

    /**
     * Asks for confirmation before a reset request. The first listener only closes the dialog; the
     * second sends ForgetPin with the stored token and user ID plus the ANDROID_ID device code,
     * then closes it.
     */
    private void onClickForgetPin() {
        final DialogConfirmCustom dialogConfirm = new DialogConfirmCustom(this, "forgetpin");
        dialogConfirm.showDialog(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogConfirm.dialogDismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String device_id = Settings.System.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                ForgetPin(Prefs.getDeviceToken(LoginActivity.this), Prefs.getUserID(LoginActivity.this), device_id,true);

                dialogConfirm.dialogDismiss();
            }
        });
    }

    /**
     * Each digit key goes to the login or the creation handler according to isNewPin, and delete
     * is routed the same way. Delete and forget-PIN taps are also reported as analytics events.
     */
    @Override
    public void onClick(View v) {
        if (v.equals(binding.num0)) {
            if (!isNewPin)
                setPin(0);
            else
                setPinCreate(0);
        } else
        if (v.equals(binding.num1)) {
            if (!isNewPin)
                setPin(1);
            else
                setPinCreate(1);
        } else if (v.equals(binding.num2)) {
            if (!isNewPin)
                setPin(2);
            else
                setPinCreate(2);
        } else if (v.equals(binding.num3)) {
            if (!isNewPin)
                setPin(3);
            else
                setPinCreate(3);
        } else if (v.equals(binding.num4)) {
            if (!isNewPin)
                setPin(4);
            else
                setPinCreate(4);
        } else if (v.equals(binding.num5)) {
            if (!isNewPin)
                setPin(5);
            else
                setPinCreate(5);
        } else if (v.equals(binding.num6)) {
            if (!isNewPin)
                setPin(6);
            else
                setPinCreate(6);
        } else if (v.equals(binding.num7)) {
            if (!isNewPin)
                setPin(7);
            else
                setPinCreate(7);
        } else if (v.equals(binding.num8)) {
            if (!isNewPin)
                setPin(8);
            else
                setPinCreate(8);
        } else if (v.equals(binding.num9)) {
            if (!isNewPin)
                setPin(9);
            else
                setPinCreate(9);
        } else if (v.equals(binding.btnDelete)) {
            BaseApplication.analyticTrackEvent(this,"Screen2Delete");
            if (!isNewPin)
                delPin();
            else
                delPinCreate();
        } else if (v.equals(binding.btnForgetPin)) {
            BaseApplication.analyticTrackEvent(this,"Screen2ForgetPin");
            onClickForgetPin();
        }
    }


    //Check User's Expire Time | Check Delete Record
    private void backToRegistration(final M_Authenticate mAuthenticate) {
        // On LICENSE_EXPIRED, the alert's button wipes the stored company, user, device and
        // registration values and reopens registration. Otherwise a delete flag only shows the
        // delete message, and any other failure shows nothing here.
        if (mAuthenticate.getResult_code().equals(APPConfig.LICENSE_EXPIRED)) {
            dialogCreate.AlertError(mAuthenticate.getResult_desc(), getString(R.string.check_expire_button), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //Clear User's Data
                    Prefs.setCompanyCode(LoginActivity.this, null);
                    Prefs.setUserID(LoginActivity.this, null);
                    Prefs.setDeviceID(LoginActivity.this, null);
                    Prefs.setDeviceCode(LoginActivity.this, null);
                    Prefs.setRegistration(LoginActivity.this, null);
                    // finish() drops this screen, so it is not kept behind registration once the
                    // stored data is wiped.
                    finish();
                    Intent i = new Intent(LoginActivity.this, RegistrationActivity.class);
                    nextActivity(i);
                }
            });
        } else {

            if(mAuthenticate.isDelete_flag()){
                dialogCreate.AlertError(mAuthenticate.getDelete_message(), getString(R.string.check_expire_button), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
            }

        }
    }

    /**
     * Asks the server whether the device is locked; called after each wrong PIN. A success result
     * with the lock flag opens LockLoginActivity with the server's message and lock seconds, and
     * this screen finishes. An unlocked success or a failing result code does nothing, a null
     * reply shows the timeout dialog, and a TokenException shows the token-expired dialog.
     * Offline, no request is made.
     */
    public void CheckLock(String device_id, boolean isShowDialog) {

        if (Global.isNetworkOnline(this)) {
            serviceApi.showDialog(isShowDialog);

            Observable<M_Check_Lock> callCheckLockApi = serviceApi.callApi.reqCheckLock(device_id);
            callCheckLockApi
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
                            serviceApi.hideDialog();
                            writeLog.LogE(TAG, e.getMessage());
                            unsubscribe();
                        }

                        @Override
                        public void onNext(M_Check_Lock mCheckLock) {

                            if (mCheckLock != null) {
                                try {
                                    if (CheckResult.checkSuccess(mCheckLock.getResult_code())) {
                                        if (mCheckLock.isLock_flag()) {
                                            Intent i = new Intent(LoginActivity.this, LockLoginActivity.class);
                                            i.putExtra("msg", mCheckLock.getLock_message());
                                            i.putExtra("second", mCheckLock.getLock_second());
                                            i.setFlags(
                                                    Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                                            Intent.FLAG_ACTIVITY_NEW_TASK);
                                            nextActivity(i);
                                            finish();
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

    /**
     * Runs the login as two chained requests. The default-info request's flatMap turns its reply
     * into a code: 0 after reqLogin has prepared callLoginApi, or -1 when a failure was handled by
     * reqBackToRegistration or a dialog. Only a 0 makes onNext subscribe callLoginApi, whose reply
     * is mapped again: 1 for success, 0 for a rejected PIN, -1 for a reset or a handled error.
     * Offline, nothing happens and the keys stay locked.
     */
    public void Authenticate(final String device_code, final String language, boolean isShowDialog) {

        if (Global.isNetworkOnline(this)) {
            serviceApi.showDialog(isShowDialog);
            J_Authenticate reqDefaultInfo = new J_Authenticate();
            reqDefaultInfo.setDevice_code(device_code);
            reqDefaultInfo.setDevice_language(language);
            // The GCM registration id goes in as the device token.
            reqDefaultInfo.setDevice_token(GCMRegistrar.getRegistrationId(getApplicationContext()));

            callAuthApi = serviceApi.callApi.reqDefaultInfo(Prefs.getCompanyCode(this), Prefs.getUserID(this),reqDefaultInfo);
            callAuthApi
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<M_Authenticate, Observable<Integer>>() {
                        @Override
                        public Observable<Integer> call(final M_Authenticate mAuthenticate) {

                            Observable<Integer> intAuth;

                            if (mAuthenticate != null) {
                                try {
                                    // A TokenException from the result check is shown as a
                                    // token-expired dialog and ends the chain with -1.
                                    if (CheckResult.checkSuccess(mAuthenticate.getResult_code()))
                                        intAuth = reqLogin(mAuthenticate);
                                    else
                                        intAuth = reqBackToRegistration(mAuthenticate);

                                } catch (TokenException e) {
                                    e.printStackTrace();
                                    showTokenExpireDialog();
                                    intAuth = Observable.just(-1);
                                }

                            } else {
                                showTimeOutDialog();
                                intAuth = Observable.just(-1);
                            }

                            return intAuth;
                        }
                    })
                    .subscribe(new Subscriber<Integer>() {

                        @Override
                        public void onCompleted() {
                            serviceApi.hideDialog();
                            unsubscribe();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Any failure of the default-info request or its mapping shows a short
                            // toast as well as the log entry.
                            Toast.makeText(getBaseContext(), "error", Toast.LENGTH_SHORT).show();
                            serviceApi.hideDialog();
                            writeLog.LogE(TAG, e.getMessage());
                            unsubscribe();
                        }

                        @Override
                        public void onNext(final Integer intAuth) {
                            // Any code other than 0 stops here; the -1 cases have already shown
                            // their dialogs or changed the screen.
                            if (intAuth == 0)
                                callLoginApi
                                        .flatMap(new Func1<M_Login, Observable<Integer>>() {
                                            @Override
                                            public Observable<Integer> call(M_Login mLogin) {
                                                Observable<Integer> intLogin;
                                                if (mLogin != null) {
                                                    try {
                                                        if (CheckResult.checkSuccess(mLogin.getResult_code())) {
                                                            // The key and token are saved before the reset
                                                            // check, so a later ChangePin can encrypt with the
                                                            // key and authenticate with the token.
                                                            Prefs.setKeyAES(LoginActivity.this, mLogin.getKey_aes());
                                                            Prefs.setDeviceToken(LoginActivity.this, mLogin.getToken());
                                                            // A reset answer switches the keypad to creation
                                                            // mode. pinCode is kept as the old PIN, and -1 ends
                                                            // the login chain without opening the main screen.
                                                            if (mLogin.isReset_flag()) { //isForget Pin
                                                                isNewPin = true;
                                                                createNewPin();
                                                                intLogin = Observable.just(-1);
                                                            } else
                                                                intLogin = Observable.just(1);


                                                        } else
                                                            intLogin = Observable.just(0);
                                                    } catch (TokenException e) {
                                                        e.printStackTrace();
                                                        showTokenExpireDialog();
                                                        intLogin = Observable.just(-1);
                                                    }


                                                } else {
                                                    showTimeOutDialog();
                                                    intLogin = Observable.just(-1);
                                                }
                                                return intLogin;
                                            }
                                        })
                                        .subscribe(new Subscriber<Integer>() {
                                            @Override
                                            public void onCompleted() {
                                                serviceApi.hideDialog();
                                                unsubscribe();
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                serviceApi.hideDialog();
                                                writeLog.LogE(TAG, e.getMessage());
                                                unsubscribe();
                                            }

                                            @Override
                                            public void onNext(Integer intLogin) {
                                                serviceApi.hideDialog();
                                                // Code -1 has no case here, because the reset or
                                                // error was already handled in the mapping.
                                                switch (intLogin) {
                                                    case 0: {
                                                        //PIN is incorrect
                                                        clearPin();
                                                        binding.llPinError.setVisibility(View.VISIBLE);
                                                        // The stored device ID, not the ANDROID_ID code, is
                                                        // sent when checking for a lock after a failed
                                                        // attempt.
                                                        CheckLock(Prefs.getDeviceID(LoginActivity.this),false);
                                                        break;
                                                    }
                                                    case 1: {
                                                        //Success
                                                        Intent i = new Intent(LoginActivity.this, MainActivity.class);
                                                        // Clearing the task makes MainActivity the only
                                                        // screen, so back does not return to the PIN pad.
                                                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                        nextActivity(i);
                                                        finish();
                                                        break;
                                                    }
                                                }
                                            }
                                        });
                        }
                    });
        }
    }

    //Login
    public Observable<Integer> reqLogin(final M_Authenticate response) {

        // Builds the login call without subscribing it. The PIN is encrypted with the key_aes from
        // the authenticate reply and passed beside a J_Login body of device details, and the chain
        // is stored in callLoginApi with io and main-thread schedulers. The returned 0 tells
        // Authenticate to subscribe it. If encryption throws, the trace is printed and pinResult
        // stays null, which is still passed on.
        String pinResult = null;
        // The device ID comes from the authenticate reply rather than from stored preferences.
        String device_id = response.getDevice_id();
        String device_token = GCMRegistrar.getRegistrationId(getApplicationContext());
        int device_type = 1;
        String device_os_version = Global.DEVICE_OS;
        String app_version = APP_VERSION;
        // Model and brand are joined with one space, so a model "M" and brand "B" give "M B".
        String device_model = Global.DEVICE_MODEL + " " + Global.DEVICE_BRAND;

        try {
            pinResult = new AESEngine(response.getKey_aes()).encrypt(pinCode);
        } catch (Exception e) {
            e.printStackTrace();
        }

        J_Login jLogin = new J_Login();
        jLogin.setDevice_id(device_id);
        jLogin.setDevice_token(device_token);
        jLogin.setDevice_type(device_type);
        jLogin.setDevice_os_version(device_os_version);
        jLogin.setApp_version(app_version);
        jLogin.setDevice_model(device_model);

        callLoginApi = serviceApi.callApi.reqLogin(Prefs.getCompanyCode(LoginActivity.this), Prefs.getUserID(LoginActivity.this), pinResult, jLogin)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        return Observable.just(0);
    }

    /**
     * Handles a failed authenticate reply. With a delete flag, the delete message is shown first
     * and backToRegistration runs when its button is pressed; otherwise backToRegistration runs at
     * once. It always returns -1, so Authenticate sends no login.
     */
    public Observable<Integer> reqBackToRegistration(final M_Authenticate response) {

        if (response.isDelete_flag()) {
            dialogCreate.AlertError(response.getDelete_message(), getString(R.string.check_expire_button), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    backToRegistration(response);
                }
            });
        } else {
            backToRegistration(response);
        }
        return Observable.just(-1);
    }

    /**
     * Sends the encrypted old and new PINs with the device token. On a success code, MainActivity
     * opens without task-clearing flags and this screen finishes. A failing code changes nothing,
     * so the keys stay locked. A null reply shows the timeout dialog and a TokenException the
     * token-expired dialog. Offline, no request is made.
     */
    public void ChangePin(String device_token, String old_pin, String new_pin, boolean isShowDialog) {

        if (Global.isNetworkOnline(this)) {
            serviceApi.showDialog(isShowDialog);

            J_ChangePin jChangePin = new J_ChangePin();
            jChangePin.setOld_pin(old_pin);
            jChangePin.setNew_pin(new_pin);

            Observable<M_Result> callApi = serviceApi.callApi.reqChangePin(device_token, jChangePin);
            callApi
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<M_Result>() {
                        @Override
                        public void onCompleted() {
                            serviceApi.hideDialog();
                            unsubscribe();
                        }

                        @Override
                        public void onError(Throwable e) {
                            serviceApi.hideDialog();
                            writeLog.LogE(TAG, e.getMessage());
                            unsubscribe();
                        }

                        @Override
                        public void onNext(M_Result mResult) {
                            if (mResult != null) {
                                try {
                                    if (CheckResult.checkSuccess(mResult.getResult_code())) {
                                        Intent i = new Intent(LoginActivity.this, MainActivity.class);
                                        nextActivity(i);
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
     * Requests a PIN reset for the stored company, the given user name and the device code,
     * authorised by the device token. A success code shows the server's message in an alert whose
     * button only closes it, and the PIN pad itself is left unchanged. Null and token failures
     * show the same dialogs as the other requests, and offline nothing is sent.
     */
    public void ForgetPin(String device_token, String user_name, String device_code,boolean isShowDialog) {

        if (Global.isNetworkOnline(this)) {
            serviceApi.showDialog(isShowDialog);

            J_Forget_Pin jForgetPin = new J_Forget_Pin();
            jForgetPin.setUser_name(user_name);
            jForgetPin.setDevice_code(device_code);
            jForgetPin.setCompany_code(Prefs.getCompanyCode(this));

            Observable<M_Forget_Pin> callApi = serviceApi.callApi.reqForgetPin(device_token, jForgetPin);
            callApi
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<M_Forget_Pin>() {
                        @Override
                        public void onCompleted() {
                            serviceApi.hideDialog();
                            unsubscribe();
                        }

                        @Override
                        public void onError(Throwable e) {
                            serviceApi.hideDialog();
                            writeLog.LogE(TAG, e.getMessage());
                            unsubscribe();
                        }

                        @Override
                        public void onNext(M_Forget_Pin mForgetPin) {
                            if (mForgetPin != null) {
                                try {
                                    if (CheckResult.checkSuccess(mForgetPin.getResult_code())) {

                                        dialogCreate.AlertError(mForgetPin.getMessage(), getString(R.string.check_expire_button), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                            }
                                        });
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

}
