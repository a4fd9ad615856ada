/*
 * Fetches history pages through HistoryManager, turns each JSON item into a HistoryItem of the
 * model its event names, and reports the results to a DataListener. loadHistory replaces the item
 * list; after its first success it registers a socket receiver for each event, so live items are
 * put on top of that same list. addMoreItems fetches the page before a given time and reports only
 * items not seen before. knownIds, shared by all three paths, records every id taken in so far.
 * Observable fields drive the loading indicators, the empty state and the date of the newest item.
 */
package com.ralvirix.interactivo_v2.viewModel;

import android.content.Context;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralvirix.common.model.AdsModel;
import com.ralvirix.common.model.AudioModel;
import com.ralvirix.common.model.DeeplinkModel;
import com.ralvirix.common.model.FeaturedItemModel;
import com.ralvirix.common.model.HistoryItem;
import com.ralvirix.common.model.PostModel;
import com.ralvirix.common.model.TextModel;
import com.ralvirix.common.model.TweetActionModel;
import com.ralvirix.common.model.VideoModel;
import com.ralvirix.common.model.youtube.YoutubeModel;
import com.ralvirix.core.HistoryManager;
import com.ralvirix.interactivo_v2.viewModel.image.ImageModel;
import com.ralvirix.interactivo_v2.viewModel.polls.model.Poll2;
import com.ralvirix.socketIO.SocketSingleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * A timeline of history items, newest first. loadHistory reads the first page from the history
 * server starting at the time stamp, addMoreItems the page older than a time; afterwards the
 * socket's items of the same events, room and tags come in live at the top. Items whose event has
 * no model are dropped.
 */
public class TimeLineViewModel {

    /**
     * Set from whether the list is empty after each first-page answer or failure, and cleared when
     * a live item arrives.
     */
    public ObservableField<Boolean> isEmptyData = new ObservableField<>(false);
    /**
     * showProgress is for older pages and showLoading for the first page; each is hidden again on
     * an answer or a failure.
     */
    public ObservableInt showProgress = new ObservableInt(View.GONE);
    public ObservableField<String> historyTime = new ObservableField<>("");
    public ObservableInt showLoading = new ObservableInt(View.GONE);

    private final String atcode;
    private final Context context;
    private final DataListener dataListener;

    /**
     * Where loadHistory starts: "now" unless it is set otherwise.
     */
    private String timeStamp = "now";
    private String rooms = "";
    private ArrayList<String> tags = new ArrayList<>();
    private ArrayList<String> events = new ArrayList<>();
    private int pageSize = 20;

    /**
     * The list given to onLoadComplete. A listener that keeps it and appends older pages to it, as
     * TimeLineFragment does, makes it hold those pages too; live items are inserted at its front.
     */
    private ArrayList<HistoryItem> items = new ArrayList<>();
    /**
     * Ids of every item taken in so far. Set.add returns false for a known id, which is how pages
     * and live items both drop duplicates. It is cleared on each first load.
     */
    private final Set<String> knownIds = new HashSet<>();
    /**
     * Makes the socket receivers register only once per view model, even across reloads, so events
     * set later get no receiver.
     */
    private boolean listening;

