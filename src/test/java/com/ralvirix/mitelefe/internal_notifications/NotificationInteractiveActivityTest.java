/*
 * Opens NotificationInteractiveActivity for a parsed history notification and checks that the
 * history item, fetched from the replacement server, appears as a FragmentInteractivoCard holding
 * a ShowPoll2Fragment. The server, the Iamat instance and the HTTPS API are set up first, in that
 * order. The activity is then built with setup(), and the main looper is idled in a loop until the
 * interactive frame holds a fragment.
 */
package com.ralvirix.mitelefe.internal_notifications;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;

import com.ralvirix.core.Iamat;
import com.ralvirix.core.IamatServerApi;
import com.ralvirix.interactivo.FragmentInteractivoCard;
import com.ralvirix.interactivo.polls.ShowPoll2Fragment;
import com.ralvirix.mitelefe.MiTelefeApplication;
import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.internal_notifications.model.NotificationMapper;
import com.ralvirix.mitelefe.internal_notifications.model.NotificationModel;
import com.ralvirix.stubserver.ReplacementServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MiTelefeApplication.class)
public class NotificationInteractiveActivityTest {

    /** A "history" notification opens its history item, fetched from the server, as a card. */
    @Test
    public void showsTheNotifiedHistoryItemAsACard() throws Exception {
        ReplacementServer.start(0, 0);
        // Called only for its side effect, so the instance exists before initHttps runs on the
        // next line; the return value is unused.
        Iamat.getInstance(RuntimeEnvironment.getApplication());
        IamatServerApi.getInstance().initHttps(RuntimeEnvironment.getApplication(), "ua", "key");
        // The history notification is taken from index 0 of the parsed list and handed to the
        // activity through its intent.
        NotificationModel.Notifications notification = NotificationMapper.parseNotificationJson(
                "{'args':{'notifications':[{'data':{'type':'history','historyId':'h-poll-1','title':'Encuesta'}}]}}")
                .getArgs().getNotifications().get(0);
        NotificationInteractiveActivity activity = Robolectric.buildActivity(NotificationInteractiveActivity.class,
                NotificationInteractiveActivity.getIntent(RuntimeEnvironment.getApplication(), notification)).setup().get();

        Fragment card = null;
        // The history item arrives asynchronously, so the frame is polled: up to 250 rounds of
        // idle plus a 20 ms sleep, about five seconds.
        for (int i = 0; i < 250 && card == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            card = activity.getSupportFragmentManager().findFragmentById(R.id.frameInteractive);
        }
        // One more idle runs tasks posted after the card appeared, before its child frame is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(card instanceof FragmentInteractivoCard);
        assertTrue(card.getChildFragmentManager().findFragmentById(R.id.content_frame_interactivo) instanceof ShowPoll2Fragment);
    }
}
