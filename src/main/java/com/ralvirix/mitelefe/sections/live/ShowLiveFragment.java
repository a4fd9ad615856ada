/*
 * Base for the live tab fragments, holding the state its subclasses share. onCreate unwraps the
 * tab model from the ARG_SECTION argument and creates the comScore analytics object. setSection
 * replaces the model and writes it back to that same argument, so a recreated fragment sees the
 * new tab. setupInteractivo places the feed for an atcode in a child container, and
 * sendToStreamSense starts a playback session tagged with the tab's section and title.
 */
package com.ralvirix.mitelefe.sections.live;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.comscore.streaming.StreamingAnalytics;
import com.ralvirix.mitelefe.BaseFragment;
import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.Util;
import com.ralvirix.mitelefe.databinding.FragmentShowLiveBinding;
import com.ralvirix.mitelefe.sections.ShowHistoryListFragment;
import com.ralvirix.mitelefe.sections.TabShowHistoryListPresentationModel;
import com.ralvirix.mitelefe.sections.live.model.TabLivePresentationModel;
import com.ralvirix.mitelefe.sections.model.TabPresentationModel;

import java.util.ArrayList;
import java.util.HashMap;

import org.parceler.Parcels;

/**
 * State shared by the live tab: its model (unwrapped from "ARG_SECTION" in onCreate), the player
 * sizes, binding and view model, the comScore stream session, and the interactive feed shown
 * under the player for type "interactive".
 */
public abstract class ShowLiveFragment extends BaseFragment {

    protected TabLivePresentationModel tabLivePresentationModel;
    protected FragmentShowLiveBinding binding;
    protected ShowLiveViewModel viewModel;
    protected ScheduleViewModel scheduleViewModel;
    protected StreamingAnalytics streamSense;

    protected int video_width;
    protected int video_height;
    protected int video_width_land;
    protected int video_height_land;
    protected int mShortAnimationDuration;
    protected boolean isPlaying;
    protected String shareLink;
    /** 0 portrait, 1 landscape. */
    protected int orientation;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the ARG_SECTION argument to be present in the fragment arguments.
        tabLivePresentationModel = Parcels.unwrap(getArguments().getParcelable("ARG_SECTION"));
        streamSense = new StreamingAnalytics();
    }

    @Override
    public void onStop() {
        super.onStop();
        // viewModel is assigned by subclasses and may still be null when the fragment stops.
        if (viewModel != null) {
            viewModel.onStop();
        }
    }

    @Override
    public void setSection(TabPresentationModel tab) {
        tabLivePresentationModel = (TabLivePresentationModel) tab;
        // Writing the model back into the arguments keeps the new tab across fragment recreation.
        getArguments().putParcelable("ARG_SECTION", Parcels.wrap(tabLivePresentationModel));
    }

    /**
     * Puts the atcode's interactive history feed in frameInteractivo, once per atcode.
     */
    protected void setupInteractivo(String atcode) {
        // The atcode doubles as the fragment tag, so a feed already attached for that atcode is
        // kept and not rebuilt.
        if (getChildFragmentManager().findFragmentByTag(atcode) != null) {
            return;
        }
        // The feed takes its title, slug and section from the live tab. It uses an empty room,
        // empty tags, no banner and six items per page.
        TabShowHistoryListPresentationModel model = new TabShowHistoryListPresentationModel();
        model.setTitle(tabLivePresentationModel.getTitle());
        model.setSlug(tabLivePresentationModel.getSlug());
        model.setSectionSlug(tabLivePresentationModel.getSectionSlug());
        model.setAtcode(atcode);
        model.setEvents(getResources().getStringArray(R.array.events));
        model.setPageSize(6);
        model.setRoom("");
        model.setShowBanner(false);
        model.setTags(new ArrayList<String>());
        // commitAllowingStateLoss lets this run after state is saved; the transaction may then be
        // lost if the fragment is restored.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.frameInteractivo, ShowHistoryListFragment.newInstance(model, shareLink), atcode)
                .commitAllowingStateLoss();
    }

    /**
     * Opens a comScore playback session for the live stream: programme = section, episode and
     * playlist = tab title.
     */
    protected void sendToStreamSense(int position) {
        HashMap<String, String> metadata = new HashMap<>();
        String title = tabLivePresentationModel.getTitle();
        String section = tabLivePresentationModel.getSectionSlug();
        // ns_st_ep and ns_st_pl are added only for a non-null title, and ns_st_pr only for a
        // non-null section.
        if (title != null) {
            metadata.put("ns_st_ep", title);
            metadata.put("ns_st_pl", title);
        }
        if (section != null) {
            metadata.put("ns_st_pr", Util.configureStringForAnalitycsWSpaces(section));
        }
        // name joins section and title with a slash before Util formats it. For example, section
        // noticias and title Vivo give noticias/Vivo.
        metadata.put("name", Util.configureStringForAnalitycs(section + "/" + title));
        // A new playback session is created on every call, and position is passed to notifyPlay as
        // the play position.
        streamSense.createPlaybackSession();
        streamSense.getPlaybackSession().setAsset(metadata);
        streamSense.notifyPlay(position, metadata);
    }
}
