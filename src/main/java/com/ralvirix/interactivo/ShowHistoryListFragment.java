/*
 * Keeps a vertical list of card fragments for one atcode, each one a child fragment inside its own
 * generated FrameLayout that is tagged with the item id. Pages come from HistoryManager and are
 * appended below, from each array's last element to its first. oldestTime tracks the earliest time
 * seen and is the cursor for the next page, while loading and lastPage stop overlapping or useless
 * requests. From onResume to onPause, one socket receiver per event adds matching items above.
 * Listener setters store a listener and push it to every existing card, and addCard gives each new
 * card the same set.
 */
package com.ralvirix.interactivo;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.ralvirix.core.HistoryManager;
import com.ralvirix.interactivo.deeplink.DeeplinkViewModel;
import com.ralvirix.interactivo.image.ShowImageFragment;
import com.ralvirix.interactivo.polls.ShowPoll2Fragment;
import com.ralvirix.interactivo.post.ShowPostFragment;
import com.ralvirix.socketIO.SocketSingleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * An atcode's history as a column of cards, newest on top. Arguments: atcode, pageSize, room, tags,
 * events (string array), hasLike and shareLink. Scrolling to the bottom loads the page older than
 * the last card; while the fragment is shown, the socket's items of the same events come in on
 * top. Each card gets its layouts from the layout listener and the listeners set here.
 */
public class ShowHistoryListFragment extends BaseFragment {

    private String atcode;
    private String room;
    private int pageSize;
    private ArrayList<String> tags;
    private String[] events;
    private boolean hasLike;
    private String shareLink;

    private ScrollView scrollView;
    private LinearLayout cardList;
    private View progress;
    private View empty;
    /**
     * Kept in the same order as the frames in cardList, so a frame's child index is its card's
     * index; addCard relies on this when it swaps a card.
     */
    private final List<FragmentInteractivoCard> cards = new ArrayList<>();
    /**
     * Ids already shown, so a page and a live item cannot add the same card twice.
     */
    private final Set<String> shownIds = new HashSet<>();
    /**
     * One receiver per event, kept so that onPause removes exactly these from the socket.
     */
    private final Map<String, SocketSingleton.EventReceivedCallback> liveReceivers = new HashMap<>();
    /**
     * The smallest time among paged items, 0 before any arrive. Live items never move it.
     */
    private long oldestTime;
    /**
     * True while a page request is open, so only one request runs at a time.
     */
    private boolean loading;
    private boolean lastPage;

