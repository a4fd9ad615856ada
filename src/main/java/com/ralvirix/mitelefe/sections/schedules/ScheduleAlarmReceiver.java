/*
 * Turns a scheduled-reminder broadcast into a notification: onReceive unwraps the Show from the
 * "SHOW" extra and, when one is present, posts the notification built by createNotification. The
 * notification opens SplashActivity when tapped and dismisses itself.
 */
package com.ralvirix.mitelefe.sections.schedules;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.support.v4.app.NotificationCompat;

import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.splash.SplashActivity;
import com.ralvirix.schedule.api.domain.model.Show;

import org.parceler.Parcels;

public class ScheduleAlarmReceiver extends BroadcastReceiver {

    /**
     * The bitmap is optional; null leaves the large icon unset. The text is the show's name, sound
     * is the default notification tone, and the vibration pattern waits 0 ms, vibrates 500, pauses
     * 200, vibrates 500.
     */
    public static Notification createNotification(Context context, Bitmap bitmap, Show show) {
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.campana)
                .setContentTitle("Ya comienza!")
                .setContentText(show.getName())
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setVibrate(new long[]{0, 500, 200, 500})
                .setAutoCancel(true);

        if (bitmap != null) {
            mBuilder.setLargeIcon(bitmap);
        }

        // Crea un intent que se llamará cuando se haga click en la notificación
        // En este caso lanza al SplashActivity
        Intent resultIntent = new Intent(context, SplashActivity.class);

        // With request code 0 and FLAG_UPDATE_CURRENT, an existing matching PendingIntent is
        // updated rather than a second one made.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        mBuilder.setContentIntent(resultPendingIntent);

        return mBuilder.build();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Show show = Parcels.unwrap(intent.getParcelableExtra("SHOW"));
        if (show != null) {
            NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            Notification notification = createNotification(context, null, show);

            // Fixed id 2, so a new reminder replaces one still on screen instead of stacking.
            mNotifyMgr.notify(2, notification);
        }
    }
}
