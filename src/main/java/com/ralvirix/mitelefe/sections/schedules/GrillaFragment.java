/*
 * Shows one day's list of shows and serves as the ShowMessageInteractor that row view models use
 * for Snackbar messages. The list travels in the arguments wrapped by Parceler and is unwrapped on
 * every onResume, after which setupRecycler rebuilds the adapter, reminder manager, scroll
 * listener and layout manager and scrolls to the current show. Scrolling posts direction events on
 * the default EventBus for other components to react to.
 */
package com.ralvirix.mitelefe.sections.schedules;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvirix.mitelefe.MessageEvent;
import com.ralvirix.mitelefe.ShowMessageInteractor;
import com.ralvirix.mitelefe.databinding.FragmentGrillaBinding;
import com.ralvirix.schedule.api.domain.model.Show;
import com.ralvirix.schedule.api.repository.ScheduleReminderManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.parceler.Parcels;

public class GrillaFragment extends Fragment implements ShowMessageInteractor {

    /**
     * Arguments key under which the Parceler-wrapped list of shows is stored.
     */
    public static final String ARG_GRID = "ARG_GRID";

    FragmentGrillaBinding binding;
    List<Show> gridPresentationModels;

    private ScheduleReminderManager reminder;
    /**
     * Kept so a later setupRecycler can remove the previous listener first; otherwise each resume
     * would stack another listener and post duplicate events.
     */
    private RecyclerView.OnScrollListener scrollListener;

    public GrillaFragment() {
        // Required empty public constructor
    }

    /**
     * Parcels.wrap turns the List<Show> into a Parcelable so it can go into a Bundle.
     */
    public static GrillaFragment newInstance(List<Show> gridPresentationModels){
        GrillaFragment fragment = new GrillaFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_GRID, Parcels.wrap(gridPresentationModels));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = FragmentGrillaBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on each resume, so the list always comes from the arguments.
        if (getArguments() != null) {
            this.gridPresentationModels = Parcels.unwrap(getArguments().getParcelable(ARG_GRID));
        }
        setupRecycler();
    }

    private void setupRecycler() {
        // Without arguments the list stays null and the recycler is left as it is.
        if (this.gridPresentationModels != null){
            this.reminder = new ScheduleReminderManager(getActivity());
            GrillaAdapter adapter = new GrillaAdapter(gridPresentationModels,this.reminder, this);
            this.binding.gridRecycler.setAdapter(adapter);

            if (this.scrollListener != null) {
                this.binding.gridRecycler.removeOnScrollListener(this.scrollListener);
            }
            this.scrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    MessageEvent messageEvent;
                    // Threshold of 10 pixels per callback: dy 15 posts "down", dy -12 posts "up",
                    // dy 4 posts an empty message; an event is posted on every callback.
                    if (dy>10) {
                        messageEvent = new MessageEvent("down");
                    } else if (dy < -10) {
                        messageEvent = new MessageEvent("up");
                    } else {
                        messageEvent = new MessageEvent("");
                    }
                    EventBus.getDefault().post(messageEvent);
                }
            };
            this.binding.gridRecycler.addOnScrollListener(this.scrollListener);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            this.binding.gridRecycler.setLayoutManager(linearLayoutManager);
            Log.e("RECYCLER!","Today Programs: "+ String.valueOf(gridPresentationModels.size())+ " " +
                    (gridPresentationModels.isEmpty() ? "" : gridPresentationModels.get(0).getName()));

            // Scrolls to the first show whose isCurrent is true; if none is current, the list
            // stays at the top.
            for (int i = 0; i < gridPresentationModels.size(); i++) {
                if (gridPresentationModels.get(i).isCurrent()) {
                    linearLayoutManager.scrollToPosition(i);
                    break;
                }
            }
            this.binding.gridRecycler.invalidate();
        }
    }

    /**
     * Messages anchor on the recycler, so binding must already be inflated when a row calls these.
     */
    @Override
    public void showMessage(String message) {
        Snackbar.make(binding.gridRecycler, message, Snackbar.LENGTH_SHORT)
                .show();
    }

    @Override
    public void showMessage(String message, Snackbar.Callback callback) {
        Snackbar.make(binding.gridRecycler, message, Snackbar.LENGTH_SHORT)
                .setCallback(callback)
                .show();
    }

    @Override
    public void showMessage(int resourceId) {
        Snackbar.make(binding.gridRecycler, resourceId, Snackbar.LENGTH_SHORT)
                .show();
    }
}
