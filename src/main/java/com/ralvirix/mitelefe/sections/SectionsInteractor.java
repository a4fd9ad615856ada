/*
 * Declares the calls a sections screen receives on top of the inherited message ones: a tab list
 * to lay out, a CardDestacado for showSync, and fetched notifications with an ad code string.
 */
package com.ralvirix.mitelefe.sections;

import com.ralvirix.mitelefe.ShowMessageInteractor;
import com.ralvirix.mitelefe.internal_notifications.model.NotificationModel;
import com.ralvirix.mitelefe.sections.model.TabPresentationModel;
import com.ralvirix.useCases.destacado.CardDestacado;

import java.util.List;

public interface SectionsInteractor extends ShowMessageInteractor {


	void setupTabs( List<TabPresentationModel> tabs );

	void showSync(CardDestacado card);

	void fetchedNotificationData(List<NotificationModel.Notifications> data, String adCode);
}
