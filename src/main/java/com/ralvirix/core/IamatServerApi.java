package com.ralvirix.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralvirix.mitelefe.R;

import java.io.IOException;
import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.android.MainThreadExecutor;
import retrofit.client.Client;
import retrofit.client.Header;
import retrofit.client.Request;
import retrofit.client.Response;
import retrofit.client.UrlConnectionClient;

/**
 * Retrofit 1 client of the backend. One instance per process; {@link #service} is usable once
 * initHttps has run (the Iamat constructor does it). Every request sends the user agent, the api key,
 * the selected language and the session cookies; callbacks run on the main looper.
 */
public class IamatServerApi {

    private static final String API_PATH = "/api/v1";
    private static final String PREFS = "iamat_server_api";
    private static final String KEY_COOKIES = "cookies";
    private static final String KEY_LANGUAGE = "language";

    private static IamatServerApi instance;

    public IamatService service;

    private Context context;
    /** Session cookies, name to value, in the order the server set them. */
    private final Map<String, String> cookies = new LinkedHashMap<>();

    public static synchronized IamatServerApi getInstance() {
        if (instance == null) {
            instance = new IamatServerApi();
        }
        return instance;
    }

    private IamatServerApi() {
    }

    /**
     * Builds the service. The language chosen with setLanguage is read here, so it applies to the
     * service built by the next initHttps.
     */
    public void initHttps(Context context, final String userAgent, final String apiKey) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        loadCookies();
        final String language = readLanguage(this.context);
        String baseUrl = ServerSettings.url(this.context.getString(R.string.iamat_api_host) + API_PATH);

        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(baseUrl)
                .setClient(new CookieClient(new UrlConnectionClient()))
                .setExecutors(Executors.newCachedThreadPool(), new MainThreadExecutor())
                .setRequestInterceptor(new RequestInterceptor() {
                    @Override
                    public void intercept(RequestFacade request) {
                        request.addHeader("User-Agent", userAgent);
                        request.addHeader("X-Api-Key", apiKey);
                        request.addHeader("Accept", "application/json");
                        if (language != null) {
                            request.addHeader("Accept-Language", language);
                        }
                    }
                })
                .build();
        service = restAdapter.create(IamatService.class);
    }

    /** Value of a Cookie header with every session cookie ("" when there is none). */
    public String getCookieString() {
        List<String> pairs = new ArrayList<>();
        synchronized (cookies) {
            for (Map.Entry<String, String> cookie : cookies.entrySet()) {
                pairs.add(cookie.getKey() + "=" + cookie.getValue());
            }
        }
        return TextUtils.join("; ", pairs);
    }

    public void clearCookies() {
        synchronized (cookies) {
            cookies.clear();
        }
        saveCookies();
    }

    /** Remembers the language; Iamat.setLanguage then rebuilds the service with it. */
    public void setLanguage(Context context, String language) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_LANGUAGE, language).apply();
    }

    /** The language chosen with setLanguage, or the device language when none was chosen. */
    public static String getSelectedLanguage(Context context) {
        String language = readLanguage(context);
        return language != null ? language : Locale.getDefault().getLanguage();
    }

    private static String readLanguage(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_LANGUAGE, null);
    }

    void storeSetCookie(String setCookieHeader) {
        List<HttpCookie> parsed;
        try {
            parsed = HttpCookie.parse(setCookieHeader);
        } catch (IllegalArgumentException e) {
            return;
        }
        synchronized (cookies) {
            for (HttpCookie cookie : parsed) {
                if (cookie.hasExpired() || cookie.getValue() == null || cookie.getValue().isEmpty()) {
                    cookies.remove(cookie.getName());
                } else {
                    cookies.put(cookie.getName(), cookie.getValue());
                }
            }
        }
        saveCookies();
    }

    private void loadCookies() {
        String saved = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_COOKIES, null);
        if (saved == null) {
            return;
        }
        Map<String, String> stored = new Gson().fromJson(saved, new TypeToken<LinkedHashMap<String, String>>() {
        }.getType());
        synchronized (cookies) {
            cookies.clear();
            cookies.putAll(stored);
        }
    }

    private void saveCookies() {
        if (context == null) {
            return;
        }
        String json;
        synchronized (cookies) {
            json = new Gson().toJson(cookies);
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        prefs.edit().putString(KEY_COOKIES, json).apply();
    }

    /** Sends the session cookies with each request and keeps the ones each response sets. */
    private class CookieClient implements Client {
        private final Client delegate;

        CookieClient(Client delegate) {
            this.delegate = delegate;
        }

        @Override
        public Response execute(Request request) throws IOException {
            List<Header> headers = new ArrayList<>(request.getHeaders());
            String cookie = getCookieString();
            if (!cookie.isEmpty()) {
                headers.add(new Header("Cookie", cookie));
            }
            Response response = delegate.execute(new Request(request.getMethod(), request.getUrl(), headers, request.getBody()));
            for (Header header : response.getHeaders()) {
                if ("Set-Cookie".equalsIgnoreCase(header.getName()) && header.getValue() != null) {
                    storeSetCookie(header.getValue());
                }
            }
            return response;
        }
    }
}
