/*
 * Builds the queue on the first getInstance call and returns that same one to every later caller;
 * synchronization keeps two threads from each building one.
 */
package com.ralvirix.mitelefe;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * One Volley request queue for the whole app.
 */
public class RequestSingleton {

    private static RequestSingleton instance;
    private final RequestQueue requestQueue;

    private RequestSingleton(Context appContext) {
        requestQueue = Volley.newRequestQueue(appContext);
    }

    public static synchronized RequestSingleton getInstance(Context appContext) {
        if (instance == null) {
            // Volley gets the application context rather than the caller's; later contexts are
            // ignored.
            instance = new RequestSingleton(appContext.getApplicationContext());
        }
        return instance;
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }
}
