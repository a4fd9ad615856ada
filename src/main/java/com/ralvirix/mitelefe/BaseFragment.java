package com.ralvirix.mitelefe;

import android.support.v4.app.Fragment;

import com.ralvirix.mitelefe.sections.model.TabPresentationModel;

/**
 * Base of the home and micro-site tab fragments: each tab takes its section through setSection and
 * reports its screen as "sectionSlug/slug".
 */
public abstract class BaseFragment extends Fragment implements IBaseFragment {

    @Override
    public void sendToAnalytics(TabPresentationModel section) {
        CommscoreUtils.sendToAnalytics(section);
    }
}
