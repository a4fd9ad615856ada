/*
 * Keeps the user's watching list and per-video playback times. It combines a Retrofit service with
 * two JSON entries in the cache under MITELEFE: VIENDO_STDOBJ holds the show list, and
 * VIENDO_TIMES holds each show's videos with their played seconds. load serves the cached show
 * list first and then a changed network copy. updateTiempoReproduccion refreshes both entries from
 * the server. marcarTiempo records a time locally and sends it up, and getTiempoReproduccion reads
 * it back from the cache as a percentage of the video's duration.
 */
package com.ralvirix.mitelefe.repository.balboa.viendo;

import android.util.Log;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ralvirix.mitelefe.repository.balboa.BalboaDataStore;
import com.ralvirix.mitelefe.repository.balboa.viendo.response.ViendoItemMapper;
import com.ralvirix.mitelefe.repository.balboa.viendo.response.ViendoResponse;
import com.ralvirix.useCases.ISimpleCacheController;
import com.ralvirix.useCases.Status;
import com.ralvirix.useCases.videos.model.Show;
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
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;
import rx.functions.Func1;

public class ViendoRepository implements IViendoRepository {

    private final ViendoService service;
    private final ViendoItemMapper viendoItemMapper;
    private final ISimpleCacheController cacheController;
    private final TiempoReproduccionMapper tiempoReproduccionMapper;

    public ViendoRepository(ISimpleCacheController cacheController) {
        this.cacheController = cacheController;
        // The service is built from the shared Retrofit instance held by BalboaDataStore, so it
        // takes that instance's base URL and client setup.
        this.service = ViendoService.Factory.create(BalboaDataStore.getInstance().getRetrofit());
        this.viendoItemMapper = new ViendoItemMapper();
        this.tiempoReproduccionMapper = new TiempoReproduccionMapper();
    }

    /**
     * Posts the show id as the request body and maps the server's text reply to a Status.
     */
    @Override
    public rx.Observable<Status> agregar(final Show show, String auth0token) {

        final AgregarViendoRequest req = new AgregarViendoRequest();
        req.id = show.getId();
        return service.agregar(req,auth0token).map(new Func1<String, Status>() {
            @Override
            public Status call(String status) {
                boolean ok = false;
                try{
                    // parseBoolean gives true only for the text true in any letter case, so "TRUE"
                    // succeeds while "1", "ok" or null give a failed Status.
                    ok =Boolean.parseBoolean(status);
                } catch (Exception e){
                }
                return new Status(ok);
            }
        });
    }

    @Override
    public rx.Observable<Status> marcarTiempo(int time, Video videoReproducido, String auth0token) {
        // The cache keeps the time in seconds; once it is written, the caller's video is changed
        // in place so it carries the new progress as a percentage, as getTiempoReproduccion gives.
        videoReproducido.setProgreso(time);

        // Loads the cached times, or a new empty list when nothing is stored, and edits that list
        // in place before writing it back.
        final List<Show> shows = fromCacheList("VIENDO_TIMES");
        boolean showExist =false;
        for (Show show : shows){
            // Cached shows with a null id are passed over. The played video must have a show set,
            // since its show id is read for every cached show.
            if(show!=null && show.getId()!=null && show.getId().equals(videoReproducido.getShow().getId())){
                showExist =true;
                Video video = show.findVideo(videoReproducido.getId());

                // When the show has no entry for this video, the played video itself is appended,
                // still holding the time in seconds set above.
                if(video.isNull()){
                    show.getVideos().add(videoReproducido);
                } else {
                    video.setProgreso(time);
                }
            }
        }

        // A show not yet in the cache gets a new entry holding just this video.
        if(!showExist){
            Show show = new Show();
            show.setId(videoReproducido.getShow().getId());
            List<Video> videos = new ArrayList<>();
            videos.add(videoReproducido);
            show.setVideos(videos);
            shows.add(show);
        }

        // Saved before the percentage conversion below, so the cache keeps seconds even for the
        // appended video object. toCache skips the write when the JSON is unchanged.
        toCache("VIENDO_TIMES",shows);
        // For 45 seconds of a 300 second video this gives 45*100/300 = 15.
        videoReproducido.setProgreso(time*100/videoReproducido.getDuracionValue());
        final PutTimeRequest req = new PutTimeRequest();
        // The server receives the raw seconds, not the percentage.
        req.time = time;

        // The cache and the video object are already changed when this method returns, but the PUT
        // to times/{show}/{content} runs only when the returned Observable is subscribed. Its
        // reply maps to a Status the same way as in agregar.
        return (service.putTiempoReproduccion(videoReproducido.getShow().getId(),String.valueOf(videoReproducido.getId()),req,auth0token)).map(new Func1<String, Status>() {
            @Override
            public Status call(String status) {
                boolean ok = false;
                try{
                    ok =Boolean.parseBoolean(status);
                } catch (Exception e){
                }
                return new Status(ok);
            }
        });
    }

