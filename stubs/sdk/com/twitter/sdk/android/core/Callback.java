// Stand-in for Twitter Kit: its callback, which is also a Retrofit 1 callback (as in Twitter Kit 1.x), so it can be handed to a Retrofit 1 service.
package com.twitter.sdk.android.core;

import retrofit.RetrofitError;
import retrofit.client.Response;

public abstract class Callback<T> implements retrofit.Callback<T> {

    @Override
    public final void success(T t, Response response) {
        success(new Result<>(t));
    }

    @Override
    public final void failure(RetrofitError error) {
        failure(new TwitterException(error.getMessage(), error));
    }

    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);
}
