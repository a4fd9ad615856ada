/*
 * Builds the Retrofit client for the schedule API once and returns it from the shared instance.
 * The base URL passes through ServerSettings.url, Gson turns JSON bodies into objects, and the
 * RxJava adapter lets service methods return Observables.
 */
package com.ralvirix.schedule.api.repository;

import com.ralvirix.core.ServerSettings;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ScheduleDataStore {
    private static final String BASE_ENDPOINT = "http://schedule.api.cloud.tvchannel.example/v1/";
    private static ScheduleDataStore _instance;

    public static ScheduleDataStore getInstance() {
        // Created on the first call; later calls reuse it.
        if (_instance == null) {
            _instance = new ScheduleDataStore();
        }
        return _instance;
    }

    private final Retrofit retrofit;

    private ScheduleDataStore() {
        retrofit = new Retrofit.Builder()
                .baseUrl(ServerSettings.url(BASE_ENDPOINT))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }
}
