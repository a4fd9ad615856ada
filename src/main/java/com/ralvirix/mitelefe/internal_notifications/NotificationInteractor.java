/*
 * Receives the parsed notification list from NotificationListViewModel each time it displays
 * socket data.
 */
package com.ralvirix.mitelefe.internal_notifications;

import com.ralvirix.mitelefe.internal_notifications.model.NotificationModel;

import java.util.List;

public interface NotificationInteractor {
    void displayNotifications(List<NotificationModel.Notifications> notifications);
}
