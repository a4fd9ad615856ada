/*
 * Loads a channel schedule through LoadScheduleUseCase from a cached answer whose times are all
 * offsets from the moment setUp runs. The cache holds yesterday, today and an empty tomorrow.
 * Today has one ended show, one on air and one upcoming. The first test checks which day and show
 * are current. The second sets and removes a reminder alarm on the same ScheduleReminderManager
 * the use case holds, and after each step reloads the schedule to see the show's reminded state.
 */
package com.ralvirix.schedule.api.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import com.ralvirix.mitelefe.SimpleCacheController;
import com.ralvirix.mitelefe.sections.schedules.ScheduleAlarmReceiver;
import com.ralvirix.schedule.api.domain.model.Schedule;
import com.ralvirix.schedule.api.domain.model.ScheduleSection;
import com.ralvirix.schedule.api.domain.model.Show;
import com.ralvirix.schedule.api.repository.IScheduleRepository;
import com.ralvirix.schedule.api.repository.ScheduleReminderManager;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class LoadScheduleUseCaseTest {
    /**
     * MIN is 60,000 ms, and DAY is 24 × 60 × 60,000 = 86,400,000 ms.
     */
    private static final long MIN = 60 * 1000L, DAY = 24 * 60 * MIN;

    private Context context;
    private LoadScheduleUseCase useCase;
    private ScheduleReminderManager reminders;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        long now = System.currentTimeMillis();
        // The last answer of GET channels/telefe/schedule (stubs/server/API-schedule.md), as cached.
        SimpleCacheController cache = new SimpleCacheController(context);
        // Show b ended 30 minutes ago, c runs from 30 minutes ago to 30 minutes from now, and d
        // starts in 30 minutes. Only a and c have streaming on.
        cache.save("MITELEFE", "SCHEDULE_telefe", "{\"channel\":\"telefe\",\"days\":["
                + day(now - DAY, show("a", "Ayer", now - DAY, now - DAY + 60 * MIN, true)) + ","
                + day(now, show("b", "Terminado", now - 90 * MIN, now - 30 * MIN, false) + ","
                        + show("c", "Noticiero", now - 30 * MIN, now + 30 * MIN, true) + ","
                        + show("d", "Novela", now + 30 * MIN, now + 90 * MIN, false)) + ","
                + day(now + DAY, "") + "]}");
        // Named telefe, which matches the suffix of the SCHEDULE_telefe cache key saved above.
        ScheduleSection section = new ScheduleSection();
        section.setName("telefe");
        reminders = new ScheduleReminderManager(context);
        // The reminder manager is kept in a field so the test can create and remove alarms on the
        // same instance the use case uses.
        useCase = new LoadScheduleUseCase(IScheduleRepository.Factory.create(context, cache), section, reminders);
    }

    private Schedule load() {
        // The first emission is the cached schedule; the server request after it is not awaited.
        return useCase.load(ScheduleAlarmReceiver.class).toBlocking().first();
    }

    @Test
    public void choosesTodayAndTheShowOnAirNow() {
        Schedule schedule = load();
        assertFalse(schedule.isNull());
        // The three days come in cache order, so index 1 is today.
        assertEquals(3, schedule.getFechas().size());
        assertFalse(schedule.getFechas().get(0).isCurrent());
        assertTrue(schedule.getFechas().get(1).isCurrent());
        assertFalse(schedule.getFechas().get(2).isCurrent());

        Show current = schedule.getCurrentShow();
        assertEquals("Noticiero", current.getName());
        assertTrue(current.isActivateStreaming());
        // Today's shows keep cache order: index 0 is b, the ended show, and index 2 is d, the
        // upcoming one.
        Show ended = schedule.getFechas().get(1).getShows().get(0);
        Show next = schedule.getFechas().get(1).getShows().get(2);
        assertFalse(ended.isCurrent() || ended.isFuture());
        assertTrue(next.isFuture() && !next.isCurrent());
    }

    @Test
    public void reminderAlarmIsSetAndCancelled() {
        Show next = load().getFechas().get(1).getShows().get(2);
        assertFalse(next.isReminded());

        // Returns true on success, leaving exactly one alarm scheduled.
        assertTrue(reminders.createScheduledNotification(next, ScheduleAlarmReceiver.class));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getScheduledAlarms().get(0);
        // The alarm fires at the show's start, in epoch milliseconds.
        assertEquals(next.getInicio().getTime(), alarm.getTriggerAtMs());
        // The alarm's PendingIntent targets ScheduleAlarmReceiver and carries the show under
        // "SHOW", wrapped with Parceler.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(ScheduleAlarmReceiver.class.getName(), fired.getComponent().getClassName());
        assertEquals("Novela", ((Show) Parcels.unwrap(fired.getParcelableExtra("SHOW"))).getName());
        // A fresh load marks d as reminded, so the state is read back from the alarm manager or
        // stored data, not from the Show object held by the test.
        assertTrue(load().getFechas().get(1).getShows().get(2).isReminded());

        assertTrue(reminders.removeScheduleNotification(next, ScheduleAlarmReceiver.class));
        assertEquals(0, alarms.getScheduledAlarms().size());
        // After removal no alarm is left, and a fresh load shows d as not reminded again.
        assertFalse(load().getFechas().get(1).getShows().get(2).isReminded());
    }

    /**
     * The date is formatted in the default time zone. An empty shows string gives an empty array,
     * as used for tomorrow.
     */
    private static String day(long time, String shows) {
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(time);
        return "{\"date\":\"" + date + "\",\"shows\":[" + shows + "]}";
    }

    private static String show(String id, String name, long start, long end, boolean streaming) {
        // Times are written as local time with a numeric offset, such as -0300, so they parse back
        // to the same instant. Every show has live true; only streaming varies.
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        return "{\"id\":\"" + id + "\",\"name\":\"" + name + "\",\"start\":\"" + iso.format(start)
                + "\",\"end\":\"" + iso.format(end) + "\",\"live\":true,\"streaming\":" + streaming + "}";
    }
}
