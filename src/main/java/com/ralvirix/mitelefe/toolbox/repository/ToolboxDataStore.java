/*
 * Lazily builds one Retrofit shared by every ToolboxRepository. The base address goes through
 * ServerSettings.url, Gson converts JSON bodies, and the RxJava adapter makes service methods
 * return Observables.
 */
package com.ralvirix.mitelefe.toolbox.repository;

import com.ralvirix.core.ServerSettings;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the cable-provider (toolbox) REST API, the same host as its login pages.
 */
public class ToolboxDataStore {

    /**
     * Relative paths in ToolboxService resolve against this, and Retrofit needs the trailing slash
     * so "customer" lands under v2.
     */
    private static final String BASE_ENDPOINT = "https://sp-cert.tbxnet.com/v2/";
    private static ToolboxDataStore _instance;

    /**
     * Builds the instance on first call and returns that same instance afterwards.
     */
    public static ToolboxDataStore getInstance() {
        if (_instance == null) {
            _instance = new ToolboxDataStore();
        }
        return _instance;
    }

    private final Retrofit retrofit;

    /**
     * Private, so getInstance is the only way to build it.
     */
    private ToolboxDataStore() {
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