    /**
     * Chains three steps that run on subscription. It fetches the show list in stdobj format and
     * caches it under VIENDO_STDOBJ, collects the show ids, and then asks the times endpoint for
     * those ids and stores the mapped result under VIENDO_TIMES. A network or mapping error
     * reaches the subscriber instead of a Status.
     */
    @Override
    public Observable<Status> updateTiempoReproduccion(final String auth0token) {

        Observable<Status> network = service.getShows("stdobj",auth0token)
                .map(new Func1<List<ViendoResponse>, List<Show>>() {
                    @Override
                    public List<Show> call(List<ViendoResponse> viendoResponses) {
                        List<Show> ret = viendoItemMapper.transform(viendoResponses);
                        toCache("VIENDO_STDOBJ",ret);
                        return ret;
                    }
                })
                .map(new Func1<List<Show>, List<String>>() {
                    @Override
                    public List<String> call(List<Show> shows) {
                        List<String> ids = new ArrayList<>();
                        for (int i=0;i<shows.size();i++){
                            ids.add(shows.get(i).getId());
                        }
                        return ids;
                    }
                })
                .flatMap(new Func1<List<String>, Observable<Status>>() {
                    @Override
                    public Observable<Status> call(List<String> ids) {
                        // With no shows the times call is skipped and a success Status is emitted
                        // at once. Otherwise the ids go as repeated ids[] query values, which
                        // Retrofit treats as already encoded.
                        return ids.size()>0? service.getTiempoReproduccion(auth0token,ids.toArray(new String[ids.size()]))
                                .map(new Func1<JsonObject, Status>() {
                                    @Override
                                    public Status call(JsonObject jsonObject) {
                                        List<Show> ret = tiempoReproduccionMapper.transform(jsonObject);
                                        // Replaces the cached times whole, so local times for
                                        // shows missing from the server reply are lost.
                                        toCache("VIENDO_TIMES",ret);
                                        return new Status(true);
                                    }
                                }):Observable.just(new Status(true));
                    }
                });

        return network;
    }

    /**
     * Finds the searched video among the cached times by show id and then by video id. It sets the
     * video's progress to the stored seconds as a percentage of its duration: 90 seconds of a 360
     * second video gives 25. Without a match, or when the video has no show, the same object comes
     * back unchanged.
     */
    @Override
    public Video getTiempoReproduccion(Video videoBuscado) {
        final List<Show> shows = fromCacheList("VIENDO_TIMES");
        for (Show show : shows) {
            if(videoBuscado.getShow()!=null && show.getId().equals(videoBuscado.getShow().getId())){
                for (Video video : show.getVideos()) {
                    if (video.getId().equals(videoBuscado.getId())){
                        videoBuscado.setProgreso(video.getProgreso()*100/videoBuscado.getDuracionValue());
                    }
                }
            }

        }
        return videoBuscado;
    }

    /**
     * Removes both entries this class writes: the show list and the times.
     */
    @Override
    public void clearCache() {
        cacheController.clear("MITELEFE","VIENDO_TIMES");
        cacheController.clear("MITELEFE","VIENDO_STDOBJ");
    }

