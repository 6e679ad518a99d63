package com.valtabex.makub.activity.login;

import android.content.Intent;

import com.valtabex.makub.activity.signup.SignupPersonalPinLockActivity;

/**
 * Lock screen of the company-PIN login after too many wrong PINs: the same screen as the social
 * login's, but when the lock time is over it reopens LoginActivity.
 */
public class LockLoginActivity extends SignupPersonalPinLockActivity {

    @Override
    protected void unlock() {
        Intent intent = new Intent(this, LoginActivity.class);
        nextActivity(intent);
        finish();
    }
}
