/*
 * Holds one shared Retrofit client for the videos content API, created on the first getInstance
 * call with a Gson converter and an RxJava call adapter. Its base URL comes from
 * ServerSettings.url, given the production endpoint literal, and is logged when the client is
 * built.
 */
package com.ralvirix.mitelefe.repository.videos;

import com.ralvirix.core.ServerSettings;
import android.util.Log;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class VideosDataStore {
    private static final String BASE_ENDPOINT = "http://api.dev01.cloud.tvchannel.example/v2/channel/";
    private static final String BASE_ENDPOINT_PRODUCTION = "http://content.api.cloud.tvchannel.example/v2/channel/";
    private static VideosDataStore _instance;
    private final Retrofit retrofit;

    private VideosDataStore() {
        String baseURL = ServerSettings.url("http://content.api.cloud.tvchannel.example/v2/channel/");
        Log.d("ENDPOINT", baseURL);
        this.retrofit = new Retrofit.Builder().baseUrl(baseURL).addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();
    }

    /**
     * Later calls return the same instance, so the base URL stays fixed for as long as the static
     * field lives.
     */
    public static VideosDataStore getInstance() {
        if (_instance == null) {
            _instance = new VideosDataStore();
        }
        return _instance;
    }

    public Retrofit getRetrofit() {
        return this.retrofit;
    }
}
