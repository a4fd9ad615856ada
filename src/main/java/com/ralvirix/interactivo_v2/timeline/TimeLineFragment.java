/*
 * Hosts one timeline. onCreateView reads the arguments, builds a TimeLineViewModel that reports
 * back through this fragment's DataListener methods, sets up the list with a HistoryAdapter and
 * asks for the first page. After a load, the fragment, the adapter and the view model share one
 * list of items: onLoadComplete hands the view model's list to the adapter, and onLoadMore appends
 * to it. The loading flag and the time of the oldest item decide when scrolling asks for an older
 * page. Callbacks and a custom adapter must be set before onCreateView, because they are only
 * handed on then.
 */
package com.ralvirix.interactivo_v2.timeline;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvirix.common.model.HistoryItem;
import com.ralvirix.interactivo_v2.Callback;
import com.ralvirix.interactivo_v2.callbacks.FeaturedItemCallback;
import com.ralvirix.interactivo_v2.callbacks.PollVoteSMSListener;
import com.ralvirix.interactivo_v2.callbacks.TweetActionCallback;
import com.ralvirix.interactivo_v2.databinding.FragmentTimeLineBinding;
import com.ralvirix.interactivo_v2.viewModel.TimeLineViewModel;

import java.util.ArrayList;

/**
 * The timeline of an atcode's history items, newest on top. Arguments: atcode, pageSize, room,
 * tags and events (string lists). When the list is scrolled to within five items of its end, the
 * page older than the last item is loaded.
 */
public class TimeLineFragment extends Fragment implements TimeLineViewModel.DataListener {

    /**
     * With a threshold of 5 and 20 items, a page is asked for once the item at position 14 shows,
     * because 14 + 5 >= 20 - 1.
     */
    private static final int VISIBLE_THRESHOLD = 5;

    protected FragmentTimeLineBinding binding;
    protected TimeLineViewModel viewModel;
    protected HistoryAdapter adapter;
    protected ArrayList<HistoryItem> mHistoryItems = new ArrayList<>();
    protected String atcode;
    protected String room;
    protected int pageSize;
    protected ArrayList<String> tags;
    protected ArrayList<String> events;
    /**
     * Time of the oldest item shown, taken from the last list entry. It stays -1 until a non-empty
     * page arrives, and the scroll listener asks for nothing while it is not positive.
     */
    private long mLastTime = -1;
    /**
     * True while a request is out and also once the history is known to have ended; in both cases
     * scrolling asks for nothing.
     */
    private boolean loading;

    private Callback mCallback;
    private TweetActionCallback mTweetActionCallback;
    private FeaturedItemCallback mFeaturedItemCallback;
    private PollVoteSMSListener mPollVoteSMSListener;

    public static TimeLineFragment newInstance(String atcode, int pageSize, String room, ArrayList<String> tags, ArrayList<String> events) {
        TimeLineFragment fragment = new TimeLineFragment();
        Bundle args = new Bundle();
        args.putString("atcode", atcode);
        args.putInt("pageSize", pageSize);
        args.putStringArrayList("tags", tags);
        args.putStringArrayList("events", events);
        args.putString("room", room);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentTimeLineBinding.inflate(inflater, container, false);
        Bundle args = getArguments();
        atcode = args.getString("atcode");
        // pageSize falls back to 20 and room to an empty string, which the view model's live
        // filter takes as any room.
        pageSize = args.getInt("pageSize", 20);
        room = args.getString("room", "");
        // Tags and events given through the setters before this point win over the arguments.
        if (tags == null) {
            tags = args.getStringArrayList("tags");
        }
        if (events == null) {
            events = args.getStringArrayList("events");
        }
        viewModel = new TimeLineViewModel(atcode, getContext(), this);
        binding.setViewModel(viewModel);
        // The adapter needs atcode, which is set just above, before the list creates any row.
        setupRecyclerView(binding.historyRecyler);
        loadHistory();
        return binding.getRoot();
    }

    private void loadHistory() {
        viewModel.setTimeStamp("now");
        viewModel.setRooms(room);
        viewModel.setTags(tags);
        viewModel.setEvents(events);
        viewModel.setPageSize(pageSize);
        // Set before the request, so a scroll during the first load cannot start a second one.
        loading = true;
        viewModel.loadHistory();
    }

    public void reloadHistory() {
        // Clearing this list also clears the adapter's, because after a load both are the view
        // model's list. mLastTime goes back to -1 so no older page is asked for until the new
        // first page arrives.
        mHistoryItems.clear();
        adapter.notifyDataSetChanged();
        mLastTime = -1;
        loadHistory();
    }

    private void setupRecyclerView(RecyclerView recyclerView) {
        // An adapter given through setAdapter is kept. The callbacks and atcode are copied into it
        // only here, so later setter calls on the fragment do not reach it.
        if (adapter == null) {
            adapter = new HistoryAdapter();
        }
        adapter.setCallback(mCallback);
        adapter.setCallbackTweetAction(mTweetActionCallback);
        adapter.setCallbackFeaturedItem(mFeaturedItemCallback);
        adapter.setPollVoteSMSListener(mPollVoteSMSListener);
        adapter.setAtcode(atcode);
        adapter.setContext(getActivity());
        recyclerView.setAdapter(adapter);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int total = layoutManager.getItemCount();
                int lastVisible = layoutManager.findLastVisibleItemPosition();
                // mLastTime > 0 keeps paging off until a page with items has arrived, and total >
                // 0 skips an empty list.
                if (!loading && mLastTime > 0 && total > 0 && lastVisible + VISIBLE_THRESHOLD >= total - 1) {
                    loading = true;
                    viewModel.addMoreItems(mLastTime);
                }
            }
        });
    }

    public void setAdapter(HistoryAdapter adapter) {
        this.adapter = adapter;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public void setCallbackTweetAction(TweetActionCallback callback) {
        mTweetActionCallback = callback;
    }

    public void setCallbackFeaturedItem(FeaturedItemCallback callback) {
        mFeaturedItemCallback = callback;
    }

    public void setPollVoteSMSListener(PollVoteSMSListener listener) {
        mPollVoteSMSListener = listener;
    }

    public void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }

    public void setEvents(ArrayList<String> events) {
        this.events = events;
    }

    /**
     * Drops the first item with this id.
     */
    public void removeItem(String id) {
        // The loop ends right after the removal, because going on with the for-each over a changed
        // list would throw ConcurrentModificationException.
        for (HistoryItem item : mHistoryItems) {
            if (item.id.equals(id)) {
                mHistoryItems.remove(item);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void onLoadComplete(ArrayList<HistoryItem> items, boolean lastItem) {
        // Takes the view model's own list, which is the same object for the first page and for
        // each live item, and gives it to the adapter without copying.
        mHistoryItems = items;
        adapter.setHistory(mHistoryItems);
        if (!items.isEmpty()) {
            // The list is newest first, so its last item gives the time for the next older page;
            // an empty page leaves the previous value.
            mLastTime = items.get(items.size() - 1).time;
        }
        // A first page shorter than pageSize leaves loading true, so no older page is asked for.
        // Live items pass false, which turns paging back on.
        loading = lastItem;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore(ArrayList<HistoryItem> items) {
        // Older items go to the end. The view model calls this only with a non-empty list, so the
        // last item read below exists.
        mHistoryItems.addAll(items);
        mLastTime = items.get(items.size() - 1).time;
        loading = false;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String error) {
        // Clearing the flag lets the next scroll try again.
        loading = false;
    }

    /**
     * The end of the history: no more pages are asked for.
     */
    @Override
    public void onNoMoreItem(boolean isEmpty) {
        loading = true;
    }
}
