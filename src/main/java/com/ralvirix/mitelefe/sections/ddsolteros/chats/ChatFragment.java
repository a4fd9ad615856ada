/*
 * Shows one chat's message history in a reversed list and pages further items in as the user
 * scrolls. newInstance packs the query into the fragment arguments, and onCreateView reads them
 * back and fills in defaults. onCreateView then builds a TimeLineViewModel with this fragment as
 * its listener, wires the adapter (which setAdapter must already have supplied) and asks for the
 * first page. Results return through onLoadComplete, which replaces the list, and onLoadMore,
 * which appends to it. Both drop items tagged "moderated" and re-run addTimeTag so the day and
 * week markers stay on the earliest items. The time of the last item becomes the cursor for the
 * next page.
 */
package com.ralvirix.mitelefe.sections.ddsolteros.chats;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvirix.interactivo_v2.Callback;
import com.ralvirix.interactivo_v2.callbacks.FeaturedItemCallback;
import com.ralvirix.interactivo_v2.callbacks.TweetActionCallback;
import com.ralvirix.interactivo_v2.databinding.FragmentTimeLineBinding;
import com.ralvirix.common.model.HistoryItem;
import com.ralvirix.interactivo_v2.timeline.HistoryAdapter;
import com.ralvirix.interactivo_v2.viewModel.TimeLineViewModel;
import com.ralvirix.mitelefe.sections.ddsolteros.ChatsStatusHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

/**
 * A new view model is created for each view, so every onCreateView starts a fresh query from the
 * current time.
 */
public class ChatFragment extends Fragment implements TimeLineViewModel.DataListener {

    Context context;
    HistoryAdapter adapter;
    ArrayList<HistoryItem> mHistoryItems;
    ArrayList<String> tags;
    /**
     * Paging cursor: the time of the last item of the most recent non-empty page, passed to
     * addMoreItems; it stays -1 until a page has arrived.
     */
    long mLastTime = -1;
    String atcode;
    /**
     * Always 100 by the time a request is made, because setupDefaultConfiguration overrides any
     * other value.
     */
    int pageSize;

    FragmentTimeLineBinding binding;
    TimeLineViewModel viewModel;
    Callback mCallback;
    TweetActionCallback mTweetActionCallback;
    FeaturedItemCallback mFeaturedItemCallback;
    ArrayList<String> events;
    String rooms;
    private View placeHolderEmptyData;

    private static final int TIME_TO_AUTOMATICALLY_DISMISS_ITEM = 3000;
    private ChatsStatusHelper chatsStatusHelper;

