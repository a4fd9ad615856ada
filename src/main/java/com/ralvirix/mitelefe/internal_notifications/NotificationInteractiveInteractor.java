/*
 * Lets the view model hand a fetched history item, possibly null, to its screen.
 */
package com.ralvirix.mitelefe.internal_notifications;

import org.json.JSONObject;

public interface NotificationInteractiveInteractor {
    void displayNotificationDetails(JSONObject notification);
}
