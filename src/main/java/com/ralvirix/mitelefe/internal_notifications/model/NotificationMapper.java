/*
 * Parses a notification JSON string into a NotificationModel through a new Gson instance, which
 * matches JSON keys to the model's field names.
 */
package com.ralvirix.mitelefe.internal_notifications.model;

import com.google.gson.Gson;

public class NotificationMapper {

    public static NotificationModel parseNotificationJson(String notificationJson) {
        Gson gson = new Gson();
        NotificationModel notificationModel = gson.fromJson(notificationJson, NotificationModel.class);
        return notificationModel;
    }
}
