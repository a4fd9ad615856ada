/*
 * Manages the user's favorites by calling the content API's favorites endpoints and mirroring the
 * results in a simple cache under "MITELEFE". It uses two keys: "FAVORITOS" holds a JSON list of
 * IDs and "FAVORITOS_STDOBJ" holds a JSON list of full Video objects. load emits cached full
 * videos, then the network list when it differs. updateFavoritosId refreshes the ID list, and
 * getFavoritosId reads it from the cache only. agregar and eliminar edit the cached lists as soon
 * as they are called, then send a POST or DELETE whose text reply becomes a Status. clearCache
 * drops both keys.
 */
package com.ralvirix.mitelefe.repository.balboa.favoritos;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.ralvirix.mitelefe.repository.balboa.BalboaDataStore;
import com.ralvirix.mitelefe.repository.balboa.favoritos.responses.Datum;
import com.ralvirix.useCases.ISimpleCacheController;
import com.ralvirix.useCases.Status;
import com.ralvirix.useCases.videos.model.Video;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;
import rx.functions.Func1;

public class FavoritosRepository implements IFavoritosRepository {
    private final FavoritosService service;
    private final FavoritoItemMapper videosResponseMapper;
    private final ISimpleCacheController cacheController;

    public FavoritosRepository(ISimpleCacheController cache) {
        this.cacheController = cache;
        // The service is bound to the content API's shared Retrofit client, which has no ETag
        // interceptor.
        this.service = FavoritosService.Factory.create(BalboaDataStore.getInstance().getRetrofit());
        this.videosResponseMapper = new FavoritoItemMapper();
    }

    /**
     * Emits the cached list first, if it is non-empty, then the network list (even an empty one)
     * only when it differs from what was cached. The subscriber may receive zero, one or two lists.
     */
    @Override
    public Observable<List<Video>> load(String auth0token) {
        // Stage 1: Emit the cached favorite videos, if any
        Observable<List<Video>> local = Observable.just(this.fromCacheList("FAVORITOS_STDOBJ"))
                .skipWhile(new Func1<List<Video>, Boolean>() {
                    @Override
                    public Boolean call(List<Video> videos) {
                        boolean empty = videos == null || videos.size() == 0;
                        Log.d("favoritos", String.valueOf(empty));
                        return empty;
                    }
                });

        // Stage 2: Try to refresh videos
        Observable<List<Video>> network = this.service.getFavoritosCompleto("stdobj", auth0token)
                .map(new Func1<List<Datum>, List<Video>>() {
                    @Override
                    public List<Video> call(List<Datum> videosResponse) {
                        // Each Datum goes through FavoritoItemMapper, so a null element becomes a
                        // VideoNulo.
                        List<Video> videos = FavoritosRepository.this.videosResponseMapper.transform(videosResponse);
                        // The cache is written before anything is emitted, so the next load's
                        // cached stage already reflects this network result.
                        boolean changed = FavoritosRepository.this.toCache("FAVORITOS_STDOBJ", videos);
                        // An unchanged result becomes null so the skipWhile below suppresses it
                        // and nothing is emitted twice; a changed empty list is still emitted.
                        return changed ? videos : null;
                    }
                }).skipWhile(new Func1<List<Video>, Boolean>() {
                    @Override
                    public Boolean call(List<Video> videos) {
                        boolean unchanged = videos == null;
                        Log.d("favoritos", String.valueOf(unchanged));
                        return unchanged;
                    }
                });

        // Stage 3: Concatenate the Observables together
        return Observable.concat(local, network);
    }

    /**
     * A missing or empty stored value yields an empty mutable list. Otherwise the JSON is
     * deserialized as a List of Video.
     */
    protected List<Video> fromCacheList(String key) {
        List<Video> ret;
        String value = this.cacheController.read("MITELEFE", key);
        if (value == null || value.isEmpty()) {
            ret = new ArrayList();
        } else {
            Type listType = new TypeToken<List<Video>>() {
            }.getType();
            Gson gson = new GsonBuilder().create();
            ret = gson.fromJson(value, listType);
        }
        return ret;
    }

    @Override
    public Observable<List<String>> updateFavoritosId(String auth0token) {
        // The "favorites" endpoint without the format query is read as a plain list of ID strings,
        // which overwrites the "FAVORITOS" key on each emission.
        return this.service.getFavoritos(auth0token).map(new Func1<List<String>, List<String>>() {
            @Override
            public List<String> call(List<String> strings) {
                FavoritosRepository.this.toCache(strings, "FAVORITOS");
                return strings;
            }
        });
    }

