// Stand-in for the Auth0 Android SDK: a request that does its work on a background thread and answers its callback there, as the real client does.
package com.auth0.android.request;

import com.auth0.android.Auth0Exception;
import com.auth0.android.callback.BaseCallback;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Request<T, U extends Auth0Exception> {

    public interface Work<T> {
        T run() throws Auth0Exception;
    }

    private static final ExecutorService WORKER = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "auth0-stand-in");
        t.setDaemon(true);
        return t;
    });

    private final Work<T> work;

    public Request(Work<T> work) {
        this.work = work;
    }

    @SuppressWarnings("unchecked")
    public void start(final BaseCallback<T, U> callback) {
        WORKER.execute(() -> {
            T result;
            try {
                result = work.run();
            } catch (Auth0Exception e) {
                callback.onFailure((U) e);
                return;
            }
            callback.onSuccess(result);
        });
    }
}
