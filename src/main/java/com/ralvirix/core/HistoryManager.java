package com.ralvirix.core;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Reads an atcode's history (timeline items) from the server. Results are JSON arrays of history
 * items in chronological order, the newest last.
 * <p>
 * Paging: a request for the same query (room, tags, events, amount) made with "now" from inside the
 * callback that is receiving that query's previous page asks for the next older page; an empty page
 * ends the chain. Any other "now" request starts from the newest items.
 */
public class HistoryManager {

    private static final String NOW = "now";
    private static final int UPDATE_AMOUNT = 50;
    private static final Map<String, HistoryManager> instances = new HashMap<>();

    public interface HistoryCallback {
        void onFinishRequest(JSONArray history);

        void onFailureRequest(String error);
    }

    private final String atcode;
    private final Context context;
    /** Query whose page is being handed to its callback, and the time of that page's oldest item. */
    private String deliveringQuery;
    private long deliveringOldest;

    public static synchronized HistoryManager getInstance(String atcode, Context context) {
        HistoryManager manager = instances.get(atcode);
        if (manager == null) {
            manager = new HistoryManager(atcode, context.getApplicationContext() != null ? context.getApplicationContext() : context);
            instances.put(atcode, manager);
        }
        return manager;
    }

    private HistoryManager(String atcode, Context context) {
        this.atcode = atcode;
        this.context = context;
    }

    /**
     * Up to amount items older than before ("now" or epoch millis) matching the room (empty = any),
     * any of the tags and any of the events (null or empty = no filter).
     */
    public void getHistoryFromServer(String before, int amount, String room, List<String> tags, List<String> events, HistoryCallback callback) {
        String query = queryKey(amount, room, tags, events);
        if (NOW.equals(before) && query.equals(deliveringQuery)) {
            before = String.valueOf(deliveringOldest);
        }
        request(query, before, amount, room, tags, events, callback);
    }

    /** The newest items (up to 50) older than before, without paging. */
    public void updateHistory(String before, String room, List<String> tags, List<String> events, HistoryCallback callback) {
        request(null, before, UPDATE_AMOUNT, room, tags, events, callback);
    }

    /** The item with that id, as a one-element array. */
    public void getHistoryById(String historyId, final HistoryCallback callback) {
        Iamat.getInstance(context).getHistoryById(atcode, historyId, new Callback<JsonObject>() {
            @Override
            public void success(JsonObject item, Response response) {
                JsonArray array = new JsonArray();
                array.add(item);
                deliver(null, array, callback);
            }

            @Override
            public void failure(RetrofitError error) {
                callback.onFailureRequest(String.valueOf(error.getMessage()));
            }
        });
    }

    private void request(final String query, String before, int amount, String room, List<String> tags, List<String> events, final HistoryCallback callback) {
        Map<String, String> filters = new LinkedHashMap<>();
        if (room != null && !room.isEmpty())
            filters.put("room", room);
        if (tags != null && !tags.isEmpty())
            filters.put("tag", TextUtils.join(",", tags));
        if (events != null && !events.isEmpty())
            filters.put("event", TextUtils.join(",", events));

        Iamat.getInstance(context).getHistory(atcode, before, amount, filters, new Callback<JsonObject>() {
            @Override
            public void success(JsonObject jsonObject, Response response) {
                JsonArray history = jsonObject != null && jsonObject.has("history") && jsonObject.get("history").isJsonArray()
                        ? jsonObject.getAsJsonArray("history") : new JsonArray();
                deliver(query, history, callback);
            }

            @Override
            public void failure(RetrofitError error) {
                callback.onFailureRequest(String.valueOf(error.getMessage()));
            }
        });
    }

    private void deliver(String query, JsonArray history, HistoryCallback callback) {
        JSONArray result;
        try {
            result = new JSONArray(history.toString());
        } catch (JSONException e) {
            callback.onFailureRequest(e.getMessage());
            return;
        }
        String previousQuery = deliveringQuery;
        long previousOldest = deliveringOldest;
        if (query != null && history.size() > 0) {
            deliveringQuery = query;
            deliveringOldest = oldestTime(history);
        } else {
            deliveringQuery = null;
        }
        try {
            callback.onFinishRequest(result);
        } finally {
            deliveringQuery = previousQuery;
            deliveringOldest = previousOldest;
        }
    }

    private static long oldestTime(JsonArray history) {
        long oldest = Long.MAX_VALUE;
        for (int i = 0; i < history.size(); i++) {
            JsonObject item = history.get(i).isJsonObject() ? history.get(i).getAsJsonObject() : null;
            if (item != null && item.has("time")) {
                oldest = Math.min(oldest, item.get("time").getAsLong());
            }
        }
        return oldest;
    }

    private static String queryKey(int amount, String room, List<String> tags, List<String> events) {
        return amount + "|" + room + "|" + tags + "|" + events;
    }
}
