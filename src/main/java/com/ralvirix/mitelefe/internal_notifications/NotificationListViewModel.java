/*
 * Subscribes to the notification socket for one atcode and turns each payload into a list for the
 * interactor. Each received payload is compared with the copy cached in shared preferences under
 * "notification_data". A payload that is new or different is stored, parsed with
 * NotificationMapper, and its notifications list is displayed. The shown flag decides whether an
 * identical payload is skipped.
 */
package com.ralvirix.mitelefe.internal_notifications;

import android.content.Context;
import android.util.Log;

import com.ralvirix.core.Utilities;
import com.ralvirix.mitelefe.internal_notifications.model.NotificationMapper;
import com.ralvirix.mitelefe.internal_notifications.model.NotificationModel;

public class NotificationListViewModel {

    private NotificationInteractor interactor;
    private Context context;
    private String atcode;
    /**
     * volatile makes a write made in one socket callback visible to later callbacks on any thread.
     */
    private volatile boolean shown;

    public NotificationListViewModel(NotificationInteractor interactor, Context context, String atcode){
        this.interactor = interactor;
        this.context = context;
        this.atcode = atcode;
    }

    void fetchNotificationData(){
        NotificationSocket.getInstance().connectToNotifiactionSocket(context, atcode, new NotificationSocket.SocketCallback() {
            @Override
            public void receivedNotificationData(String data) {
                Log.e("Notification list model", data);
                // Read before saving, so the comparison is with the previous payload. The first
                // payload always displays because shown starts false: payloads A, A, B display A,
                // skip A, then display B.
                String localData = Utilities.loadStringFromSharedPrefs(context, atcode, "notification_data");
                // A payload equal to the stored one, ignoring case, is dropped once the list has
                // been shown, so after that displayNotifications runs only on a change.
                if (!shown || !data.equalsIgnoreCase(localData)){
                    Utilities.saveStringToSharedPrefs(context, atcode, "notification_data", data);
                    NotificationModel notificationModel = NotificationMapper.parseNotificationJson(data);

                    // The interactor receives the notifications list from the parsed model's args.
                    interactor.displayNotifications(notificationModel.getArgs().getNotifications());
                    shown = true;
                }
            }
        });
    }
}