    /**
     * The query is kept in the arguments bundle so it survives fragment re-creation; loadArguments
     * reads it back, with the room stored under the key "room" while the field is rooms.
     */
    public static ChatFragment newInstance(String atcode, int pageSize, String room, ArrayList<String> tags, ArrayList<String> events ) {
        ChatFragment fragment = new ChatFragment();
        Bundle bundle = new Bundle();
        bundle.putString("atcode", atcode);
        bundle.putInt("pageSize", pageSize);
        bundle.putStringArrayList("tags", tags);
        bundle.putStringArrayList("events", events);
        bundle.putString("room", room);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Fills gaps left by the arguments: a missing or empty tags list becomes an empty list,
     * missing or empty events become the four default event kinds, and a null room becomes empty.
     * pageSize is forced to 100 whatever was passed. This must run after loadArguments, which
     * would otherwise overwrite these values.
     */
    private void setupDefaultConfiguration(){
        if(tags == null || tags.size() == 0){
            tags = new ArrayList<>();
        }
        if(events == null || events.size() == 0){
            events = new ArrayList<>();
            events.add("sh_text_command");
            events.add("sh_img");
            events.add("sh_media");
            events.add("sh_media_audio");
        }
        if(rooms == null || rooms.isEmpty()){
            rooms = "";
        }
        if(pageSize != 100){
            pageSize = 100;
        }
    }

    /**
     * Runs on every view creation, so lists given to setTags or setEvents before that point are
     * replaced by the argument values; pageSize falls back to 100 when the key is absent.
     */
    private void loadArguments(){
        tags = getArguments().getStringArrayList("tags");
        atcode = getArguments().getString("atcode");
        pageSize = getArguments().getInt("pageSize", 100);
        events = getArguments().getStringArrayList("events");
        rooms = getArguments().getString("room");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = this.getContext();
        chatsStatusHelper = ChatsStatusHelper.getInstance(context);
        binding = FragmentTimeLineBinding.inflate(inflater, container, false);
            // Arguments are read before the view model is built, because the view model's
            // constructor needs atcode.
            loadArguments();
            // Starts empty so removeItem and reloadHistory have a list to work on before the first
            // page arrives.
            mHistoryItems = new ArrayList<>();
            setupDefaultConfiguration();

            viewModel = new TimeLineViewModel(atcode, context, this);
            binding.setViewModel(viewModel);
            Log.d("lifeCycle", "TimeLine.CreateView");
            // setAdapter must have been called before the view is created, because
            // setupRecyclerView calls methods on adapter directly.
            setupRecyclerView(binding.historyRecyler);
            loadHistory();

       if(placeHolderEmptyData != null){
            binding.noDataLayout.removeAllViews();
            binding.noDataLayout.addView(placeHolderEmptyData);
        }

        return binding.getRoot();
    }

    /**
     * Always starts from "now", so a reload fetches the first page again rather than continuing
     * from mLastTime; the filters are pushed into the view model before loadHistory sends the
     * request.
     */
    private void loadHistory(){
            viewModel.setTimeStamp("now");
            viewModel.setRooms(rooms);
            viewModel.setTags(tags);
            viewModel.setEvents(events);
            viewModel.setPageSize(pageSize);

            viewModel.loadHistory();
    }

    /**
     * Zeroing previousTotal lets the scroll listener treat the reloaded page as new data; the
     * fresh results then replace the list in onLoadComplete.
     */
    public void reloadHistory(){

        mHistoryItems.clear();
        previousTotal = 0;
        loadHistory();

    }

    /**
     * Must be called before onCreateView, where this adapter is configured and attached to the
     * list.
     */
    public void setAdapter(HistoryAdapter adapter){

        this.adapter = adapter;

    }

    /**
     * Scroll-paging state: previousTotal is the item count when the last request was answered,
     * loading blocks new requests until that count grows, and visibleThreshold is how close to the
     * end of the list a request fires.
     */
    int totalItemCount;
    int visibleItemCount;
    int firstVisibleItem;
    private int previousTotal = 0;
    private boolean loading = true;
    private int visibleThreshold = 5;

    private void setupRecyclerView(RecyclerView recyclerView) {

            adapter.setCallback(mCallback);
            adapter.setCallbackTweetAction(mTweetActionCallback);
            adapter.setCallbackFeaturedItem(mFeaturedItemCallback);
            adapter.setAtcode(atcode);
            adapter.setContext(getActivity());
            recyclerView.setAdapter(adapter);

            final LinearLayoutManager  linearLayoutManager = new LinearLayoutManager(getActivity());
            // With reverse layout, position 0 sits below higher positions, so scrolling up moves
            // toward the end of the list, where the next page is requested.
            linearLayoutManager.setReverseLayout(true);
            linearLayoutManager.setStackFromEnd(true);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    visibleItemCount = recyclerView.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();

                    // A request counts as answered only when the item count grows past
                    // previousTotal; a page that adds nothing leaves loading true, so no further
                    // request fires.
                    if (loading) {
                        if (totalItemCount > previousTotal) {
                            loading = false;
                            previousTotal = totalItemCount;
                        }
                    }
                    // Example: with 20 items, 8 visible and the first visible at 7, 20 - 8 = 12 <=
                    // 7 + 5, so the next page is requested from mLastTime and loading stays true
                    // until the count exceeds 20.
                    if (!loading && (totalItemCount - visibleItemCount)
                            <= (firstVisibleItem + visibleThreshold)) {
                        viewModel.addMoreItems(mLastTime);

                        Log.d("TraerMas" , "totalItemCount: " + totalItemCount + " -visibleItemCount: " + visibleItemCount + " -firstVisibleItem: " + firstVisibleItem + " -visibleThreshold: " + visibleThreshold);

                        loading = true;
                    }

                }
            });
    }

    /**
     * Used by the next reloadHistory; if set before onCreateView it is replaced by the argument
     * list. Its first entry is also the read-status key in setChatAsRead.
     */
    public void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }

    /**
     * Same timing as setTags: it is used by the next reloadHistory and is overwritten by the
     * arguments if set before the view exists.
     */
    public void setEvents(ArrayList<String> events) {
        this.events = events;
    }


    /**
     * Must be set before the view is created, since setupRecyclerView hands it to the adapter only
     * once.
     */
    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    /**
     * Removes only the first item with a matching id. The break is needed because removing inside
     * a for-each loop would throw ConcurrentModificationException on the next iteration.
     */
    public void removeItem(String id) {
        if (mHistoryItems != null) {
            for (HistoryItem historyItem : mHistoryItems) {
                if (historyItem.id.equals(id)) {
                    mHistoryItems.remove(historyItem);
                    binding.historyRecyler.getAdapter().notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @Override
    public void onLoadComplete(ArrayList<HistoryItem> lstHistory, boolean lastItem) {
        if(lstHistory!=null) {
            HistoryAdapter adapter1 = (HistoryAdapter) binding.historyRecyler.getAdapter();
            removeModeratedItems(lstHistory);
            mHistoryItems = lstHistory;
            addTimeTag(mHistoryItems);
            adapter1.setHistory(mHistoryItems);

            //set last time value
            if (lstHistory.size() > 0) {
                mLastTime = lstHistory.get(lstHistory.size() - 1).time;
                setChatAsRead(lstHistory.get(0).time);
            }
            adapter1.notifyDataSetChanged();

            scrollRecyclerTo(0);
        }
    }

    @Override
    public void onLoadMore(ArrayList<HistoryItem> moreItems) {
        removeModeratedItems(moreItems);
        mHistoryItems.addAll(moreItems);

        addTimeTag(mHistoryItems);
        if (moreItems.size() > 0) {
            mLastTime = moreItems.get(moreItems.size() - 1).time;
        }
        binding.historyRecyler.getAdapter().notifyDataSetChanged();

    }

    /**
     * Filters in place through the iterator, so the caller's list loses every item whose tags
     * contain "moderated"; Iterator.remove avoids ConcurrentModificationException.
     */
    private void removeModeratedItems(ArrayList<HistoryItem> lstHistory) {
        Iterator it = lstHistory.iterator();
        while (it.hasNext()) {
            HistoryItem next = (HistoryItem) it.next();
            if (next.tags.contains("moderated"))
                it.remove();
        }
    }

    /**
     * Load errors change nothing; the list keeps its current items.
     */
    @Override
    public void onFailure(String errorMsg) {

    }

    /**
     * The scroll listener already stops requesting once a page adds no items, so nothing more
     * happens here.
     */
    @Override
    public void onNoMoreItem(boolean isEmpty) {

    }

    /**
     * Position 0 is the bottom item under the reverse layout set in setupRecyclerView.
     */
    public void scrollRecyclerTo(int obejetive) {

        binding.historyRecyler.scrollToPosition(obejetive);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The first entry of tags is the key for the last-seen time. An empty tags list stores nothing.
     */
    public void setChatAsRead(long timeInMillis) {
        if (tags.isEmpty()) return;
        chatsStatusHelper.setChatLastSeenMessage(tags.get(0), new Date(timeInMillis));
    }

    /**
     * Marks the earliest item of today with "PRIMERO", of yesterday with "AYER_PRIMERO" and of the
     * previous calendar week with "SEMANA_PRIMERO" by changing each item's tags. Days are compared
     * by YEAR and DAY_OF_YEAR only, so the time of day doesn't matter. When today is the first day
     * of the week, yesterday falls in the previous week, so one item can carry both AYER_PRIMERO
     * and SEMANA_PRIMERO.
     */
    private void addTimeTag(ArrayList<HistoryItem> historyItems){

        Calendar now = Calendar.getInstance();

        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);

        Calendar lastWeek = Calendar.getInstance();
        lastWeek.add(Calendar.DAY_OF_MONTH, -7);
        // Start of the previous week: on a Wednesday with Sunday as first day, now minus 7 is last
        // Wednesday, and setting DAY_OF_WEEK moves it to the Sunday ten days ago.
        lastWeek.set(Calendar.DAY_OF_WEEK, lastWeek.getFirstDayOfWeek());

        //find first (earliest) of each type
        int dayMin = -1;
        // Index of the earliest item found so far in each range; -1 means none, so that marker is
        // not added.
        int yesterdayMin = -1;
        int lastWeekMin = -1;

        HistoryItem fistToday = null;
        HistoryItem firstYesterday = null;
        HistoryItem firstLastWeek = null;

        // Placeholders only; each is replaced by the first matching item before any comparison
        // uses it.
        Calendar dayCalendar = Calendar.getInstance();
        Calendar yesterdayCalendar = Calendar.getInstance();
        Calendar lastWeekCalendar = Calendar.getInstance();

        if(historyItems.size() > 0) {

            for (int x = 0; x < historyItems.size(); x++) {
                Calendar calendarApp = Calendar.getInstance();
                calendarApp.setTimeInMillis(historyItems.get(x).time);
                // Old markers are cleared from every item first, so each call leaves at most one
                // of each marker even after pages are appended.
                historyItems.get(x).tags.removeAll(Arrays.asList("PRIMERO", "AYER_PRIMERO", "SEMANA_PRIMERO"));

                //check today
                if (calendarApp.get(Calendar.YEAR) == now.get(Calendar.YEAR) && calendarApp.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)) {

                    if (fistToday == null) {
                        fistToday = historyItems.get(x);
                        dayCalendar = calendarApp;
                        dayMin = x;
                    } else {

                        //is before first today calendar
                        if (calendarApp.getTime().before(dayCalendar.getTime())) {

                            // Equal times keep the earlier index, because before is strict.
                            fistToday = historyItems.get(x);
                            dayCalendar = calendarApp;
                            dayMin = x;

                        }
                    }

                }

                //check yesterday
                if (calendarApp.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR) && calendarApp.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR)) {

                    if (firstYesterday == null) {

                        firstYesterday = historyItems.get(x);
                        yesterdayCalendar = calendarApp;
                        yesterdayMin = x;

                    } else {

                        //is before first yesterday calendar
                        if (calendarApp.getTime().before(yesterdayCalendar.getTime())) {

                            firstYesterday = historyItems.get(x);
                            yesterdayCalendar = calendarApp;
                            yesterdayMin = x;

                        }
                    }

                }

                //check week
                Calendar weekStart = (Calendar) calendarApp.clone();
                // The first-of-week shift is done on a clone so calendarApp keeps the real time.
                // For example, a Monday nine days ago maps to the Sunday ten days ago and matches
                // lastWeek.
                weekStart.set(Calendar.DAY_OF_WEEK, weekStart.getFirstDayOfWeek());
                if (weekStart.get(Calendar.YEAR) == lastWeek.get(Calendar.YEAR) && weekStart.get(Calendar.DAY_OF_YEAR) == lastWeek.get(Calendar.DAY_OF_YEAR)) {

                    if (firstLastWeek == null) {

                        firstLastWeek = historyItems.get(x);
                        lastWeekCalendar = calendarApp;
                        lastWeekMin = x;

                    } else {

                        //is before first last week calendar
                        if (calendarApp.getTime().before(lastWeekCalendar.getTime())) {

                            firstLastWeek = historyItems.get(x);
                            lastWeekCalendar = calendarApp;
                            lastWeekMin = x;

                        }
                    }

                }

            }

            //highlight
            if (dayMin != -1)
                historyItems.get(dayMin).tags.add("PRIMERO");

            if (yesterdayMin != -1)
                historyItems.get(yesterdayMin).tags.add("AYER_PRIMERO");

            if (lastWeekMin != -1)
                historyItems.get(lastWeekMin).tags.add("SEMANA_PRIMERO");

        }

    }

}
