/*
 * Turns incoming push broadcasts into a system notification that opens HomeActivity. onReceive
 * checks a per-atcode preference and, if it allows, calls showNotification. showNotification asks
 * createIntent for the tap target, reads title and message from the broadcast extras, builds the
 * notification with getNotificationBuilder and posts it. isSpecialIntent and getSpecialIntent are
 * protected hooks that let a subclass supply its own tap target. In this class they select
 * nothing, so the HomeActivity intent is used.
 */
package com.ralvirix.mitelefe.gcmclasses;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.ralvirix.core.Utilities;
import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.home.HomeActivity;

public class NotificationReceiver extends BroadcastReceiver {


    public static final int NOTIFICATION_ID = 1;
    NotificationCompat.Builder builder;
    private final String iamatString = "";
    private NotificationManager mNotificationManager;

    public void showNotification(Context ctx, Intent intent) {
        Log.d("Notification", "showNotification");
        try {
            mNotificationManager = (NotificationManager)
                    ctx.getSystemService(Context.NOTIFICATION_SERVICE);

            // The id is fixed at 1, so each new notification replaces the one still shown instead
            // of stacking.
            int notifID = 1;
            if (intent != null) {

                Intent notificationintent = createIntent(ctx, intent, notifID);
                // A null tap target can only come from getSpecialIntent, and in that case nothing
                // is posted.
                if(notificationintent != null){
                    // The data Uri is the same for every intent, so the current time, truncated to
                    // int, gives each PendingIntent its own request code; otherwise an earlier
                    // PendingIntent with old extras could be returned.
                    PendingIntent contentIntent = PendingIntent.getActivity(ctx, (int) System.currentTimeMillis(),
                            notificationintent, 0);
                    // A missing title or message extra leaves an empty string rather than null.
                    String message = "";
                    String title = "";

                    Bundle extras = intent.getExtras();
                    if (intent.hasExtra("message")) {
                        message = intent.getStringExtra("message");
                        Log.d("notification", "message=" + message);
                    }

                    if (intent.hasExtra("title")) {
                        title = intent.getStringExtra("title");
                        Log.d("notification", "title=" + title);
                    }

                    NotificationCompat.Builder mBuilder = getNotificationBuilder(ctx, message, title);

                    Log.e("proceso", String.valueOf(extras) + " " + notifID);
                    mBuilder.setContentIntent(contentIntent);
                    mNotificationManager.notify(notifID, mBuilder.build());
                }
            }
        } catch (Exception ex) {
            // Any failure while building or posting is logged and swallowed, so the broadcast ends
            // without a notification instead of crashing the receiver.
            Log.e("Notification", "showNotification failed", ex);
        }
    }

    private Intent createIntent(Context ctx, Intent intent, int notifID){
        Intent notificationintent = null;
        // A special intent skips all the flag and extra copying below and is used exactly as the
        // subclass returns it.
        if(isSpecialIntent(intent)){
            notificationintent = getSpecialIntent(ctx, notifID);
        }else {
            notificationintent = getNotificationIntent(ctx, notifID);
            // CLEAR_TOP with SINGLE_TOP reuses a HomeActivity already in the task and closes the
            // activities above it, rather than starting a second copy.
            notificationintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            notificationintent.putExtra("isfromNotification", true);
            // Routing extras are forwarded only when an atcode is present, and the uri extra is
            // handed to HomeActivity under the name sectionURI.
            if(intent.hasExtra("atcode")){
                Log.d("notification", "atcode="+intent.getStringExtra("atcode"));
                notificationintent.putExtra("atcode", intent.getStringExtra("atcode"));
                notificationintent.putExtra("notifID", notifID);
                if(intent.hasExtra("message")){
                    Log.d("notification", "message="+intent.getStringExtra("message"));
                    notificationintent.putExtra("message",intent.getStringExtra("message"));
                }
                if(intent.hasExtra("trackingId")){
                    notificationintent.putExtra("trackingId",intent.getStringExtra("trackingId"));
                }

                if(intent.hasExtra("uri")){
                    String uri = intent.getStringExtra("uri");
                    notificationintent.putExtra("sectionURI", uri);
                    Log.d("notification.uri", "uri=" + uri);
                }
            }
        }
        return notificationintent;
    }

    protected Intent getSpecialIntent(Context ctx,int notifID){
        return null;
    }

    /**
     * Default hook: no broadcast counts as special, so createIntent calls getSpecialIntent only
     * when a subclass overrides this.
     */
    protected boolean isSpecialIntent(Intent intent){
        return false;
    }

    /**
     * The vibration pattern means no initial delay, 500 ms on, 200 ms off, then 500 ms on.
     * Auto-cancel removes the notification once it is tapped.
     */
    protected  NotificationCompat.Builder getNotificationBuilder(Context ctx, String message, String title){
        return new NotificationCompat.Builder(ctx)
                .setSmallIcon(R.drawable.ic_stat_notification_icon_telefe)
                .setContentTitle(title)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setVibrate(new long[]{0, 500, 200, 500});
    }

    /**
     * The notification id, as text, becomes the intent data, so with id 1 the data is the Uri "1".
     */
    public Intent getNotificationIntent(Context ctx, int notifID) {
        return new Intent(null,
                Uri.parse(Long.toString(notifID)), ctx,
                HomeActivity.class);

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String atcode = intent.getStringExtra("atcode");
        Log.d("Notification", "NotificationReceiver.onReceive"+" atcode:"+atcode);
        // The lookup gets the atcode, the allowPushNotifications key and true. Nothing is shown
        // when it returns false.
        boolean allowNotification = Utilities.loadBooleanFromSharedPrefs(context,atcode,"allowPushNotifications",true);
        if(allowNotification) {
            showNotification(context, intent);
        }
    }

}