    /**
     * Writes only when the serialized JSON differs from the stored text, and reports whether it
     * wrote. load relies on that result to detect a change.
     */
    protected boolean toCache(String key, List<Video> value) {
        Gson gson = new GsonBuilder().create();
        String json = gson.toJson(value);
        String cachedValue = this.cacheController.read("MITELEFE", key);
        if (!json.equals(cachedValue)) {
            this.cacheController.save("MITELEFE", key, json);
            return true;
        }
        return false;
    }

    /**
     * The ID-list overload takes its arguments in reverse order and always overwrites, with no
     * comparison.
     */
    private void toCache(List<String> favoritos, String key) {
        Gson gson = new Gson();
        String json = gson.toJson(favoritos);
        this.cacheController.save("MITELEFE", key, json);
    }

    private List<String> fromCache(String key) {
        List<String> ret = new ArrayList<>();
        String value = this.cacheController.read("MITELEFE", key);
        if (!value.isEmpty()) {
            Type listType = new TypeToken<List<String>>() {
            }.getType();
            ret = new Gson().fromJson(value, listType);
        }
        // A JSON "null" makes Gson return null, which is replaced by an empty list so callers can
        // always add or remove.
        return ret == null ? new ArrayList() : ret;
    }

    @Override
    public List<String> getFavoritosId() {
        // Answers from the cache alone, so it reflects the last updateFavoritosId or the local
        // agregar and eliminar edits.
        return this.fromCache("FAVORITOS");
    }

    @Override
    public void clearCache() {
        this.cacheController.clear("MITELEFE", "FAVORITOS");
        this.cacheController.clear("MITELEFE", "FAVORITOS_STDOBJ");
    }

    @Override
    public Observable<Status> eliminar(String id, String auth0token, Video video) {
        // Both cached lists are changed before the request is sent and are not restored if it
        // fails. Removing the Video uses its equals method.
        List<String> favoritos = this.fromCache("FAVORITOS");
        favoritos.remove(id);
        this.toCache(favoritos, "FAVORITOS");
        List<Video> favoritosStdObj = this.fromCacheList("FAVORITOS_STDOBJ");
        favoritosStdObj.remove(video);
        this.toCache("FAVORITOS_STDOBJ", favoritosStdObj);
        return this.service.delete(id, auth0token).map(new Func1<String, Status>() {
            @Override
            public Status call(String status) {
                boolean statOk = false;
                try {
                    // Boolean.parseBoolean yields true only for "true" in any letter case. Any
                    // other reply, including null, gives a false Status.
                    statOk = Boolean.parseBoolean(status);
                } catch (Exception e) {
                    //not was possible to parse the state
                }
                return new Status(statOk);
            }
        });
    }

    @Override
    public Observable<Status> agregar(String id, String auth0token) {
        // Only the ID list is updated here, so a duplicate ID can be added. The full-video list
        // changes only when load next sees a different network result.
        List<String> favoritos = this.fromCache("FAVORITOS");
        favoritos.add(id);
        this.toCache(favoritos, "FAVORITOS");
        AgregarFavoritosRequest request = new AgregarFavoritosRequest();
        request.id = id;
        // The request goes out only when the returned Observable is subscribed, although the cache
        // edit above has already happened.
        return this.service.agregar(request, auth0token).map(new Func1<String, Status>() {
            @Override
            public Status call(String status) {
                boolean statOk = false;
                try {
                    statOk = Boolean.parseBoolean(status);
                } catch (Exception e) {
                    //not was possible to parse the state
                }
                return new Status(statOk);
            }
        });
    }

    interface FavoritosService {

        /**
         * The same endpoint with format=stdobj returns full objects, and without it returns IDs.
         * The authorization header is sent exactly as passed in.
         */
        @Headers({"Accept: application/json", "Content-Type: application/json"})
        @GET("favorites")
        Observable<List<Datum>> getFavoritosCompleto(@Query("format") String format, @Header("authorization") String auth0token);

        @Headers({"Accept: application/json", "Content-Type: application/json"})
        @GET("favorites")
        Observable<List<String>> getFavoritos(@Header("authorization") String auth0token);

        @DELETE("favorites/{id}")
        @Headers({"Accept: application/json", "Content-Type: application/json"})
        Observable<String> delete(@Path("id") String id, @Header("authorization") String auth0token);

        @POST("favorites")
        @Headers({"Accept: application/json", "Content-Type: application/json"})
        Observable<String> agregar(@Body AgregarFavoritosRequest request, @Header("authorization") String auth0token);

        class Factory {
            /**
             * Retrofit generates the implementation of this interface from the given client's base
             * URL and converters.
             */
            static FavoritosService create(Retrofit retrofit) {
                return retrofit.create(FavoritosService.class);
            }
        }
    }

}
