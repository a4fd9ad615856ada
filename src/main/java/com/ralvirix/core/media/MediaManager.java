package com.ralvirix.core.media;

import android.content.Context;

import com.google.gson.JsonObject;
import com.ralvirix.core.Iamat;

import java.util.HashMap;
import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Resolves media ids (avatars, images) to their media JSON, {"data":{"src":url,...},...}. Answers are
 * kept in memory per atcode and id, so lists that show the same person ask the server once.
 */
public class MediaManager {

    public interface MediaCallback {
        void onFinishRequest(String mediaJson);
    }

    private static final Map<String, String> cache = new HashMap<>();

    private MediaManager() {
    }

    /** A failed request never reaches the callback. */
    public static void getMedia(Context context, String atcode, String mediaId, final MediaCallback callback) {
        final String key = atcode + "/" + mediaId;
        String cached;
        synchronized (cache) {
            cached = cache.get(key);
        }
        if (cached != null) {
            callback.onFinishRequest(cached);
            return;
        }
        Iamat.getInstance(context).getMediaById(atcode, mediaId, new Callback<JsonObject>() {
            @Override
            public void success(JsonObject media, Response response) {
                String json = media.toString();
                synchronized (cache) {
                    cache.put(key, json);
                }
                callback.onFinishRequest(json);
            }

            @Override
            public void failure(RetrofitError error) {
            }
        });
    }
}
