/*
 * Holds one shared Retrofit client for the content API, with Gson conversion and RxJava call
 * adapters and no custom OkHttp client. Callers get it through getInstance and getRetrofit.
 */
package com.ralvirix.mitelefe.repository.balboa;

import com.ralvirix.core.ServerSettings;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class BalboaDataStore {

    private static final String BASE_ENDPOINT = "https://staging-host.example/v1/";
    private static final String BASE_ENDPOINT_PRODUCTION = "https://content-host.example/v1/";
    private static BalboaDataStore _instance;

    public static BalboaDataStore getInstance() {
        if (_instance == null) {
            _instance = new BalboaDataStore();
        }
        return _instance;
    }

    private final Retrofit retrofit;

    private BalboaDataStore(){
        // The client is built on the production host, passed through ServerSettings.url.
        String baseURL = ServerSettings.url(BASE_ENDPOINT_PRODUCTION);
        retrofit = new Retrofit.Builder()
                .baseUrl(baseURL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

}