    /**
     * Read only when a card is made, so setting it later leaves existing cards unchanged.
     */
    private FragmentInteractivoCard.ILayoutListener layoutListener;
    private FragmentInteractivoCard.IActionFragmentCardListener actionListener;
    private FragmentInteractivoCard.OnLikeEvent onLikeEvent;
    private ShowYoutubeFragment.OnVideoSelectedListener onVideoSelectedListener;
    private ShowFeaturedItemFragment.TwitterInteractor twitterInteractor;
    private ShowTweetActionFragment.OnTweetActionListener onTweetActionListener;
    private ShowVideoFragment.OnVideoSelectedAllDataListener onUserVideoSelectedAllDataListener;
    private ShowPostFragment.OnPostSelectedListener onPostSelectedListener;
    private ShowImageFragment.OnImageSelectedAllDataListener onImageSelectedAllDataListener;
    private DeeplinkViewModel.DataListener deepLinkCallToActionListener;
    private ShowPoll2Fragment.OnVoteSMSListener onVoteSMSListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        atcode = args.getString("atcode");
        // "" means any room in belongsHere.
        room = args.getString("room", "");
        pageSize = args.getInt("pageSize", 10);
        // Null or empty tags mean live items are not filtered by tag.
        tags = args.getStringArrayList("tags");
        events = args.getStringArray("events");
        hasLike = args.getBoolean("hasLike");
        shareLink = args.getString("shareLink", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_show_history_list, container, false);
        scrollView = (ScrollView) view.findViewById(R.id.history_scroll);
        cardList = (LinearLayout) view.findViewById(R.id.history_cards);
        progress = view.findViewById(R.id.history_progress);
        empty = view.findViewById(R.id.history_empty);
        // Fires on every scroll change. For example, a child bottom of 2000 with height 800 and
        // scrollY 1200 gives 0, which requests the next page. loadPage's guards drop the repeats
        // that follow.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                View last = scrollView.getChildAt(0);
                if (last != null && last.getBottom() - (scrollView.getHeight() + scrollView.getScrollY()) <= 0) {
                    loadPage(String.valueOf(oldestTime));
                }
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new view starts over, because onDestroyView removed the old cards. The ids and cursor
        // are reset, and the first page is asked for "now".
        cards.clear();
        shownIds.clear();
        oldestTime = 0;
        lastPage = false;
        loadPage("now");
    }

    /**
     * The cards go with the view: their frames are not in the next view the pager creates.
     */
    @Override
    public void onDestroyView() {
        FragmentTransaction removal = getChildFragmentManager().beginTransaction();
        for (FragmentInteractivoCard card : cards) {
            removal.remove(card);
        }
        // commitAllowingStateLoss lets the removal go through even after the state was saved.
        removal.commitAllowingStateLoss();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The socket feed is active only while the fragment is resumed.
        listenLiveItems();
    }

    @Override
    public void onPause() {
        // The same receiver objects that were registered are removed.
        for (Map.Entry<String, SocketSingleton.EventReceivedCallback> live : liveReceivers.entrySet()) {
            SocketSingleton.getInstance(atcode).removeEventReceiver(live.getKey(), live.getValue());
        }
        liveReceivers.clear();
        super.onPause();
    }

    private List<String> eventList() {
        // Null events give an empty list, so no socket receiver is registered and no events filter
        // is sent.
        return events != null ? Arrays.asList(events) : new ArrayList<String>();
    }

    /**
     * One page older than before ("now" or epoch ms); a short page is the last one.
     */
    private void loadPage(String before) {
        if (loading || lastPage) {
            return;
        }
        loading = true;
        progress.setVisibility(View.VISIBLE);
        // Asks for pageSize items older than before, filtered by room, tags and events.
        HistoryManager.getInstance(atcode, getContext()).getHistoryFromServer(before, pageSize, room, tags, eventList(), new HistoryManager.HistoryCallback() {
            @Override
            public void onFinishRequest(JSONArray history) {
                // loading is cleared before the isAdded check, so a reply that arrives after the
                // view left does not block later loads. A short page ends paging: with pageSize
                // 10, seven items set lastPage.
                loading = false;
                lastPage = history.length() < pageSize;
                if (!isAdded()) {
                    return;
                }
                progress.setVisibility(View.GONE);
                // Runs from the last element to the first, appending each at the bottom, so the
                // array's last item sits highest in the new block.
                for (int i = history.length() - 1; i >= 0; i--) {
                    JSONObject item = history.optJSONObject(i);
                    if (item != null) {
                        addCard(item, false);
                    }
                }
                // The empty view shows only when no card exists at all, not merely when this page
                // was empty.
                empty.setVisibility(cards.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailureRequest(String error) {
                // lastPage is left unchanged, so the next scroll to the bottom retries the same
                // cursor.
                loading = false;
                if (isAdded()) {
                    progress.setVisibility(View.GONE);
                    empty.setVisibility(cards.isEmpty() ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    /**
     * The socket's items of this list's events, room and tags go on top, from resume to pause.
     */
    private void listenLiveItems() {
        for (final String event : eventList()) {
            SocketSingleton.EventReceivedCallback receiver = new SocketSingleton.EventReceivedCallback() {
                @Override
                public void onEventReceived(String data) {
                    try {
                        JSONObject item = new JSONObject(data);
                        // The item may come wrapped in "args", in which case the inner object is
                        // used.
                        if (item.optJSONObject("args") != null) {
                            item = item.getJSONObject("args");
                        }
                        // An item without "event" takes the event it arrived on, which decides its
                        // card content.
                        if (!item.has("event")) {
                            item.put("event", event);
                        }
                        // Drops items that arrive once the fragment is detached, and items outside
                        // this list's room or tags.
                        if (isAdded() && belongsHere(item)) {
                            addCard(item, true);
                            empty.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        // not an item
                    }
                }
            };
            // A second registration for the same event replaces the stored receiver in the map.
            liveReceivers.put(event, receiver);
            SocketSingleton.getInstance(atcode).setEventReceiver(event, receiver);
        }
    }

    private boolean belongsHere(JSONObject item) {
        // When the list has a room, the item's "room" must equal it.
        if (room != null && !room.isEmpty() && !room.equals(item.optString("room"))) {
            return false;
        }
        // With no tags, every item passes. Otherwise at least one item tag must be in the list,
        // and an item without tags fails.
        if (tags == null || tags.isEmpty()) {
            return true;
        }
        JSONArray itemTags = item.optJSONArray("tags");
        for (int i = 0; itemTags != null && i < itemTags.length(); i++) {
            if (tags.contains(itemTags.optString(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Adds the item's card once, on top or at the bottom; the answer to a vote takes the place of
     * its poll's card.
     */
    private void addCard(JSONObject item, boolean onTop) {
        String id = item.optString("id");
        // Set.add returns false for a known id, and then only a poll answer goes on, to replace
        // its poll's card. Items without an id share the key "", so only the first of them is
        // shown.
        if (!shownIds.add(id) && !"poll_answered_response2".equals(item.optString("event"))) {
            return;
        }
        if (!onTop) {
            // For example, times 500 and then 300 leave oldestTime at 300, and a later 400 keeps
            // it.
            long time = item.optLong("time");
            oldestTime = oldestTime == 0 || time < oldestTime ? time : oldestTime;
        }
        // Cards in this list never show comments.
        FragmentInteractivoCard card = FragmentInteractivoCard.newInstance(atcode, false, item, hasLike);
        if (layoutListener != null) {
            // Layouts are asked per item, so the same list can mix layouts.
            card.setLayout(layoutListener.getLayout(atcode, item));
            card.setAdapterLayout(layoutListener.getAdapterLayout(atcode, item));
        }
        card.setShareLinkMultiAtcode(shareLink);
        // Listeners are set before the card is added, so the card hands them to its content in
        // onViewCreated.
        applyListeners(card);
        // A frame already tagged with this id means a poll answer is replacing its card in the
        // same place and list slot.
        View shown = cardList.findViewWithTag(id);
        if (shown != null) {
            cards.set(cardList.indexOfChild(shown), card);
            getChildFragmentManager().beginTransaction().replace(shown.getId(), card).commitAllowingStateLoss();
            return;
        }
        FrameLayout frame = new FrameLayout(getContext());
        // A unique id is needed because fragment transactions address the container by id.
        frame.setId(ViewCompat.generateViewId());
        frame.setTag(id);
        // Index 0 puts a live item on top, while paged items go at the end.
        cardList.addView(frame, onTop ? 0 : cardList.getChildCount());
        if (onTop) {
            cards.add(0, card);
        } else {
            cards.add(card);
        }
        // commitAllowingStateLoss lets cards arriving from async callbacks be added even after the
        // state was saved.
        getChildFragmentManager().beginTransaction().add(frame.getId(), card).commitAllowingStateLoss();
    }

    /**
     * Each card setter also pushes the listener to the card's content when it already exists.
     */
    private void applyListeners(FragmentInteractivoCard card) {
        card.setActionListener(actionListener);
        card.setOnLikeEvent(onLikeEvent);
        card.setOnVideoSelectedListener(onVideoSelectedListener);
        card.setTwitterInteractor(twitterInteractor);
        card.setOnTweetActionListener(onTweetActionListener);
        card.setOnUserVideoSelectedAllDataListener(onUserVideoSelectedAllDataListener);
        card.setOnPostSelectedListener(onPostSelectedListener);
        card.setOnImageSelectedAllDataListener(onImageSelectedAllDataListener);
        card.setDeepLinkCallToActionListener(deepLinkCallToActionListener);
        card.setOnVoteSMSListener(onVoteSMSListener);
    }

    /**
     * Refreshes every shown card after a listener changes.
     */
    private void applyListeners() {
        for (FragmentInteractivoCard card : cards) {
            applyListeners(card);
        }
    }

    /**
     * No push happens here, so only cards made afterwards use the new layouts.
     */
    public void setLayoutListener(FragmentInteractivoCard.ILayoutListener layoutListener) {
        this.layoutListener = layoutListener;
    }

    public void setActionFragmentCardListener(FragmentInteractivoCard.IActionFragmentCardListener listener) {
        actionListener = listener;
        applyListeners();
    }

    public void setOnLikeEvent(FragmentInteractivoCard.OnLikeEvent listener) {
        onLikeEvent = listener;
        applyListeners();
    }

    public void setOnVideoSelectedListener(ShowYoutubeFragment.OnVideoSelectedListener listener) {
        onVideoSelectedListener = listener;
        applyListeners();
    }

    public void setTwitterInteractor(ShowFeaturedItemFragment.TwitterInteractor listener) {
        twitterInteractor = listener;
        applyListeners();
    }

    public void setOnTweetActionListener(ShowTweetActionFragment.OnTweetActionListener listener) {
        onTweetActionListener = listener;
        applyListeners();
    }

    public void setOnUserVideoSelectedAllDataListener(ShowVideoFragment.OnVideoSelectedAllDataListener listener) {
        onUserVideoSelectedAllDataListener = listener;
        applyListeners();
    }

    public void setOnPostSelectedListener(ShowPostFragment.OnPostSelectedListener listener) {
        onPostSelectedListener = listener;
        applyListeners();
    }

    public void setOnImageSelectedAllDataListener(ShowImageFragment.OnImageSelectedAllDataListener listener) {
        onImageSelectedAllDataListener = listener;
        applyListeners();
    }

    public void setDeepLinkCallToActionListener(DeeplinkViewModel.DataListener listener) {
        deepLinkCallToActionListener = listener;
        applyListeners();
    }

    public void setOnVoteSMSListener(ShowPoll2Fragment.OnVoteSMSListener listener) {
        onVoteSMSListener = listener;
        applyListeners();
    }

    @Override
    public String getFragmentPageName() {
        return "ShowHistoryListFragment";
    }
}
