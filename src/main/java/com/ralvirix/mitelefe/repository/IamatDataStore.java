/*
 * Builds one shared Retrofit client for the backend endpoint, with Gson conversion and RxJava call
 * adapters. Its OkHttp client logs request and response headers. It also revalidates each request
 * with ETags: the last ETag seen for a URL is kept in the cache controller under the "MITELEFE"
 * namespace, keyed by the full URL. Callers get the client through getInstance and getRetrofit and
 * build their service interfaces on it.
 */
package com.ralvirix.mitelefe.repository;

import com.ralvirix.core.ServerSettings;
import com.ralvirix.useCases.ISimpleCacheController;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class IamatDataStore {

    /**
     * The base URL is passed through ServerSettings.url before use, so the endpoint actually
     * contacted is whatever that method returns.
     */
    private static final String BASE_ENDPOINT = "http://backend-one.example/";
    private static IamatDataStore _instance;

    /**
     * Lazy singleton: the cache controller from the first call is captured by the interceptor, and
     * later calls return that same instance and ignore their argument.
     */
    public static IamatDataStore getInstance(ISimpleCacheController cacheController) {
        if (_instance == null) {
            _instance = new IamatDataStore(cacheController);
        }
        return _instance;
    }

    private final Retrofit retrofit;

    private IamatDataStore(final ISimpleCacheController cacheController){
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Level HEADERS logs request and response lines and headers, not bodies; as a network
        // interceptor it sees the headers as they go on the wire.
        logging.setLevel(HttpLoggingInterceptor.Level.HEADERS);

        OkHttpClient httpClient = new OkHttpClient.Builder()
                .addNetworkInterceptor(logging)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        // The key is the complete URL including its query string, so the same path
                        // with different parameters keeps its own ETag.
                        String etag = cacheController.read("MITELEFE", request.url().toString());
                        request = request.newBuilder().addHeader("If-None-Match",etag).build();
                        Response response = chain.proceed(request);
                        // The stored tag is overwritten with whatever ETag this response carries,
                        // and the response itself is passed on unchanged, so a 304 reaches the
                        // caller as is.
                        etag = response.header("ETag");
                        cacheController.save("MITELEFE",request.url().toString(), etag);
                        return response;
                    }
                })
                .build();

        retrofit = new Retrofit.Builder()
                .baseUrl(ServerSettings.url(BASE_ENDPOINT))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(httpClient)
                .build();
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

}
