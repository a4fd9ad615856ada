/*
 * Drives NotificationActivity under Robolectric against the replacement server. It checks that the
 * RecyclerView first shows the notifications handed in through the launcher intent, and then those
 * carried by a pushed change_context event. Each test starts the server and builds the activity
 * with setup(). It then loops: push the event, sleep, idle the main looper, until the list reaches
 * the expected count or the try limit runs out. The second test opens the screen twice with an
 * empty list and the same payload, so an identical push must still fill a fresh screen.
 */
package com.ralvirix.mitelefe.internal_notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralvirix.mitelefe.MiTelefeApplication;
import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.internal_notifications.model.NotificationMapper;
import com.ralvirix.mitelefe.internal_notifications.model.NotificationModel;
import com.ralvirix.stubserver.ReplacementServer;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MiTelefeApplication.class)
public class NotificationActivityTest {

    /** The list handed in is shown, the server's change_context replaces it, a tapped row opens its item. */
    @Test
    public void showsTheNotificationsTheServerSendsAndOpensATappedOne() throws Exception {
        // Started first in each test; every push in the loops below goes through it.
        ReplacementServer.start(0, 0);
        // NotificationMapper parses the single-quoted JSON into the same model the launcher intent
        // carries; it holds one link notification, so the list starts with one row.
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class, NotificationActivity.getLauncherIntent(
                RuntimeEnvironment.getApplication(), NotificationMapper.parseNotificationJson(
                        "{'args':{'notifications':[{'data':{'type':'link','section':'novelas','title':'Novelas'}}]}}").getArgs().getNotifications()))
                .setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rvNotifications);
        assertEquals(1, list.getAdapter().getItemCount());

        String context = "{'notifications':[{'data':{'type':'history','historyId':'h-poll-1','title':'Encuesta'}},"
                + "{'data':{'type':'link','section':'novelas','title':'Novelas'}}]}";
        // The event is pushed again on every try, so a single early push is not the only chance;
        // the limit is 100 tries of 50 ms, about five seconds.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() != 2; i++) {
            ReplacementServer.push("change_context", context);
            Thread.sleep(50);
            // Runs the tasks posted to the main thread, so the next count check sees what the
            // reply changed.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, list.getAdapter().getItemCount());

        // RecyclerView creates view holders only once it is measured and laid out; without these
        // two calls the holder lookup below would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // Row 0 is the history notification, first in the pushed list; the tap must start
        // NotificationInteractiveActivity, read back as the shadow's next started activity.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(NotificationInteractiveActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opened again with no list handed in, the screen shows what the server sends, even if it sent the same before. */
    @Test
    public void aReopenedScreenShowsTheUnchangedNotifications() throws Exception {
        ReplacementServer.start(0, 0);
        String context = "{'notifications':[{'data':{'type':'link','section':'novelas','title':'Novelas'}}]}";
        // Both opens use the same payload, so the second screen gets content the server has
        // already sent once.
        for (int open = 0; open < 2; open++) {
            NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class, NotificationActivity.getLauncherIntent(
                    RuntimeEnvironment.getApplication(), new ArrayList<NotificationModel.Notifications>())).setup().get();
            RecyclerView list = (RecyclerView) activity.findViewById(R.id.rvNotifications);
            // Here the wait is on the adapter being set, because the handed-in list is empty; the
            // limit is 60 tries of 50 ms.
            for (int i = 0; i < 60 && list.getAdapter() == null; i++) {
                ReplacementServer.push("change_context", context);
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertNotNull(list.getAdapter());
            assertEquals(1, list.getAdapter().getItemCount());
        }
    }
}
