/*
 * Runs a repeating countdown whose length is read from a stored preference, reporting progress and
 * expiry through broadcasts. Each one-second tick writes the remaining milliseconds back to that
 * preference and sends a global broadcast. Each finish sets the alert flag to "no", sends a local
 * "check_time_alert" broadcast and starts the timer again. onDestroy cancels the timer so that no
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

public class BroadcastCheckTimeAlertService extends Service {
    public static final String TAG = "BroadcastCheckTimeAlertService";

    public static final String COUNTDOWN_BR = "com.valtabex.makub";
    /**
     * One Intent is reused for every tick, so its "countdown" extra is overwritten on each tick.
     */
    private Intent bi = new Intent(COUNTDOWN_BR);

    /*Set Count Down*/
    CountDownTimer cdt;
    int reloadTime;

    @Override
    public void onCreate() {
        super.onCreate();

//        Get time in ms from string prefs
        reloadTime = Integer.parseInt(Prefs.getReloadCheckTimeAlert(getApplicationContext()));

        // Because each tick saves the time left to the preference read above, a recreated service
        // resumes from there: destroyed with 40000 ms left, the next onCreate counts 40000 ms. The
        // restart in onFinish reuses the duration fixed here.
        cdt = new CountDownTimer(reloadTime, 1000) {

            public void onTick(long millisUntilFinished) {
                bi.putExtra("countdown", millisUntilFinished);

                //store remaining time in prefs
                Prefs.setReloadCheckTimeAlert(getBaseContext(), String.valueOf(millisUntilFinished));
                sendBroadcast(bi);
            }

            public void onFinish() {
                writeLog.LogE(TAG, "Timer finished");

                //reset check time alert flag in prefs
                Prefs.setCheckTimeAlert(getBaseContext(), "no");

                // LocalBroadcastManager delivers this only to receivers in this app's process,
                // unlike the per-tick broadcast.
                Intent intent = new Intent("check_time_alert");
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
        return null;
    }

    /**
     * Kills the first running process whose name contains this package plus ":CaseNoService", then
     * stops looking, and returns true whether or not one was found.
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
