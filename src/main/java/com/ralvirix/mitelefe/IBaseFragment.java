package com.ralvirix.mitelefe;

import com.ralvirix.mitelefe.sections.model.TabPresentationModel;

/**
 * Interface to control fragments common methods
 */

public interface IBaseFragment {
    void setSection(TabPresentationModel tab);
    /**
     * CommscoreUtils.sendToAnalytics takes the same argument and builds a sectionSlug/slug label.
     */
    void sendToAnalytics(TabPresentationModel section);
}
