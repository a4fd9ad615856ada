// Stand-in for Twitter Kit: a call's answer (the data and the HTTP response, if any).
package com.twitter.sdk.android.core;

import retrofit.client.Response;

public class Result<T> {

    public final T data;
    public final Response response;

    public Result(T data, Response response) {
        this.data = data;
        this.response = response;
    }
}
