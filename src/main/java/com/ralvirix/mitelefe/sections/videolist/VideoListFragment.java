/*
 * Shows one section's videos in a vertical RecyclerView and reports views of the section and plays
 * of its videos to analytics. The factory stores the section model, section name and tab in the
 * arguments. onCreate reads them back, and onCreateView builds the binding and a
 * VideoListViewModel that loads videos and calls back into showVideos or showMessage. Each call to
 * showVideos puts in a new adapter and a new scroll listener, which posts the scroll direction on
 * the default EventBus. A section view is sent to analytics only when the fragment is both visible
 * and resumed, and both setUserVisibleHint and onResume check this.
 */
package com.ralvirix.mitelefe.sections.videolist;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvirix.mitelefe.BaseFragment;
import com.ralvirix.mitelefe.MessageEvent;
import com.ralvirix.mitelefe.MiTelefeApplication;
import com.ralvirix.mitelefe.SimpleCacheController;
import com.ralvirix.mitelefe.databinding.FragmentVideoListBinding;
import com.ralvirix.mitelefe.sections.VideoListInteractor;
import com.ralvirix.mitelefe.sections.model.TabPresentationModel;
import com.ralvirix.mitelefe.sections.videolist.model.TabVideoListPresentationModel;
import com.ralvirix.useCases.videos.model.Video;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.parceler.Parcels;

public class VideoListFragment extends BaseFragment implements VideoListViewModelInteractor,
        OrdenamientoViewModel.IOrdenamientoChangeListener, VideoListInteractor {

    private static final String SECTION = "section";
    private static final String TAB = "tab";
    public static final String ARG_SECTION = "ARG_SECTION";
    public static final int REQ_START_STANDALONE_PLAYER = 20;
    private FragmentVideoListBinding binding;

    private VideoListViewModel viewModel;
    private VideoListAdapter adapter;
    private String sectionCS;
    private String tab;
    private TabVideoListPresentationModel section;

    public VideoListFragment() {
    }

    /**
     * The two strings are wrapped with Parcels like the model, so onCreate can read all three
     * arguments the same way.
     */
    public static VideoListFragment newInstance(TabVideoListPresentationModel section,
                                                String sectionCS, String tab) {
        VideoListFragment fragment = new VideoListFragment();
        Bundle args = new Bundle();

        args.putParcelable(ARG_SECTION, Parcels.wrap(section));
        args.putParcelable(SECTION, Parcels.wrap(sectionCS));
        args.putParcelable(TAB, Parcels.wrap(tab));

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            section = (TabVideoListPresentationModel)Parcels.unwrap(getArguments().getParcelable(ARG_SECTION));
            sectionCS = (String)Parcels.unwrap(getArguments().getParcelable(SECTION));
            tab = (String)Parcels.unwrap(getArguments().getParcelable(TAB));
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentVideoListBinding.inflate(inflater, container, false);
        // The view model starts loading in its constructor, so section must already be read in
        // onCreate. Results come back through this fragment's showVideos and showMessage.
        viewModel = new VideoListViewModel(getActivity(), section, this, new SimpleCacheController(getActivity()));
        binding.setViewModel(viewModel);
        binding.setOrdenViewModel(new OrdenamientoViewModel(this));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.mainRecyclerview.setLayoutManager(linearLayoutManager);
        binding.mainRecyclerview.setNestedScrollingEnabled(false);

        return binding.getRoot();
    }


    @Override
    public void setSection(TabPresentationModel section) {
        // Only a TabVideoListPresentationModel is accepted and any other type is ignored. setModel
        // reloads the list at once.
        if (section != null && section instanceof TabVideoListPresentationModel) {
            this.viewModel.setModel((TabVideoListPresentationModel) section);
        }


    }

    @Override
    public void showVideos(List<Video> videos) {
        // Each load gets a new adapter built from the new list, so sort state held by an earlier
        // adapter does not carry over.
        adapter = new VideoListAdapter(videos, getContext(), this, tab, sectionCS);
        binding.mainRecyclerview.setAdapter(adapter);
        // Clearing first keeps a single listener when showVideos runs again after a reload.
        binding.mainRecyclerview.clearOnScrollListeners();
        binding.mainRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                MessageEvent me = null;
                // Uses a 10 pixel threshold. For example, dy 15 posts "down", dy -12 posts "up",
                // and dy 4 posts an empty message. An event is posted on every scroll callback.
                if (dy > 10) {
                    me = new MessageEvent("down");
                } else if (dy < -10) {
                    me = new MessageEvent("up");
                } else {
                    me = new MessageEvent("");
                }
                EventBus.getDefault().post(me);
            }
        });

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showMessage(String message) {
        // The progress bar only serves as the view the Snackbar attaches to.
        Snackbar.make(binding.progressBar, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void invertir() {
        // adapter stays null until the first showVideos, so a sort change before that does
        // nothing.
        if (adapter != null) {
            adapter.invertir();
        }
    }



    @Override
    public void onChanged(Video item) {

    }

    @Override
    public void onStop() {
        // The view model drops its interactor here, so results that arrive after stopping no
        // longer call into this fragment.
        viewModel.onStop();
        super.onStop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The visibility hint can change before the fragment is resumed. In that case onResume
        // sends the analytics instead.
        if (isVisibleToUser && section != null) {
            if (isResumed()) {
                sendToAnalytics(section);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Videos are loaded again on every resume, on top of the load the view model starts when
        // it is created.
        viewModel.loadVideos();

        if (getArguments() != null) {
            section = (TabVideoListPresentationModel) Parcels.unwrap(getArguments().getParcelable(ARG_SECTION));

            if (section != null && getUserVisibleHint()) {
                sendToAnalytics(section);
            }
        }
    }

    @Override
    public void playVideo(Video video) {

        try {
            String videoId = video.getPermaLink();
            if (videoId != null && !videoId.isEmpty()) {
                if (videoId.startsWith("http://telefe.com/")) {
                    videoId = videoId.replace("http://telefe.com/", "");
                }
                if (videoId.startsWith("/")) {
                    videoId = videoId.substring(1);
                }
                MiTelefeApplication.sendAnalyticsAndCommscore(videoId);
            }
        } catch (Exception ex) {
            Log.e("analytics", "playVideo", ex);
        }

    }
}
