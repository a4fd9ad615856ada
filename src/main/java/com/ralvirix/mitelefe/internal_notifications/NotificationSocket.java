/*
 * Connects a notification callback to the shared socket for an atcode. getInstance creates one
 * NotificationSocket lazily and returns it afterwards. connectToNotifiactionSocket first registers
 * a receiver for the change-context event that forwards each raw string payload to the callback.
 * It then starts the socket with the activity name, API host, cookie string and user agent from
 * resources.
 */
package com.ralvirix.mitelefe.internal_notifications;

import android.content.Context;

import com.ralvirix.core.IamatServerApi;
import com.ralvirix.mitelefe.R;
import com.ralvirix.socketIO.SocketSingleton;

public class NotificationSocket {

    private static NotificationSocket notificationSocket;

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static NotificationSocket getInstance(){
        if (NotificationSocket.notificationSocket == null){
            NotificationSocket.notificationSocket = new NotificationSocket();
        }

        return NotificationSocket.notificationSocket;
    }

    interface SocketCallback {
        void receivedNotificationData(String data);
    }

    public void connectToNotifiactionSocket(final Context context, final String atcode, final SocketCallback callbackSocket) {

        // The receiver is registered before start is called, so it is already in place when the
        // socket begins delivering events.
        SocketSingleton.getInstance(atcode).
                setEventReceiver(context.getString(R.string.change_context_event),
                        new SocketSingleton.EventReceivedCallback() {
                    @Override
                    public void onEventReceived(String data) {
                        callbackSocket.receivedNotificationData(data);
                    }
                });

        SocketSingleton.getInstance(atcode).
                start(context.getString(R.string.notification_activity),
                        context.getString(R.string.iamat_api_host),
                        IamatServerApi.getInstance().getCookieString(),
                        context.getString(R.string.user_agent));
    }
}
