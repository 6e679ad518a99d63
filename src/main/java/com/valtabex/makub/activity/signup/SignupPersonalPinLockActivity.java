package com.valtabex.makub.activity.signup;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.valtabex.makub.R;
import com.valtabex.makub.activity.BaseActivity;

import java.util.Locale;

/**
 * Lock screen after too many wrong PINs. It shows the server's message (extra "msg") and counts
 * down the lock time (extra "second", in seconds) as mm:ss; when it reaches zero it reopens
 * SignUpPersonalPinActivity in login mode (extra lock "ok") and closes. Back does nothing while
 * locked.
 */
public class SignupPersonalPinLockActivity extends BaseActivity {

    private TextView tvMsg;
    private TextView tvSecond;
    private CountDownTimer countDownTimer;
    private String msg;
    private int second;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_lock);
        getBundleExtras();
        tvMsg = (TextView) findViewById(R.id.tv_msg1);
        tvSecond = (TextView) findViewById(R.id.tv_msg2);

        tvMsg.setText(msg);
        setSecond(second);
        startCountDown();
    }

    private void getBundleExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            msg = extras.getString("msg");
            second = extras.getInt("second");
        }
    }

    private void startCountDown() {
        countDownTimer = new CountDownTimer(second * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounded up, so the display reaches 00:00 only when the time is over.
                setSecond((int) ((millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                setSecond(0);
                unlock();
            }
        }.start();
    }

    private void setSecond(int second) {
        tvSecond.setText(String.format(Locale.US, "%02d:%02d", second / 60, second % 60));
    }

    protected void unlock() {
        Intent intent = new Intent(this, SignUpPersonalPinActivity.class);
        intent.putExtra("lock", "ok");
        nextActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
    }
}
