/*
 * Routes a notification link by the host of the launching Intent's data URI, which it treats as
 * the notification category. For a new task it stores the category in Prefs and opens
 * SignUpPersonalPinActivity with a "notif" extra. Otherwise it sends a local "NOTIFICATION"
 * broadcast that carries the category with updateUI set to false. Both branches finish at once
 * without a transition animation.
 */
package com.valtabex.makub.activity.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;

import com.valtabex.makub.activity.BaseActivity;
import com.valtabex.makub.activity.signup.SignUpPersonalPinActivity;
import com.valtabex.makub.helper.Prefs;
import com.valtabex.makub.services.writeLog;

public class NotificationActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // Unregisters the notification receiver field inherited from BaseActivity before any
        // broadcast is sent below.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiverNotif);

        // With no data URI nothing is routed and the activity is not finished.
        if (getIntent().getData() != null) {
            Uri uri = getIntent().getData();
            if (isNewTask) {
                Prefs.setNotification(this, uri.getHost());
                Intent intent = new Intent(this, SignUpPersonalPinActivity.class);
                intent.putExtra("notif", "ok");
                startActivity(intent);
                finish();
                overridePendingTransition(0, 0);

            } else {
                writeLog.LogE("Test Noti - NotiActivity", "Host : " + uri.getHost());
                Intent intentInAPP = new Intent("NOTIFICATION");
                intentInAPP.putExtra("category", uri.getHost());
                intentInAPP.putExtra("updateUI", false);

                LocalBroadcastManager.getInstance(this)
                        .sendBroadcast(intentInAPP);

                finish();
                overridePendingTransition(0, 0);
            }

        }

        // The base onCreate runs only after the routing, so isNewTask is read before it.
        super.onCreate(savedInstanceState);
    }

}
