/*
 * Loads a section's video list, serving a cached copy while it is fresh and otherwise fetching
 * from the section contents endpoint. load checks a per-section timestamp stored under
 * VIDEOS<sectionId>_TS. On a fetch it maps the response through VideosResponseMapper, stamps the
 * time and stores the list as JSON under VIDEOS<sectionId> in the MITELEFE namespace. memCache
 * keeps a parsed list in memory in front of the cache controller.
 */
package com.ralvirix.mitelefe.repository.videos;

import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.ralvirix.mitelefe.repository.videos.responses.VideosResponse;
import com.ralvirix.useCases.ISimpleCacheController;
import com.ralvirix.useCases.videos.model.ISectionVideo;
import com.ralvirix.useCases.videos.model.Video;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;
import rx.functions.Func1;

public class VideosRepository implements IVideosRepository {
    private final ISimpleCacheController cacheController;
    /**
     * In-memory lists by cache key; fromCache rebuilds the map on each miss, so it holds at most
     * one list at a time.
     */
    HashMap<String, List<Video>> memCache;
    private final VideosService service;
    private final VideosResponseMapper videosResponseMapper;

    interface VideosService {
        @GET("sections/{id}/contents")
        @Headers({"Accept: application/json", "Content-Type: application/json"})
        Observable<VideosResponse> get(@Path("id") String id, @QueryMap Map<String, String> query);

        public static class Factory {
            static VideosService create(Retrofit retrofit) {
                return retrofit.create(VideosService.class);
            }
        }
    }

    public VideosRepository(ISimpleCacheController cacheController) {
        this.service = VideosService.Factory.create(VideosDataStore.getInstance().getRetrofit());
        this.videosResponseMapper = new VideosResponseMapper();
        this.cacheController = cacheController;
        this.memCache = new HashMap<>();
    }

    @Override
    public Observable<List<Video>> load(final ISectionVideo section) {
        // The cached list is read eagerly, and an empty one emits nothing.
        Observable<List<Video>> ret = Observable.just(fromCache("VIDEOS" + section.getSectionId())).skipWhile(new Func1<List<Video>, Boolean>() {
            public Boolean call(List<Video> videos) {
                boolean empty;
                if (videos == null || videos.size() == 0) {
                    empty = true;
                } else {
                    empty = false;
                }
                Log.d("VideoList", "repository.local.skipWhile" + empty);
                return Boolean.valueOf(empty);
            }
        });
        // When the cache is stale, only the network observable is returned, so the cached list is
        // not emitted first.
        if (isCacheExpired("VIDEOS" + section.getSectionId())) {
            Map<String, String> mapper = new HashMap<>();
            String query = section.getQuery();
            Log.d("VideoList", "query " + query);
            // The query string is split into a map: a=1&b=2 gives {a: 1, b: 2}, parts without =
            // are skipped, and for c=1=2 only c: 1 is kept.
            for (String querystring : query.split("&")) {
                String[] qselement = querystring.split("=");
                if (qselement.length > 1) {
                    mapper.put(qselement[0], qselement[1]);
                }
            }
            return this.service.get(section.getSectionId().trim(), mapper).map(new Func1<VideosResponse, List<Video>>() {
                public List<Video> call(VideosResponse videosResponse) {
                    List<Video> videos = VideosRepository.this.videosResponseMapper.transform(videosResponse);
                    // The timestamp is written as soon as the response is mapped, restarting the
                    // freshness window even when the new list is empty.
                    VideosRepository.this.setCacheTimestamp("VIDEOS" + section.getSectionId());
                    VideosRepository.this.toCache("VIDEOS" + section.getSectionId(), videos);
                    return videos;
                }
            }).skipWhile(new Func1<List<Video>, Boolean>() {
                // An empty network result emits nothing, but the map above has still cached and
                // stamped it, so the next load within the window also emits nothing.
                public Boolean call(List<Video> videos) {
                    boolean empty;
                    if (videos == null || videos.size() == 0) {
                        empty = true;
                    } else {
                        empty = false;
                    }
                    Log.d("VideoList", "repository.network.skipWhile" + empty);
                    return Boolean.valueOf(empty);
                }
            });
        }
        return ret;
    }

    private void setCacheTimestamp(String key) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        this.cacheController.save("MITELEFE", key + "_TS", timestamp);
    }

    // Cached entries are considered fresh for 30 minutes
    private boolean isCacheExpired(String key) {
        // A missing, empty or non-numeric timestamp counts as expired, as does any failure while
        // reading it.
        try {
            String ts = this.cacheController.read("MITELEFE", key + "_TS");
            if (ts != null) {
                if (!ts.isEmpty()) {
                    Long timestamp = Long.valueOf(ts);
                    return System.currentTimeMillis() - timestamp.longValue() >= 1800000;
                }
            }
            return true;
        } catch (Exception e) {
            return true;
        }
    }

    protected void toCache(String key, List<Video> value) {
        // The in-memory copy is updated only if the key is already present, while the JSON copy is
        // always rewritten, with dates in the same pattern fromCache reads.
        if (this.memCache.containsKey(key)) {
            this.memCache.put(key, value);
        }
        GsonBuilder gsonBuilder = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        String newJson = gsonBuilder.create().toJson(value);
        this.cacheController.save("MITELEFE", key, newJson);
    }

    protected List<Video> fromCache(String key) {
        List<Video> ret;
        if (this.memCache.containsKey(key)) {
            ret = this.memCache.get(key);
        } else {
            // A miss discards every other in-memory list before reading from the cache controller.
            this.memCache = new HashMap<>();
            String json = this.cacheController.read("MITELEFE", key);
            if (json == null || json.isEmpty()) {
                ret = new ArrayList<>();
            } else {
                try {
                    Type type = new TypeToken<List<Video>>() {
                    }.getType();
                    Crashlytics.log("JSON." + key + "." + json);
                    GsonBuilder gsonBuilder = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                    // A parse failure is logged together with the raw JSON and yields an empty
                    // list, which is not kept in memory.
                    ret = (List) gsonBuilder.create().fromJson(json, type);
                    this.memCache.put(key, ret);
                } catch (Exception ex) {
                    Crashlytics.log("Videos." + key + ".json: " + json);
                    Crashlytics.logException(ex);
                    ret = new ArrayList<>();
                }
            }
        }
        return ret;
    }
}
