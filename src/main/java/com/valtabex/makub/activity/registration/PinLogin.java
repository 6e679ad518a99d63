package com.valtabex.makub.activity.registration;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.valtabex.makub.activity.BaseActivity;
import com.valtabex.makub.activity.signup.SignUpPersonalPinActivity;

/**
 * PIN login for an e-mail that has already set its PIN. It has no screen of its own: it opens
 * SignUpPersonalPinActivity in login mode (email_login "ok") and closes.
 */
public class PinLogin extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = new Intent(this, SignUpPersonalPinActivity.class);
        intent.putExtra("email_login", "ok");
        nextActivity(intent);
        finish();
    }
}
