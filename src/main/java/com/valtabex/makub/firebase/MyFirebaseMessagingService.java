/*
 * Receives push messages, turns each one into a system notification and tells the running app what
 * changed. onMessageReceived hands the notification part and the data map to sendNotification.
 * That method reads the data key category to pick a deep-link URI, records a time-based id in a
 * Global list and sets Prefs flags for some categories, and sends a category-specific local
 * broadcast. It then sends a generic NOTIFICATION broadcast carrying the URI host. Finally it
 * builds the notification with a PendingIntent for that URI, optionally adds a picture downloaded
 * from picture_url, and posts it under the same id.
 */
package com.valtabex.makub.firebase;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.valtabex.makub.R;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.helper.Prefs;
import com.valtabex.makub.services.writeLog;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Date;
import java.util.Map;

public class MyFirebaseMessagingService extends  FirebaseMessagingService{

    private String TAG = "MyFirebaseMessagingService";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // Null when the message has no notification payload; that case surfaces later, when the
        // title is read.
        RemoteMessage.Notification remoteMessageNotification = remoteMessage.getNotification();

        Map<String, String> data = remoteMessage.getData();
        sendNotification(remoteMessageNotification, data);
    }

    /**
     * Chooses target, side effects and broadcast from the category, then builds and posts the
     * notification; a failure while building is printed and not rethrown.
     */
    private void sendNotification(RemoteMessage.Notification notification_fcm, Map<String, String> data) {

        Intent intent;
        // Decoded once per message and used as the notification's large icon.
        Bitmap icon = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_makub);
        // notification id derived from the current time in seconds
        int ii = (int) (( new Date().getTime()/1000L)%Integer.MAX_VALUE);

        // The id ii is the current time in whole seconds, for example 123,456,789 ms gives
        // 123,456. Two messages in the same second share an id, so the later notify replaces the
        // earlier notification.
        String category = data.get("category");
        // A switch on a null String throws, so a missing category is mapped to the empty string,
        // which matches no case and reaches default.
        switch (category != null ? category : "")
        {
            // Each case logs, may add ii to a Global list and set a Prefs flag, builds a VIEW
            // intent for its URI, and broadcasts an action named after the screen to refresh.
            case "1": //news
                writeLog.LogE("Test Noti - GCM","cat 1 news");
                Global.notificationNews.add(ii);
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("makub://news"));

                // Sent through LocalBroadcastManager, so only receivers registered in this process
                // for this action see it.
                Intent intentInAPP = new Intent( "NewsActivity");
                LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
                localBroadcastManager.sendBroadcast(intentInAPP);

                break;
            case "2": //agenda
                writeLog.LogE("Test Noti - GCM","cat 2 agenda");
                Global.notificationAgenda.add(ii);
                Prefs.setAgendaNotif(this,"yes");
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("makub://agenda"));
                Intent intentInAPP2 = new Intent( "AgendaActivity");
                LocalBroadcastManager localBroadcastManager2 = LocalBroadcastManager.getInstance(this);
                localBroadcastManager2.sendBroadcast(intentInAPP2);

                break;
            case "3": //main
                writeLog.LogE("Test Noti - GCM","cat 3 main");
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("makub://main"));

                Intent intentInAPP3 = new Intent( "MainActivity");
                LocalBroadcastManager localBroadcastManager3 = LocalBroadcastManager.getInstance(this);
                localBroadcastManager3.sendBroadcast(intentInAPP3);

                break;
            case "4": //approve leave
                writeLog.LogE("Test Noti - GCM","cat 4 approve_leave");
                Global.notificationApprove.add(ii);
                Prefs.setApproveLeaveNotif(this,"yes");
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("makub://approve_leave"));

                Intent intentInAPP4= new Intent( "ApproveBoxActivity");
                LocalBroadcastManager localBroadcastManager4 = LocalBroadcastManager.getInstance(this);
                localBroadcastManager4.sendBroadcast(intentInAPP4);

                break;
            // Cases 41 to 44 differ only in their URI. All four add to notificationLeave, set the
            // leave summary flag and broadcast LeaveHistoryActivity.
            case "41": //leave list annual
                writeLog.LogE("Test Noti - GCM","cat 41 leave_annual");
                Global.notificationLeave.add(ii);
                Prefs.setLeaveSummaryUpdate(this,"yes");
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("makub://leave_annual"));

                Intent intentInAPP5= new Intent( "LeaveHistoryActivity");
                LocalBroadcastManager localBroadcastManager5 = LocalBroadcastManager.getInstance(this);
                localBroadcastManager5.sendBroadcast(intentInAPP5);

                break;
            case "42": //leave list sick
                writeLog.LogE("Test Noti - GCM","cat 42 leave_sick");
                Global.notificationLeave.add(ii);
                Prefs.setLeaveSummaryUpdate(this,"yes");
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("makub://leave_sick"));

                Intent intentInAPP6= new Intent( "LeaveHistoryActivity");
                LocalBroadcastManager localBroadcastManager6 = LocalBroadcastManager.getInstance(this);
                localBroadcastManager6.sendBroadcast(intentInAPP6);
                break;
            case "43": //leave list casual
                writeLog.LogE("Test Noti - GCM","cat 43 leave_casual");
                Global.notificationLeave.add(ii);
                Prefs.setLeaveSummaryUpdate(this,"yes");
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("makub://leave_casual"));

                Intent intentInAPP7= new Intent( "LeaveHistoryActivity");
                LocalBroadcastManager localBroadcastManager7 = LocalBroadcastManager.getInstance(this);
                localBroadcastManager7.sendBroadcast(intentInAPP7);
                break;
            case "44": //leave list other
                writeLog.LogE("Test Noti - GCM","cat 44 leave_other");
                Global.notificationLeave.add(ii);
                Prefs.setLeaveSummaryUpdate(this,"yes");
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("makub://leave_other"));

                Intent intentInAPP8= new Intent( "LeaveHistoryActivity");
                LocalBroadcastManager localBroadcastManager8 = LocalBroadcastManager.getInstance(this);
                localBroadcastManager8.sendBroadcast(intentInAPP8);
                break;

            case "5": //approve form
                writeLog.LogE("Test Noti - GCM","cat 5 approve_form");
                Global.notificationApprove.add(ii);
                Prefs.setApproveFormNotif(this,"yes");
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("makub://approve_form"));

                Intent intentInAPP9= new Intent( "ApproveBoxActivity");
                LocalBroadcastManager localBroadcastManager9 = LocalBroadcastManager.getInstance(this);
                localBroadcastManager9.sendBroadcast(intentInAPP9);
                break;

            // Sets the same Prefs flag as case 5, but records the id in notificationForm and
            // broadcasts FormActivity.
            case "51": //form history
                writeLog.LogE("Test Noti - GCM","cat 51 form_history");
                Global.notificationForm.add(ii);
                Prefs.setApproveFormNotif(this,"yes");
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("makub://form_history"));

                Intent intentInAPP10= new Intent( "FormActivity");
                LocalBroadcastManager localBroadcastManager10 = LocalBroadcastManager.getInstance(this);
                localBroadcastManager10.sendBroadcast(intentInAPP10);
                break;

            // Sets the form flag like case 5 but records no id in any Global list.
            case "7": //auto check in
                writeLog.LogE("Test Noti - GCM","cat 7 auto check in");
                Prefs.setApproveFormNotif(this,"yes");
                // The push's text is the message DialogConfirmCustom shows for auto_check_in.
                Prefs.setAutoCheckInMsg(this, notification_fcm != null ? notification_fcm.getBody() : null);
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("makub://auto_check_in"));

                Intent intentInAPP13 = new Intent( "MainActivity");
                LocalBroadcastManager localBroadcastManager13 = LocalBroadcastManager.getInstance(this);
                localBroadcastManager13.sendBroadcast(intentInAPP13);
                break;

            case "81": // request approve
                writeLog.LogE("Test Noti - GCM","cat 81 request approve");
                Global.notificationRequestEmp.add(ii);
                Prefs.setApproveRequestEmp(this,"yes");
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("makub://request_approve"));

                Intent intentInAPP11= new Intent( "ApproveBoxActivity");
                LocalBroadcastManager localBroadcastManager11 = LocalBroadcastManager.getInstance(this);
                localBroadcastManager11.sendBroadcast(intentInAPP11);
                break;

            // Cases 82 and 83 share a log text but differ in Global list, Prefs flag, URI and
            // broadcast action.
            case "82": // request approved
                writeLog.LogE("Test Noti - GCM","cat 82 request approve");
                Global.notificationApproveRequestEmp.add(ii);
                Prefs.setApproveEmpNotif(this,"yes");
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("makub://approve"));

                Intent intentInAPP12= new Intent( "MainActivity");
                LocalBroadcastManager localBroadcastManager12 = LocalBroadcastManager.getInstance(this);
                localBroadcastManager12.sendBroadcast(intentInAPP12);
                break;

            case "83": // request rejected
                writeLog.LogE("Test Noti - GCM","cat 83 request approve");
                Global.notificationRejectRequestEmp.add(ii);
                Prefs.setRejectEmpNotif(this,"yes");
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("makub://reject_approve"));

                Intent intentInAPP14= new Intent( "SignUpPersonalQrScan");
                LocalBroadcastManager localBroadcastManager14 = LocalBroadcastManager.getInstance(this);
                localBroadcastManager14.sendBroadcast(intentInAPP14);
                break;

            // Same URI and broadcast as case 3, reached by any unknown, empty or missing category.
            default: //main
                writeLog.LogE("Test Noti - GCM","cat else");
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("makub://main"));

                Intent intentInAPP15= new Intent( "MainActivity");
                LocalBroadcastManager localBroadcastManager15 = LocalBroadcastManager.getInstance(this);
                localBroadcastManager15.sendBroadcast(intentInAPP15);
                break;
        }
        // Every branch assigns intent from a parsed URI, so getData is set here. Its host, for
        // example leave_sick for category 42, becomes the category extra.
        onRefreshUI(intent.getData().getHost());

        // Request code 0 with no flags. The system matches PendingIntents by intent equality,
        // which includes the data URI, so each distinct URI gets its own target.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                intent, 0);

        // If notification_fcm is null, getTitle throws a NullPointerException that is caught and
        // printed. No notification is posted then, although the broadcasts above were already
        // sent.
        try {

            // Tapping opens the category URI and dismisses the notification; it uses the default
            // notification sound and default vibration.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                    .setContentTitle(notification_fcm.getTitle())
                    .setContentText(notification_fcm.getBody())
                    .setAutoCancel(true)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setContentIntent(pendingIntent)
                    .setLargeIcon(icon)
                    .setDefaults(Notification.DEFAULT_VIBRATE)
                    .setSmallIcon(R.drawable.logo_app);

            try {

                // The picture is fetched synchronously before posting, so a slow server delays the
                // notification; an empty or absent URL skips the big-picture style.
                String urlString = data.get("picture_url");
                if(urlString!=null && !"".equals(urlString)) {
                    URL url = new URL(urlString);
                    Bitmap bitMap = null;
                    InputStream is = url.openConnection().getInputStream();
                    // The finally block closes the stream even when decoding throws.
                    try {
                        bitMap = BitmapFactory.decodeStream(is);
                    } finally {
                        is.close();
                    }

                    NotificationCompat.BigPictureStyle bpStyle = new NotificationCompat.BigPictureStyle()
                            .bigPicture(bitMap)
                            .setSummaryText(notification_fcm.getBody());

                    notificationBuilder.setStyle(bpStyle);
                }

            } catch (IOException e) {
                // A bad URL or network error only drops the picture; the plain notification is
                // still built and posted.
                e.printStackTrace();
            }

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Posted under ii, the same value added to a Global list for most categories.
            notificationManager.notify(ii, notificationBuilder.build() );
        }catch (NullPointerException e){
            e.printStackTrace();
        }

    }
    /**
     * Sends one generic NOTIFICATION broadcast after the category-specific one, with updateUI set
     * to true. Receivers get the screen key from the URI host, for example approve_leave, not the
     * numeric category.
     */
    private void onRefreshUI(String activity){

        writeLog.LogE("Test Noti - GCM", "onRefreshUI" );

        Intent intentInAPP = new Intent( "NOTIFICATION");
        intentInAPP.putExtra("updateUI",true);
        intentInAPP.putExtra("category",activity);

        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
        localBroadcastManager.sendBroadcast(intentInAPP);
    }
}
