/*
 * Base screen class that other activities extend for shared startup, navigation, notification
 * handling and location tracking. onCreate installs MultiDex, shows a blocking dialog on
 * emulators, sets the static version string, builds the Google location client and creates the
 * Services helper. Each onResume re-registers the local notification receiver and connects the
 * client. Each onStop disconnects it, which ends the location updates requested in onConnected.
 * Incoming notification broadcasts go through mBroadcastReceiverNotif, which uses currentActivity
 * and the broadcast extras to choose between onUpdateUI, which subclasses override, and
 * intentActivityNOTI, which opens the matching screen. Location fixes update currentLat/currentLng
 * and the mock-location state kept in Prefs.
 */
package com.valtabex.makub.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.multidex.MultiDex;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.valtabex.makub.R;
import com.valtabex.makub.activity.agenda.AgendaActivity;
import com.valtabex.makub.activity.approve.ApproveBoxActivity;
import com.valtabex.makub.activity.form.FormActivity;
import com.valtabex.makub.activity.leave.LeaveHistoryActivity;
import com.valtabex.makub.activity.main.MainActivity;
import com.valtabex.makub.activity.news.NewsActivity;
import com.valtabex.makub.activity.signup.SignUpPersonalPinActivity;
import com.valtabex.makub.activity.signup.SignUpPersonalQrScan;
import com.valtabex.makub.helper.GPSTracker;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.helper.LocationService;
import com.valtabex.makub.helper.Prefs;
import com.valtabex.makub.services.DialogCreate;
import com.valtabex.makub.services.Services;
import com.valtabex.makub.services.writeLog;

public class BaseActivity extends AppCompatActivity implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener {
    private static final String TAG = "BaseActivity";

    public static final int RESULT_CLOSE = 1000;
    /**
     * Action string matched by the IntentFilter built in onResume; only local broadcasts with this
     * action reach mBroadcastReceiverNotif.
     */
    public static final String NOTIFICATION = "NOTIFICATION";
    /**
     * Static, so every activity shares it; setAppVersion rewrites it on each onCreate from
     * Services.root_type.
     */
    public static String APP_VERSION;
    /**
     * Starts true and is set false by the first BaseActivity created; nothing in this class sets
     * it back to true.
     */
    public static boolean isNewTask = true;

    public boolean isMain = false;
    /**
     * Set true by the startActivity and startActivityForResult overrides and reset in onResume;
     * onStop unregisters the receiver only when this screen has launched another since its last
     * resume.
     */
    public boolean isStart = false;
    public int catNotif = -1;
    /**
     * Checked against "main" and against the notification category; onCreate resets it to empty,
     * so a subclass that wants UI refreshes must assign it after calling super.onCreate.
     */
    public String currentActivity = "";

    public LocationService locationService;
    public static boolean isOnline = true;
    /**
     * Only read in onActivityResult, which skips it while it is null; onConnectionFailed uses its
     * own local tracker instead.
     */
    public GPSTracker gps;

    /**
     * Set true on the first mocked fix; nothing in this class resets it to false.
     */
    public boolean isMock = false;
    /**
     * Stays 0 until the first fix from onLocationChanged or the fallback in onConnectionFailed.
     */
    public double currentLat = 0;
    public double currentLng = 0;
    private LocationRequest locationRequest;
    /**
     * Built once per instance in setLocationService; startLocationService and stopLocationService
     * dereference it, so they need onCreate to have run first.
     */
    private GoogleApiClient googleApiClient;

    public Services serviceApi;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate so the extra dex files are loaded before the superclass can
        // load classes from them.
        MultiDex.install(this.getBaseContext());
        super.onCreate(savedInstanceState);

        // The rest of onCreate still runs behind the dialog; only the dialog button ends the
        // process.
        if(Global.isEmulator()){
            new DialogCreate(this).AlertError("Cannot open this app on emulator", getString(R.string.check_expire_button), (dialog, which) -> {
                System.exit(0);
                finish();
            });
        }

