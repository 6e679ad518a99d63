/*
 * Runs a three-stage PIN change on the shared login layout. The user first types the current
 * four-digit PIN, which is encrypted and checked by the server, then types a new PIN, then types
 * it again to confirm. onClick sends each digit to setPin while isNewPin is false and to
 * setPinCreate afterwards, while countPin tracks the position within the current four-slot entry
 * and is reset between stages. The current PIN stays in pinCode through every stage because
 * ChangePin later encrypts it as the old PIN next to the confirmed new one. Server calls run on a
 * new thread and deliver their results on the main thread, where they drive the next stage, a lock
 * check, or a return with RESULT_OK.
 */
package com.valtabex.makub.activity.main_menu;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.valtabex.makub.R;
import com.valtabex.makub.activity.BaseActivity;
import com.valtabex.makub.activity.signup.SignupPersonalPinLockActivity;
import com.valtabex.makub.databinding.ActivityLoginBinding;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.helper.Prefs;
import com.valtabex.makub.interface_listener.OnCreateListener;
import com.valtabex.makub.services.AESEngine;
import com.valtabex.makub.services.CheckResult;
import com.valtabex.makub.services.DialogCreate;
import com.valtabex.makub.services.TokenException;
import com.valtabex.makub.services.request.json.J_ChangePin;
import com.valtabex.makub.services.response.model.M_Check_Lock;
import com.valtabex.makub.services.response.model.M_Result;
import com.valtabex.makub.services.response.model.M_Validate_Pin;
import com.valtabex.makub.services.writeLog;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChangePasswordActivity extends BaseActivity implements OnCreateListener, View.OnClickListener {

    private static final String TAG = ChangePasswordActivity.class.getSimpleName();

    private ActivityLoginBinding binding;
    private DialogCreate dialogCreate;

    /**
     * Created while the activity is built on the main thread, so every delayed Runnable below runs
     * on the UI thread and can touch the binding directly.
     */
    final Handler handler = new Handler();

    /**
     * Number of digits typed in the current stage, from 0 to 4. Reaching 4 disables the keypad and
     * starts that stage's follow-up step, and both delete handlers refuse to act at 4.
     */
    private int countPin = 0;
    /**
     * Current PIN digits as text; for example, pressing 1, 2, 3, 4 builds "1234". The value is
     * kept after validation so that ChangePin can send it, encrypted, as the old PIN.
     */
    private String pinCode = "";
    /**
     * First entry of the new PIN. clearPinCreate keeps it, so after a mismatch only the
     * confirmation has to be typed again.
     */
    private String pinCreate = "";
    /**
     * Second entry of the new PIN, compared with pinCreate when its fourth digit arrives.
     */
    private String pinConfirm = "";
    private String key_aes = "";

    /**
     * Switches onClick from the old-PIN stage to the new-PIN stages. It is set only after the
     * server reports that the current PIN is not wrong.
     */
    private boolean isNewPin = false;
    /**
     * False while the first new PIN is typed and true while it is confirmed. createNewPin reads it
     * to pick the heading, and setPinCreate reads it to pick which string to fill.
     */
    private boolean isPinConfirm = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the login layout, which setView then retitles for changing the PIN. The binding
        // must be assigned before init, setView and setListener run, because the last two use it.
        binding  = DataBindingUtil.setContentView(this, R.layout.activity_login);
        init();
        setView();
        setListener();
    }

    //load resources that will be used by all methods of this Activity.
    @Override
    public void init() {
        dialogCreate = new DialogCreate(this);
    }

    //set some properties of view
    @Override
    public void setView() {
        binding.topMenu.setVisibility(View.VISIBLE);
        binding.includeTopMenu.tvTitleName.setText(getResources().getString(R.string.pin_change_head));
        binding.tvPinHead.setText(getResources().getString(R.string.pin_change_head2));
    }

    //set pin button that has onClick method
    @Override
    public void setListener() {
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

        binding.includeTopMenu.btnBack.setOnClickListener(this);
    }

    //enable or disable the number buttons
    private void setPinClickable(boolean isClick){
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

    //Check number of pin (pin 1 - 4)
    private void setPin(int numPos){
        // Any error left from an earlier wrong attempt is hidden as soon as a new digit is typed.
        binding.llPinError.setVisibility(View.INVISIBLE);

        // Each branch shows the dot for the next slot and appends the digit; appending an int to a
        // String adds its decimal text, so numPos 7 adds "7". Once countPin is 4 no branch
        // matches, so further presses change nothing.
        if(countPin == 0){
            binding.imgPin1Select.setVisibility(View.VISIBLE);
            pinCode += numPos;
            countPin += 1;
        } else if(countPin == 1){
            binding.imgPin2Select.setVisibility(View.VISIBLE);
            pinCode += numPos;
            countPin += 1;
        } else if(countPin == 2){
            binding.imgPin3Select.setVisibility(View.VISIBLE);
            pinCode += numPos;
            countPin += 1;
        } else if(countPin == 3){
            binding.imgPin4Select.setVisibility(View.VISIBLE);
            pinCode += numPos;
            countPin += 1;
        }

        //All 4 digits entered
        //send the current pin for validation
        if( countPin == 4){
            // Disabling the keypad keeps more digits out while the request runs; clearPin or
            // createNewPin turn it back on.
            setPinClickable(false);
            // The 200 ms delay lets the fourth dot appear before the request and its progress
            // dialog start.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (Prefs.getRegistration(ChangePasswordActivity.this) != null) {
                        try {
                            // The PIN is encrypted with the stored AES key before ValidatePin
                            // sends it together with the device token.
                            AESEngine engine = new AESEngine(Prefs.getKeyAES(ChangePasswordActivity.this));
                            String pinEncrypt = engine.encrypt(pinCode);
                            ValidatePin(Prefs.getDeviceToken(ChangePasswordActivity.this), pinEncrypt, true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            },200);
        }
    }

    //delete the last pin digit when user presses the delete button
    private void delPin(){
        // A full entry is being handled, so delete waits for the next pass.
        if(countPin == 4){
            return;
        }
        // This guard keeps countPin from going below 0 when delete is pressed on an empty entry.
        if(countPin > 0) {
            countPin -= 1;
        }

        // After the decrement, countPin equals the number of digits kept, so the slot at that
        // index is hidden and pinCode is cut to that length. For example, going from 3 digits,
        // "123" becomes "12".
        if(countPin == 0){
            binding.imgPin1Select.setVisibility(View.GONE);
            pinCode = "";
        }else if(countPin == 1){
            binding.imgPin2Select.setVisibility(View.GONE);
            pinCode = pinCode.substring(0, 1);
        }else if(countPin == 2){
            binding.imgPin3Select.setVisibility(View.GONE);
            pinCode = pinCode.substring(0, 2);
        }else if(countPin == 3){
            binding.imgPin4Select.setVisibility(View.GONE);
            pinCode = pinCode.substring(0, 3);
        }
    }

    //clear pin
    private void clearPin(){
        // Empties the old-PIN entry and re-enables the keypad that setPin disabled at four digits.
        setPinClickable(true);
        countPin = 0;
        pinCode = "";
        binding.imgPin1Select.setVisibility(View.GONE);
        binding.imgPin2Select.setVisibility(View.GONE);
        binding.imgPin3Select.setVisibility(View.GONE);
        binding.imgPin4Select.setVisibility(View.GONE);
    }

    //Prepare the screen for entering the new pin or the confirm pin.
    private void createNewPin(){
        // pinCode is left untouched here because ChangePin needs it later; only the slot counter
        // starts again.
        setPinClickable(true);
        countPin = 0;
        binding.imgPin1Select.setVisibility(View.GONE);
        binding.imgPin2Select.setVisibility(View.GONE);
        binding.imgPin3Select.setVisibility(View.GONE);
        binding.imgPin4Select.setVisibility(View.GONE);

        // Swaps the dot images for underlined text slots, which setPinCreate fills with digits.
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

        // show Head screen when comfirm pin
        if(!isPinConfirm){
            binding.tvPinHead.setText(getResources().getString(R.string.pin_new));
        }else{
            binding.tvPinHead.setText(getResources().getString(R.string.pin_confirm));
        }
    }

    //Check number of pin when create pin success
    //DelayHandler for 200 millisecond and call API to change new pin
    private void setPinCreate(int numPos){
        binding.llPinError.setVisibility(View.INVISIBLE);

        // In both new-PIN passes the typed digit is shown in its slot. During confirmation it is
        // replaced by "*" 200 ms later, while during the first pass it stays visible.
        if(countPin == 0){
            binding.tvPin1Create.setText(""+numPos);
            if(!isPinConfirm){
                pinCreate += numPos;
            } else{
                pinConfirm += numPos;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.tvPin1Create.setText("*");
                    }
                },200);
            }
            countPin += 1;
        } else if(countPin == 1){
            binding.tvPin2Create.setText(""+numPos);
            if(!isPinConfirm){
                pinCreate += numPos;
            } else{
                pinConfirm += numPos;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.tvPin2Create.setText("*");
                    }
                },200);
            }
            countPin += 1;
        } else if(countPin == 2){
            binding.tvPin3Create.setText(""+numPos);
            if(!isPinConfirm){
                pinCreate += numPos;
            } else{
                pinConfirm += numPos;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.tvPin3Create.setText("*");
                    }
                },200);
            }
            countPin += 1;
        } else if(countPin == 3){
            binding.tvPin4Create.setText(""+numPos);
            if(!isPinConfirm){
                pinCreate += numPos;
            } else{
                pinConfirm += numPos;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.tvPin4Create.setText("*");
                    }
                },200);
            }
            countPin += 1;
        }

        // The last digit locks the keypad before the pass is either advanced or judged, so no
        // fifth digit can arrive during the 200 ms delays.
        if(countPin == 4) {
            setPinClickable(false);
            if (!isPinConfirm) {
                // After the first pass the flag flips, and 200 ms later createNewPin clears the
                // slots and shows the confirm heading; pinCreate keeps its value.
                isPinConfirm = true;
                //Recheck pin
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        createNewPin();
                    }
                },200);
            } else {
                // The error area also serves as the result area: on a match it shows a success
                // icon and text, and otherwise it shows the miss icon and the error text.
                binding.llPinError.setVisibility(View.VISIBLE);
                //This success pin
                //send it for ChangPin
                if (pinCreate.equals(pinConfirm)) {
                    binding.imgPinCorrect.setImageResource(R.drawable.img_normal_icon);
                    binding.tvPinCorrect.setTextColor(ContextCompat.getColor(this, R.color.colorMaKub_light));
                    binding.tvPinCorrect.setText(getResources().getString(R.string.pin_success));

                    //DelayHandler
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The old PIN from the first stage and the confirmed new PIN are
                                // both encrypted with the stored AES key, each through its own
                                // AESEngine instance.
                                String old_pin = new AESEngine(Prefs.getKeyAES(ChangePasswordActivity.this)).encrypt(pinCode);
                                String new_pin = new AESEngine(Prefs.getKeyAES(ChangePasswordActivity.this)).encrypt(pinConfirm);
                                ChangePin(Prefs.getDeviceToken(ChangePasswordActivity.this),old_pin,new_pin,true);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    },200);
                } else {
                    binding.imgPinCorrect.setImageResource(R.drawable.img_miss_icon);
                    binding.tvPinCorrect.setText(getResources().getString(R.string.pin_error));

                    //DelayHandler
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            clearPinCreate();
                        }
                    },200);
                }
            }
        }
    }

    //delele pin create
    private void delPinCreate(){
        // A full entry is being handled, so delete waits for the next pass.
        if(countPin == 4){
            return;
        }
        // Typing or deleting after a mismatch hides the result message.
        binding.llPinError.setVisibility(View.INVISIBLE);

        // Same floor-at-zero guard as in delPin.
        if(countPin > 0) {
            countPin -= 1;
        }

        // Trims the same way as delPin, applied to whichever new-PIN string the current pass
        // fills. For example, pinConfirm "56" becomes "5" when countPin drops to 1.
        if(countPin == 0){
            binding.tvPin1Create.setText("");
            if(!isPinConfirm){
                pinCreate = "";
            } else{
                pinConfirm = "";
            }
        }else if(countPin == 1){
            binding.tvPin2Create.setText("");
            if(!isPinConfirm){
                pinCreate = pinCreate.substring(0, 1);
            } else{
                pinConfirm = pinConfirm.substring(0, 1);
            }
        }else if(countPin == 2){
            binding.tvPin3Create.setText("");
            if(!isPinConfirm){
                pinCreate = pinCreate.substring(0, 2);
            } else{
                pinConfirm = pinConfirm.substring(0, 2);
            }
        }else if(countPin == 3){
            binding.tvPin4Create.setText("");
            if(!isPinConfirm){
                pinCreate = pinCreate.substring(0, 3);
            } else{
                pinConfirm = pinConfirm.substring(0, 3);
            }
        }
    }

    //clear pin create
    private void clearPinCreate(){
        // Re-enables the keypad and empties the slots and pinConfirm, keeping pinCreate and
        // isPinConfirm. ChangePin also calls it on a failed or offline request, so the user
        // retypes only the confirmation.
        setPinClickable(true);
        countPin = 0;
        pinConfirm = "";

        binding.tvPin1Create.setText("");
        binding.tvPin2Create.setText("");
        binding.tvPin3Create.setText("");
        binding.tvPin4Create.setText("");
    }

    //call function throw onClick method
    @Override
    public void onClick(View v) {
        // Back goes through previousActivity without setting a result. Digit and delete presses go
        // to the old-PIN handlers until isNewPin is set and to the new-PIN handlers after that.
        if(v.equals(binding.includeTopMenu.btnBack)){
            previousActivity();
        }else if(v.equals(binding.num0)){
            if(!isNewPin){
                setPin(0);
            }else{
                setPinCreate(0);
            }
        }else if(v.equals(binding.num1)){
            if(!isNewPin){
                setPin(1);
            }else{
                setPinCreate(1);
            }
        }else if(v.equals(binding.num2)){
            if(!isNewPin){
                setPin(2);
            }else{
                setPinCreate(2);
            }
        }else if(v.equals(binding.num3)){
            if(!isNewPin){
                setPin(3);
            }else{
                setPinCreate(3);
            }
        }else if(v.equals(binding.num4)){
            if(!isNewPin){
                setPin(4);
            }else{
                setPinCreate(4);
            }
        }else if(v.equals(binding.num5)){
            if(!isNewPin){
                setPin(5);
            }else{
                setPinCreate(5);
            }
        }else if(v.equals(binding.num6)){
            if(!isNewPin){
                setPin(6);
            }else{
                setPinCreate(6);
            }
        }else if(v.equals(binding.num7)){
            if(!isNewPin){
                setPin(7);
            }else{
                setPinCreate(7);
            }
        }else if(v.equals(binding.num8)){
            if(!isNewPin){
                setPin(8);
            }else{
                setPinCreate(8);
            }
        }else if(v.equals(binding.num9)){
            if(!isNewPin){
                setPin(9);
            }else{
                setPinCreate(9);
            }
        }else if(v.equals(binding.btnDelete)){
            if(!isNewPin){
                delPin();
            }else{
                delPinCreate();
            }
        }
    }

    //check lock pin or NO
    public void CheckLock(String device_id, boolean isShowDialog) {
        // When offline, nothing is requested and no dialog is shown.
        if (Global.isNetworkOnline(this)) {
            serviceApi.showDialog(isShowDialog);

            Observable<M_Check_Lock> callCheckLockApi = serviceApi.callApi.reqCheckLock(device_id);
            // The request runs on a new thread and its results arrive on the main thread, so the
            // callbacks can start activities and change views.
            callCheckLockApi.subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<M_Check_Lock>() {
                        @Override
                        public void onCompleted() {
                            serviceApi.hideDialog();
                            this.unsubscribe();
                        }

                        @Override
                        public void onError(Throwable e) {
                            serviceApi.hideDialog();
                            writeLog.LogE("CheckLock", e.getMessage());
                            this.unsubscribe();
                        }

                        @Override
                        public void onNext(M_Check_Lock mCheckLock) {
                            if(mCheckLock != null) {
                                try {
                                    // checkSuccess can throw TokenException, which shows the
                                    // token-expired dialog; a null response shows the timeout
                                    // dialog instead.
                                    if (CheckResult.checkSuccess(mCheckLock.getResult_code())) {
                                        // When the device is locked, the lock screen receives the
                                        // server's message and remaining seconds, is started with
                                        // the new-task and clear-top flags, and this screen
                                        // finishes. When it is not locked, the cleared entry stays
                                        // open for another try.
                                        if (mCheckLock.isLock_flag()) {
                                            Intent i = new Intent(ChangePasswordActivity.this, SignupPersonalPinLockActivity.class);
                                            i.putExtra("msg", mCheckLock.getLock_message());
                                            i.putExtra("second", mCheckLock.getLock_second());
                                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            nextActivity(i);
                                            finish();
                                        }
                                    }
                                }catch (TokenException e) {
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

    //check user enter pin correct or NO
    public void ValidatePin(String token,String pinCode, boolean isShowDialog){
        // When offline, the entry is cleared right away so that the keypad disabled by setPin
        // becomes usable again.
        if (Global.isNetworkOnline(this)) {
            serviceApi.showDialog(isShowDialog);

            Observable<M_Validate_Pin> callValidatePinApi = serviceApi.callApi.reqValidatePinSocial(token,pinCode);
            callValidatePinApi.subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<M_Validate_Pin>() {
                        @Override
                        public void onCompleted() {
                            serviceApi.hideDialog();
                            this.unsubscribe();
                        }

                        @Override
                        public void onError(Throwable e) {
                            serviceApi.hideDialog();
                            writeLog.LogE("ValidatePin", e.getMessage());
                            // A failed request clears the entry so the user can try again.
                            clearPin();
                            this.unsubscribe();
                        }

                        @Override
                        public void onNext(M_Validate_Pin mValidatePin) {
                            if(mValidatePin != null) {
                                try {
                                    if (CheckResult.checkSuccess(mValidatePin.getResult_code())) {
                                        //set wrong pin
                                        if(!mValidatePin.isWrong_flag()){
                                            isNewPin = true;
                                            createNewPin();
                                        } else{
                                            clearPin();
                                            binding.llPinError.setVisibility(View.VISIBLE);
                                            CheckLock(Prefs.getDeviceID(ChangePasswordActivity.this), false);
                                        }
                                    }
                                }catch (TokenException e) {
                                    e.printStackTrace();
                                    showTokenExpireDialog();
                                }
                            } else {
                                showTimeOutDialog();
                            }
                        }
                    });
        } else {
            clearPin();
        }
    }

    // Change new pin that user enter
    public void ChangePin(String device_token,String old_pin,String new_pin, boolean isShowDialog) {
        // When offline, only the confirmation is cleared so that it can be retyped.
        if (Global.isNetworkOnline(this)) {
            serviceApi.showDialog(isShowDialog);
            // The old and new PINs go in the request body, and the device token is passed as a
            // separate argument.
            J_ChangePin jChangePin = new J_ChangePin();
            jChangePin.setOld_pin(old_pin);
            jChangePin.setNew_pin(new_pin);

            Observable<M_Result> callApi = serviceApi.callApi.reqChangePinSocial(device_token, jChangePin);
            callApi.subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<M_Result>() {
                        @Override
                        public void onCompleted() {
                            serviceApi.hideDialog();
                            this.unsubscribe();
                        }

                        @Override
                        public void onError(Throwable e) {
                            serviceApi.hideDialog();
                            writeLog.LogE("ChangePin", e.getMessage());
                            // A failed request resets the confirmation pass so that the user can
                            // type it again.
                            clearPinCreate();
                            this.unsubscribe();
                        }

                        @Override
                        public void onNext(M_Result mResult) {
                            if(mResult != null) {
                                try {
                                    if (CheckResult.checkSuccess(mResult.getResult_code())) {
                                        // On success, RESULT_OK is returned to the caller and the
                                        // screen leaves through previousActivity.
                                        setResult(Activity.RESULT_OK);
                                        previousActivity();
                                    }
                                }catch (TokenException e) {
                                    e.printStackTrace();
                                    showTokenExpireDialog();
                                }
                            } else {
                                showTimeOutDialog();
                            }
                        }
                    });
        } else {
            clearPinCreate();
        }
    }

}
