/*
 * Runs a repeating countdown for the profile reload, with its length read from a stored
 * preference. Every second it saves the remaining milliseconds to that preference and sends a
 * global broadcast with a "countdown" extra. On expiry it sets the finish-time flag to "yes",
 * sends a local "finish_time" broadcast and restarts. onDestroy cancels the timer so that no
 * callbacks run after the service stops.
 */
package com.valtabex.makub.helper;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;

import com.valtabex.makub.services.writeLog;

import java.util.Iterator;
import java.util.List;

public class BroadcastReloadProfileService extends Service {

    public static final String TAG = "BroadcastReloadProfileService";

    public static final String COUNTDOWN_BR = "com.valtabex.makub";
    private Intent bi = new Intent(COUNTDOWN_BR);

    /*Set Count Down*/
    CountDownTimer cdt;
    int reloadTime;

    @Override
    public void onCreate() {
        super.onCreate();

//        Get time in ms from string prefs
        reloadTime = Integer.parseInt(Prefs.getReloadProfileTime(getApplicationContext()));

        // Ticks overwrite the preference read above, so a recreated service continues from the
        // saved time left, while the restart in onFinish counts the full duration captured here
        // again.
        cdt = new CountDownTimer(reloadTime, 1000) {

            public void onTick(long millisUntilFinished) {
                bi.putExtra("countdown", millisUntilFinished);

                //store remaining time in prefs
                Prefs.setReloadProfileTime(getBaseContext(), String.valueOf(millisUntilFinished));
                sendBroadcast(bi);
            }

            public void onFinish() {
                writeLog.LogE(TAG, "Timer finished");

                //mark reload profile time as finished in prefs
                Prefs.setFinishTime(getBaseContext(), "yes");

                // Sent locally, so only receivers registered in this app's process get the finish
                // notice.
                Intent intent = new Intent("finish_time");
                LocalBroadcastManager.getInstance(getBaseContext()).sendBroadcast(intent);

                //Restart recurring countdown.
                cdt.start();
            }

        };

        writeLog.LogE(TAG, "onCreate() returned: " + reloadTime);
        cdt.start();

    }

    @Override
    public void onDestroy() {

        cdt.cancel();

        super.onDestroy();
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    /**
     * Kills the first running process whose name contains this package plus ":CaseNoService" and
     * always returns true.
     */
    public boolean checkProcesses() {
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> procInfos = am.getRunningAppProcesses();

        Iterator<ActivityManager.RunningAppProcessInfo> iter = procInfos.iterator();
        while (iter.hasNext()) {
            ActivityManager.RunningAppProcessInfo next = iter.next();
            if (next.processName.contains(this.getPackageName()+":CaseNoService")) {
                android.os.Process.killProcess(next.pid);
                break;
            }
        }
        return true;
    }

}
