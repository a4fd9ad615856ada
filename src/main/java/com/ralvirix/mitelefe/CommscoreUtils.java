/*
 * Builds the label as section slug, slash, and tab slug, for example "news/latest", and reports
 * it.
 */
package com.ralvirix.mitelefe;

import com.ralvirix.mitelefe.sections.model.TabPresentationModel;

public class CommscoreUtils {
    public static void sendToAnalytics(TabPresentationModel section){
        String analyticsLabel = section.getSectionSlug() + Constants.FORWARD_SLASH + section.getSlug();
        MiTelefeApplication.sendAnalyticsAndCommscore(analyticsLabel);
    }
}
