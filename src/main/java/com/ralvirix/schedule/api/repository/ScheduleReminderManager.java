package com.ralvirix.schedule.api.repository;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.ralvirix.schedule.api.domain.model.Show;

import org.parceler.Parcels;

/**
 * Show reminders: one alarm per show (keyed on its id) that broadcasts to the given receiver at the
 * show's start with the show under "SHOW". A show is reminded while its alarm's PendingIntent exists.
 */
public class ScheduleReminderManager {
    public static final String EXTRA_SHOW = "SHOW";

    private final Context context;

    public ScheduleReminderManager(Context context) {
        this.context = context;
    }

    /**
     * Sets the alarm; false when the show has no start time or there is no alarm service.
     */
    public boolean createScheduledNotification(Show show, Class<? extends BroadcastReceiver> receiver) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (show.getInicio() == null || alarmManager == null) {
            return false;
        }
        Intent intent = new Intent(context, receiver);
        intent.putExtra(EXTRA_SHOW, Parcels.wrap(show));
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode(show), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | immutable());
        alarmManager.set(AlarmManager.RTC_WAKEUP, show.getInicio().getTime(), pendingIntent);
        return true;
    }

    /**
     * Cancels the alarm and its PendingIntent; true also when none was set (the show is then not
     * reminded either way).
     */
    public boolean removeScheduleNotification(Show show, Class<?> receiver) {
        PendingIntent pendingIntent = find(show, receiver);
        if (pendingIntent != null) {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            if (alarmManager == null) {
                return false;
            }
            alarmManager.cancel(pendingIntent);
            pendingIntent.cancel();
        }
        return true;
    }

    /** A reminder alarm for this show and receiver is set. */
    public boolean isScheduledNotification(Show show, Class<?> receiver) {
        return find(show, receiver) != null;
    }

    private PendingIntent find(Show show, Class<?> receiver) {
        return PendingIntent.getBroadcast(context, requestCode(show), new Intent(context, receiver),
                PendingIntent.FLAG_NO_CREATE | immutable());
    }

    private static int requestCode(Show show) {
        return String.valueOf(show.getId()).hashCode();
    }

    // Required from Android 12 on; the alarm's intent is never changed by whoever fires it.
    private static int immutable() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0;
    }
}