        currentActivity = "";
        isNewTask = false;
        setAppVersion();
        // Must come before onResume, whose startLocationService calls isConnected on the client
        // built here.
        setLocationService();
        serviceApi = new Services(this);
    }

    private void setAppVersion(){
        // For example, root_type "PROD" gives "PROD 2.0.0" and any other value gives "2.0.0".
        if (Services.root_type.equals("PROD")) {
            APP_VERSION = "PROD 2.0.0";
        } else {
            APP_VERSION = "2.0.0";
        }
    }


    /**
     * Goes through the startActivity override below, so it also sets isStart before the
     * slide-in-from-right animation is applied.
     */
    public void nextActivity(Intent intent){
        startActivity(intent);
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
    }

    public void nextActivityForResult(Intent intent, int result){
        startActivityForResult(intent,result);
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
    }

    /**
     * Uses the same reverse slide as onBackPressed; finish also unregisters the notification
     * receiver.
     */
    public void previousActivity(){
        finish();
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }

    public void showToast(String msg) {
    }

    @Override
    protected void onResume() {
        super.onResume();

        Log.e(TAG, "onResume() returned: in");
        // Unregistering first keeps one registration even when an earlier onStop left the receiver
        // registered because isStart was false.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiverNotif);
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiverNotif,
                new IntentFilter(BaseActivity.NOTIFICATION));
        isStart = false;

        // Reconnects on each resume; onConnected then requests location updates again.
        startLocationService();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop(){
        super.onStop();

        // Disconnecting the client also ends the updates requested in onConnected.
        stopLocationService();

        // When isStart is false, the receiver stays registered while this screen is stopped, so
        // broadcasts can still reach it in the background.
        if (isStart) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiverNotif);
        }
    }

    @Override
    protected void onDestroy() {
        // onDestroy, finish and onStop can each unregister the receiver; onResume is the only
        // place that registers it.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiverNotif);
        super.onDestroy();
    }

    @Override
    public void finish(){
        super.finish();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiverNotif);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        isStart = true;
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        isStart = true;
    }


    @Override
    public void onBackPressed(){
        // Goes through the finish override, so the receiver is dropped before the reverse
        // animation.
        finish();
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }

    // opens the screen that belongs to a notification category
    public void intentActivityNOTI(String getCate) {

        // Unknown categories fall through and do nothing; a null category makes the String switch
        // throw NullPointerException.
        switch (getCate) {
            case "news": {
                writeLog.LogE("Test Noti - BaseActivity", "New Activity News");
                Prefs.setNewsNotif(this, "no");
                Intent intent = new Intent(this, NewsActivity.class);
                nextActivity(intent);
                break;
            }
            case "agenda": {
                writeLog.LogE("Test Noti - BaseActivity", "New Activity Agenda");
                Prefs.setAgendaNotif(this, "yes");
                Intent intent = new Intent(this, AgendaActivity.class);
                nextActivity(intent);
                break;
            }
            case "approve_leave": {
                writeLog.LogE("Test Noti - BaseActivity", "New Activity Leave Approve");
                Prefs.setApproveLeaveNotif(this, "yes");
                Intent intent = new Intent(this, ApproveBoxActivity.class);
                nextActivity(intent);
                break;
            }
            // Each leave_* case opens LeaveHistoryActivity with a localized leave name and a fixed
            // leave_id extra (1, 2, 5 or 0), after setting the same leave-summary flag.
            case "leave_annual": {
                writeLog.LogE("Test Noti - BaseActivity", "New Activity Leave History Annual");
                Prefs.setLeaveSummaryUpdate(this, "yes");
                Intent intent = new Intent(this, LeaveHistoryActivity.class);
                intent.putExtra(Global.LEAVE_NAME, getResources().getString(R.string.leave_vacation));
                intent.putExtra("leave_id", 1);
                nextActivity(intent);
                break;
            }
            case "leave_sick": {
                writeLog.LogE("Test Noti - BaseActivity", "New Activity Leave History Sick");
                Prefs.setLeaveSummaryUpdate(this, "yes");
                Intent intent = new Intent(this, LeaveHistoryActivity.class);
                intent.putExtra(Global.LEAVE_NAME, getResources().getString(R.string.leave_sick));
                intent.putExtra("leave_id", 2);
                nextActivity(intent);
                break;
            }
            case "leave_casual": {
                writeLog.LogE("Test Noti - BaseActivity", "New Activity Leave History Casual");
                Prefs.setLeaveSummaryUpdate(this, "yes");
                Intent intent = new Intent(this, LeaveHistoryActivity.class);
                intent.putExtra(Global.LEAVE_NAME, getResources().getString(R.string.leave_casual));
                intent.putExtra("leave_id", 5);
                nextActivity(intent);
                break;
            }
            case "leave_other": {
                writeLog.LogE("Test Noti - BaseActivity", "New Activity Leave History Other");
                Prefs.setLeaveSummaryUpdate(this, "yes");
                Intent intent = new Intent(this, LeaveHistoryActivity.class);
                intent.putExtra(Global.LEAVE_NAME, getResources().getString(R.string.leave_other));
                intent.putExtra("leave_id", 0);
                nextActivity(intent);
                break;
            }
            // ApproveBoxActivity is reached from three categories; the receiving screen can tell
            // them apart only by the boolean extra (none, form_approve_notif or
            // request_emp_notif).
            case "approve_form": {
                writeLog.LogE("Test Noti - BaseActivity", "Approve Box Form Approve");
                Prefs.setApproveFormNotif(this, "yes");
                Intent intent = new Intent(this, ApproveBoxActivity.class);
                intent.putExtra("form_approve_notif", true);
                nextActivity(intent);
                break;
            }
            case "form_history": {
                writeLog.LogE("Test Noti - BaseActivity", "Form History");
                Intent intent = new Intent(this, FormActivity.class);
                intent.putExtra("form_history_notif", true);
                nextActivity(intent);
                break;
            }
            case "request_approve": {
                Prefs.setApproveRequestEmp(this, "yes");
                writeLog.LogE("Test Noti - BaseActivity", "Approve Box From Request Employee");
                Intent intent = new Intent(this, ApproveBoxActivity.class);
                intent.putExtra("request_emp_notif", true);
                nextActivity(intent);
                break;
            }
            case "approve": {
                Prefs.setApproveEmpNotif(this, "yes");
                writeLog.LogE("Test Noti - BaseActivity", "Approve Box From approve Employee");
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("approve_emp_notif", true);
                nextActivity(intent);
                break;
            }
            // Besides the reject flag, this case clears the dialog-request preference before it
            // opens the QR scan screen.
            case "reject_approve": {
                Prefs.setRejectEmpNotif(this, "yes");
                Prefs.setDialogRequest(this, false);
                writeLog.LogE("Test Noti - BaseActivity", "Approve Box From Reject Employee");
                Intent intent = new Intent(this, SignUpPersonalQrScan.class);
                intent.putExtra("reject_emp_notif", true);
                nextActivity(intent);
                break;
            }
            // On the main screen the check-in is handled in place. Anywhere else, this screen is
            // finished and MainActivity is started as a fresh task that clears the existing stack.
            case "auto_check_in":
                if (currentActivity.equals("main")) {
                    onUpdateUI("auto_check_in");
                } else {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    finish();
                    nextActivity(intent);
                }
                break;
        }
    }

    /*
     * Broadcast for Notification
     */
    public BroadcastReceiver mBroadcastReceiverNotif = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            writeLog.LogE("mBroadcastReceiverNotif", "onReceive in");
            // A missing updateUI extra defaults to false, which lets the navigation step below
            // run.
            String getCate = intent.getStringExtra("category");
            boolean updateUI = intent.getBooleanExtra("updateUI", false);

            // Reapplies the stored language before any refresh or navigation, so the screens
            // opened below use it.
            Global.setLanguage(BaseActivity.this, Prefs.getLanguage(BaseActivity.this));
            // Matching is by substring. For example, currentActivity "agenda_list" refreshes on
            // category "agenda", and "main" refreshes on every category.
            if (currentActivity.equals("main") || currentActivity.contains(getCate)) {
                onUpdateUI(getCate);
            }

            // auto_check_in always reaches intentActivityNOTI. Other categories do so only when
            // updateUI is false. For example, "news" with updateUI true on a "news" screen only
            // refreshes, while with updateUI false it also opens NewsActivity. For auto_check_in
            // on "main", onUpdateUI runs here and again inside intentActivityNOTI.
            if (getCate.equals("auto_check_in") || !updateUI) {
                intentActivityNOTI(getCate);
            }
        }

    };

    // subclasses override this to refresh their UI
    public void onUpdateUI(String category) {
        writeLog.LogE("onUpdateUI", "category: " + category);
    }

    private void setLocationService() {
        // Registers this activity for both connection callbacks, so onConnected or
        // onConnectionFailed runs after each connect attempt.
        if (googleApiClient == null) {
            googleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
        }
    }

    private void startLocationService() {
        if (!googleApiClient.isConnected()) {
            googleApiClient.connect();
        }
    }

    private void stopLocationService() {
        if (googleApiClient.isConnected()) {
            googleApiClient.disconnect();
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Requests high-accuracy fixes every 1000 ms, with no faster delivery than 1000 ms,
        // delivered to onLocationChanged on this activity.
        if (googleApiClient.isConnected()) {
            locationRequest = LocationRequest.create();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            locationRequest.setInterval(1000);
            locationRequest.setFastestInterval(1000);
            LocationServices.FusedLocationApi
                    .requestLocationUpdates(googleApiClient, locationRequest, this);
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 0 re-reads the GPS tracker when one has been assigned; other codes are
        // ignored here.
        switch (requestCode) {
            case 0:
                if (gps != null) {
                    gps.getLocation();
                }
                break;
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // Fallback when the Google client cannot connect: a one-time read from a new local
        // GPSTracker, without the mock check.
        GPSTracker gps = new GPSTracker(this);
        currentLat = gps.getLatitude();
        currentLng = gps.getLongitude();
    }

    @Override
    public void onLocationChanged(Location location) {
        // The coordinates are stored before the mock check, because its last branch compares
        // currentLat/currentLng with the saved mock position.
        currentLat = location.getLatitude();
        currentLng = location.getLongitude();

        // A mocked position is saved as strings so that a later fix at exactly the same spot is
        // flagged even when the system no longer reports it as mocked.
        if (isMockLocations(location)) {
            isMock = true;
            Prefs.setMockLocationLat(this, location.getLatitude()+"");
            Prefs.setMockLocationLng(this, location.getLongitude()+"");
        }
    }

    // a location counts as mocked when the system says so or when it repeats the last stored mock position
    public boolean isMockLocations(Location location){
        // Below API 18 the global mock setting decides (any value other than "0" counts). From API
        // 18 the fix's own isFromMockProvider flag decides. Otherwise the saved mock position is
        // checked.
        if (android.os.Build.VERSION.SDK_INT < 18 && !Settings.Secure.getString(getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION).equals("0")) {
            return true;
        } else if (android.os.Build.VERSION.SDK_INT >= 18 && location.isFromMockProvider()) {
            return true;
        } else {
            // Exact double equality. For example, a saved "1.5"/"2.5" flags only a fix at exactly
            // 1.5, 2.5, and the toast is shown each time it matches.
            double lastMockLat = Double.parseDouble(Prefs.getMockLocationLat(this));
            double lastMockLng = Double.parseDouble(Prefs.getMockLocationLng(this));
            if(currentLat == lastMockLat && currentLng == lastMockLng) {
                Toast.makeText(this,"isMockLocations", Toast.LENGTH_SHORT).show();
                return true;
            } else {
                return false;
            }
        }
    }


    /**
     * "login" returns a handler that finishes this screen and restarts at
     * SignUpPersonalPinActivity as a cleared new task with the dialog_base extra. Any other type
     * closes every activity in this task's affinity, using ActivityCompat below Jelly Bean.
     */
    public DialogInterface.OnClickListener getErrorDialogOnClick(String dialogType){
        DialogInterface.OnClickListener buttonOnClick;

        if(dialogType.equals("login")) {
            buttonOnClick = (dialog, which) -> {
                Intent mIntent = new Intent(getApplicationContext(), SignUpPersonalPinActivity.class);
                mIntent.putExtra("dialog_base","ok");
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                finish();
                // Cancels this screen's exit animation; nextActivity then applies the slide-in for
                // the new screen.
                overridePendingTransition(0, 0);
                nextActivity(mIntent);
            };
        } else {
            buttonOnClick = (dialog, which) -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    finishAffinity();
                } else {
                    ActivityCompat.finishAffinity(this);
                }
            };
        }

        return buttonOnClick;
    }

    /**
     * Both this dialog and the time-out dialog use the "login" handler, so their button sends the
     * user back to PIN sign-up.
     */
    public void showTokenExpireDialog(){
        new DialogCreate(this).AlertError(getString(R.string.check_expire_message), getString(R.string.check_expire_button), getErrorDialogOnClick("login"));
    }

    public void showTimeOutDialog(){
        new DialogCreate(this).AlertError(getString(R.string.service_timeout), getString(R.string.check_expire_button), getErrorDialogOnClick("login"));
    }
}
