/*
 * Called by a row's view model when its row is tapped, with that row's notification.
 */
package com.ralvirix.mitelefe.internal_notifications;

import com.ralvirix.mitelefe.internal_notifications.model.NotificationModel;

public interface NotificationItemInteractor {
    void openNotification(NotificationModel.Notifications notification);
}