    public TimeLineViewModel(String atcode, Context context, DataListener dataListener) {
        this.atcode = atcode;
        this.context = context;
        this.dataListener = dataListener;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setRooms(String rooms) {
        this.rooms = rooms != null ? rooms : "";
    }

    public void setTags(ArrayList<String> tags) {
        this.tags = tags != null ? tags : new ArrayList<String>();
    }

    public void setEvents(ArrayList<String> events) {
        this.events = events != null ? events : new ArrayList<String>();
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * The first page; a page shorter than pageSize is the last one.
     */
    public void loadHistory() {
        showLoading.set(View.VISIBLE);
        HistoryManager.getInstance(atcode, context).getHistoryFromServer(timeStamp, pageSize, rooms, tags, events, new HistoryManager.HistoryCallback() {
            @Override
            public void onFinishRequest(JSONArray jsArray) {
                showLoading.set(View.GONE);
                // A new list replaces the old one, so a listener still holding the previous list
                // no longer sees live items.
                items = convertJsonArray(jsArray);
                knownIds.clear();
                for (HistoryItem item : items) {
                    knownIds.add(item.id);
                }
                isEmptyData.set(items.isEmpty());
                setHistoryTime();
                if (dataListener != null) {
                    // lastItem counts the raw answer, before items of unknown events are dropped.
                    // With pageSize 20, an answer of 20 where 3 are unknown gives 17 items and
                    // still lastItem false.
                    dataListener.onLoadComplete(items, jsArray.length() < pageSize);
                }
                // Live items only start after a first page has loaded successfully.
                listenLiveItems();
            }

            @Override
            public void onFailureRequest(String error) {
                showLoading.set(View.GONE);
                // After a failure, the previous list, if there is one, decides the empty state.
                isEmptyData.set(items.isEmpty());
                if (dataListener != null) {
                    dataListener.onFailure(error);
                }
            }
        });
    }

    /**
     * The page older than lastTime (epoch ms); items already shown are left out.
     */
    public void addMoreItems(long lastTime) {
        showProgress.set(View.VISIBLE);
        // lastTime goes out as decimal text, in the same parameter that loadHistory fills with its
        // time stamp.
        HistoryManager.getInstance(atcode, context).getHistoryFromServer(String.valueOf(lastTime), pageSize, rooms, tags, events, new HistoryManager.HistoryCallback() {
            @Override
            public void onFinishRequest(JSONArray jsArray) {
                showProgress.set(View.GONE);
                ArrayList<HistoryItem> more = new ArrayList<>();
                for (HistoryItem item : convertJsonArray(jsArray)) {
                    // The id is added while it is tested, so an item repeated inside this page is
                    // also kept only once.
                    if (knownIds.add(item.id)) {
                        more.add(item);
                    }
                }
                // The ids are recorded even when nobody listens.
                if (dataListener == null) {
                    return;
                }
                // A page that adds nothing, whether it is empty, all known or all of unknown
                // events, ends paging through onNoMoreItem; isEmpty tells whether the timeline has
                // any item at all.
                if (more.isEmpty()) {
                    dataListener.onNoMoreItem(items.isEmpty());
                } else {
                    dataListener.onLoadMore(more);
                }
            }

            @Override
            public void onFailureRequest(String error) {
                showProgress.set(View.GONE);
                if (dataListener != null) {
                    dataListener.onFailure(error);
                }
            }
        });
    }

    /**
     * Each event of the timeline is taken from the socket once; a new item goes on top of the list
     * and the listener gets the whole list again.
     */
    private void listenLiveItems() {
        if (listening) {
            return;
        }
        listening = true;
        // Each receiver captures its event name, so parseLiveItem can fill it into messages that
        // lack one.
        for (final String event : events) {
            SocketSingleton.getInstance(atcode).setEventReceiver(event, new SocketSingleton.EventReceivedCallback() {
                @Override
                public void onEventReceived(String eventJson) {
                    HistoryItem item = parseLiveItem(event, eventJson);
                    // Drops messages that do not parse or belong to another room or tags, and
                    // items already shown; a new id is recorded here.
                    if (item == null || !knownIds.add(item.id)) {
                        return;
                    }
                    // Index 0 keeps the list newest first; the whole list is then sent with
                    // lastItem false.
                    items.add(0, item);
                    isEmptyData.set(false);
                    setHistoryTime();
                    if (dataListener != null) {
                        dataListener.onLoadComplete(items, false);
                    }
                }
            });
        }
    }

    /**
     * The history item of a socket message ({"args": item}) when it belongs to this timeline's room
     * and tags, else null. An item without its event gets the socket's.
     */
    HistoryItem parseLiveItem(String event, String json) {
        try {
            JSONObject js = new JSONObject(json);
            // A message wrapped in args is unwrapped; one without args is read as the item itself.
            if (js.optJSONObject("args") != null) {
                js = js.getJSONObject("args");
            }
            if (!js.has("event")) {
                js.put("event", event);
            }
            Type type = getTypeGeneric(js);
            if (type == null) {
                return null;
            }
            HistoryItem item = new Gson().fromJson(js.toString(), type);
            // An empty room filter accepts every room; otherwise the item's room must equal it.
            if (item.id == null || (!rooms.isEmpty() && !rooms.equals(item.room))) {
                return null;
            }
            // With a tag filter, the item needs at least one of the tags: the filter [a, b] keeps
            // item tags [b, c] and drops [c] or no tags.
            if (!tags.isEmpty() && (item.tags == null || Collections.disjoint(tags, item.tags))) {
                return null;
            }
            if (item.tags == null) {
                item.tags = new ArrayList<>();
            }
            return item;
        } catch (JSONException e) {
            return null;
        }
    }

    private void setHistoryTime() {
        // Shown as the date of the newest item in the device's time zone, and empty when there is
        // no item.
        historyTime.set(items.isEmpty() ? "" : new SimpleDateFormat("dd/MM/yyyy").format(new Date(items.get(0).time)));
    }

    /**
     * The items of a history answer (oldest first) newest first, each typed by its event; the
     * others are dropped.
     */
    ArrayList<HistoryItem> convertJsonArray(JSONArray jsArray) {
        ArrayList<HistoryItem> result = new ArrayList<>();
        Gson gson = new Gson();
        // Walking from the end reverses the order: an answer [t1, t2, t3] becomes [t3, t2, t1].
        for (int i = jsArray.length() - 1; i >= 0; i--) {
            JSONObject js = jsArray.optJSONObject(i);
            // Entries that are not JSON objects are skipped.
            if (js == null) {
                continue;
            }
            Type type = getTypeGeneric(js);
            if (type != null) {
                HistoryItem item = gson.fromJson(js.toString(), type);
                // Every returned item has a tag list, which may be empty.
                if (item.tags == null) {
                    item.tags = new ArrayList<>();
                }
                result.add(item);
            }
        }
        return result;
    }

    /**
     * The HistoryItem type of an item by its event ("sh_media" by its data.type); null for events
     * the timeline has no model for.
     */
    static Type getTypeGeneric(JSONObject js) {
        // optString gives an empty string when event is missing, which reaches the default branch
        // and returns null.
        String event = js.optString("event");
        switch (event) {
            case "sh_text_command":
                return new TypeToken<HistoryItem<TextModel>>() {}.getType();
            case "sh_img":
                return new TypeToken<HistoryItem<ImageModel>>() {}.getType();
            case "sh_media_audio":
                return new TypeToken<HistoryItem<AudioModel>>() {}.getType();
            case "sh_media":
                JSONObject data = js.optJSONObject("data");
                String mediaType = data != null ? data.optString("type") : "";
                // The type is compared exactly, so a type in another case, or missing data, gives
                // null.
                if (mediaType.equals("youtube")) {
                    return new TypeToken<HistoryItem<YoutubeModel>>() {}.getType();
                } else if (mediaType.equals("video")) {
                    return new TypeToken<HistoryItem<VideoModel>>() {}.getType();
                }
                return null;
            case "sh_tweet_action":
                return new TypeToken<HistoryItem<TweetActionModel>>() {}.getType();
            case "sh_poll2":
            // The three poll events share the Poll2 model.
            case "poll_answered_response2":
            case "poll_final_response2":
                return new TypeToken<HistoryItem<Poll2>>() {}.getType();
            case "sh_post":
                return new TypeToken<HistoryItem<PostModel>>() {}.getType();
            case "sh_featured_item":
                return new TypeToken<HistoryItem<FeaturedItemModel>>() {}.getType();
            case "sh_ad_img_link":
            case "sh_ad_img_store":
                return new TypeToken<HistoryItem<AdsModel>>() {}.getType();
            case "sh_card_deeplink":
                return new TypeToken<HistoryItem<DeeplinkModel>>() {}.getType();
            default:
                return null;
        }
    }

    /**
     * onLoadComplete gets the view model's list for the first page and after each live item.
     * onLoadMore only gets a non-empty list of new older items. onNoMoreItem follows a page that
     * added nothing, and onFailure gets the error of either request.
     */
    public interface DataListener {
        void onLoadComplete(ArrayList<HistoryItem> items, boolean lastItem);

        void onLoadMore(ArrayList<HistoryItem> items);

        void onFailure(String error);

        void onNoMoreItem(boolean isEmpty);
    }
}