    /**
     * Emits at most two lists: first the cached show list if it is not empty, then the network
     * list only when it differs from the cache, which is saved before it is emitted. concat
     * subscribes to the network part only after the local part completes, so cached data reaches
     * the caller before the fetch starts.
     */
    @Override
    public Observable<List<Show>> load(String auth0token) {
        // fromCacheList runs when load is called, not on subscription. skipWhile drops the single
        // item when it is null or empty, leaving an observable that completes with nothing.
        Observable<List<Show>> local = Observable.just(fromCacheList("VIENDO_STDOBJ")).skipWhile(new Func1<List<Show>, Boolean>() {
            @Override
            public Boolean call(List<Show> videos) {
                boolean ret = (videos == null || videos.size() == 0);
                Log.d("viendo", String.valueOf(ret));
                return ret;
            }
        });

        Observable<List<Show>> network = service.getShows("stdobj",auth0token)
                .map(new Func1<List<ViendoResponse>, List<Show>>() {
                    @Override
                    public List<Show> call(List<ViendoResponse> viendoResponses) {
                        List<Show> ret = viendoItemMapper.transform(viendoResponses);
                        // When the fetched list matches the cache, null is passed on and then
                        // skipped, so the network part only emits a changed list (even an empty one).
                        return toCache("VIENDO_STDOBJ", ret)?ret: null;
                    }
                }).skipWhile(new Func1<List<Show>, Boolean>() {
                    @Override
                    public Boolean call(List<Show> videos) {
                        boolean ret = videos == null;
                        Log.d("viendo", String.valueOf(ret));
                        return ret;
                    }
                });

        return Observable.concat(local, network);
    }

    /**
     * Serializes the list and compares the result with the stored text. It returns false without
     * writing when they match, and true after saving a changed value, which load uses to tell new
     * data from old.
     */
    protected boolean toCache(String key, List<Show> value) {
        String json = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create().toJson(value);
        String saved = cacheController.read("MITELEFE", key);
        if (json.equals(saved)) {
            return false;
        }
        cacheController.save("MITELEFE", key, json);
        return true;
    }

    /**
     * Parses the JSON stored at key into a list of Show. A null or empty entry yields a new empty
     * ArrayList, so callers can iterate it and add to it without a null check.
     */
    protected List<Show> fromCacheList(String key) {
        List<Show> entities = new ArrayList<>();
        final String jsonString = cacheController.read("MITELEFE", key);
        if (jsonString != null && !jsonString.isEmpty()) {
            // The anonymous TypeToken subclass keeps the generic List<Show> type, which Gson needs
            // to build Show elements instead of maps.
            Type listType = new TypeToken<List<Show>>() {
            }.getType();
            entities = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create().fromJson(jsonString,listType );
        }
        return entities;
    }

    /**
     * Retrofit description of the endpoints, with paths relative to the base URL of the Retrofit
     * instance it is created from. Each method sends the token in the authorization header and
     * JSON Accept and Content-Type headers.
     */
    interface ViendoService{

        @POST("shows")
        @Headers({"Accept: application/json", "Content-Type: application/json"})
        rx.Observable<String> agregar(@Body AgregarViendoRequest favoritoRequest, @Header("authorization") String token);

        @GET("shows")
        @Headers({"Accept: application/json", "Content-Type: application/json"})
        rx.Observable<List<ViendoResponse>> getShows(@Query("format")String xformat, @Header("authorization") String token);

        @DELETE("shows/{id}")
        @Headers({"Accept: application/json", "Content-Type: application/json"})
        rx.Observable<String> delete(@Path("id") String id, @Header("authorization") String token);

        @GET("times")
        @Headers({"Accept: application/json", "Content-Type: application/json"})
        Observable<JsonObject> getTiempoReproduccion(@Header("authorization") String token,@Query(value = "ids[]",encoded = true) String...id);

        @PUT("times/{show}/{content}")
        @Headers({"Accept: application/json", "Content-Type: application/json"})
        rx.Observable<String> putTiempoReproduccion(@Path("show") String show,@Path("content") String content,@Body PutTimeRequest progreso, @Header("authorization") String token);

        class Factory{
            static ViendoService create(Retrofit retrofit){
                return retrofit.create(ViendoService.class);
            }
        }
    }
}
