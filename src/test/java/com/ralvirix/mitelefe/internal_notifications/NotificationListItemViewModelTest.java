/*
 * Checks NotificationListItemViewModel and the Parceler wrapping of the notification list. All
 * checks use one static list of two parsed notifications: a history item with an image base, and a
 * link item without one. The rebinding tests build a row for the first notification, call
 * setNotificationData with the second, and check that the title, image and tap target follow the
 * new data. The parcel test writes the wrapped list into an Android Parcel and reads it back.
 */
package com.ralvirix.mitelefe.internal_notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvirix.mitelefe.internal_notifications.model.NotificationMapper;
import com.ralvirix.mitelefe.internal_notifications.model.NotificationModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationListItemViewModelTest {

    /**
     * Parsed once at class load and shared by every test, so no test may change these objects;
     * only index 0 has a base with the 'medium' format.
     */
    private static final List<NotificationModel.Notifications> NOTIFICATIONS = NotificationMapper.parseNotificationJson(
            "{'args':{'notifications':[{'data':{'type':'history','historyId':'h1','title':'Encuesta','description':'Votá',"
                    + "'base':{'basePath':'http://127.0.0.1:9/','filename':'n','ext':'png','formats':['medium']}}},"
                    + "{'data':{'type':'link','section':'home/novelas','title':'Novelas'}}]}}").getArgs().getNotifications();

    /** A row's view model reused for another notification shows it and opens it when tapped. */
    @Test
    public void aReboundRowOpensItsNewNotification() {
        final List<NotificationModel.Notifications> opened = new ArrayList<>();
        NotificationListItemViewModel row = new NotificationListItemViewModel(RuntimeEnvironment.getApplication(), NOTIFICATIONS.get(0),
                new NotificationItemInteractor() {
                    @Override
                    public void openNotification(NotificationModel.Notifications notification) {
                        opened.add(notification);
                    }
                });
        assertEquals("http://127.0.0.1:9/n.medium.png", row.imageUrl.get());

        row.setNotificationData(NOTIFICATIONS.get(1));
        // The view argument is null; the row must report the notification it is bound to, index 1,
        // to the interactor.
        row.openNotification(null);
        assertEquals("Novelas", row.title.get());
        assertSame(NOTIFICATIONS.get(1), opened.get(0));
    }

    /** A row rebound to a notification without an image no longer shows the previous one's image. */
    @Test
    public void aReboundRowWithoutImageDropsThePreviousImage() {
        // A null interactor is enough because nothing is tapped here.
        NotificationListItemViewModel row = new NotificationListItemViewModel(RuntimeEnvironment.getApplication(), NOTIFICATIONS.get(0), null);
        row.setNotificationData(NOTIFICATIONS.get(1));
        assertNull(row.imageUrl.get());
    }

    /** The list travels between the home and the list screens wrapped with Parceler. */
    @Test
    public void notificationsSurviveParcelling() {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(Parcels.wrap(NOTIFICATIONS), 0);
        // Rewinds the parcel so reading starts where writing began; without it the read would
        // start after the written data.
        parcel.setDataPosition(0);
        // This test's class loader is passed so the wrapped Parcelable's class can be resolved on
        // reading.
        List<NotificationModel.Notifications> read = Parcels.unwrap(parcel.<Parcelable>readParcelable(getClass().getClassLoader()));
        assertEquals(2, read.size());
        assertEquals("h1", read.get(0).getData().getHistoryId());
        // The URL survives the round trip only if the base, with its path, filename, ext and
        // formats, is carried through the parcel.
        assertEquals("http://127.0.0.1:9/n.medium.png", read.get(0).getData().getBase().getURL("medium"));
        assertEquals("home/novelas", read.get(1).getData().getSection());
    }
}
