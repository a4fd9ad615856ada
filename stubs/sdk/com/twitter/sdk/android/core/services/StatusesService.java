// Stand-in for Twitter Kit: posting answers locally (nothing goes to Twitter) on the main looper, with the tweet as it would be stored.
package com.twitter.sdk.android.core.services;

import android.os.Handler;
import android.os.Looper;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.Tweet;

import java.util.concurrent.atomic.AtomicLong;

public class StatusesService {

    /**
     * Ids are made locally, counting up from the start-up time in milliseconds, not assigned by
     * Twitter.
     */
    private static final AtomicLong NEXT_ID = new AtomicLong(System.currentTimeMillis());
    private static final int MAX_LENGTH = 280;

    public void update(String status, Long inReplyToStatusId, Boolean possiblySensitive, Double latitude, Double longitude,
                       String placeId, Boolean displayCoordinates, Boolean trimUser, Callback<Tweet> cb) {
        update(status, inReplyToStatusId, possiblySensitive, latitude, longitude, placeId, displayCoordinates, trimUser, null, cb);
    }

    public void update(String status, Long inReplyToStatusId, Boolean possiblySensitive, Double latitude, Double longitude,
                       String placeId, Boolean displayCoordinates, Boolean trimUser, String mediaIds, Callback<Tweet> cb) {
        if (status == null || status.trim().isEmpty() || status.length() > MAX_LENGTH) {
            answer(cb, null, new TwitterException("Status is empty or over " + MAX_LENGTH + " characters."));
        } else {
            answer(cb, new Tweet(NEXT_ID.incrementAndGet(), status, inReplyToStatusId, false, false), null);
        }
    }

    public void retweet(Long id, Boolean trimUser, Callback<Tweet> cb) {
        // The answer keeps the original id, where the real call returns the new retweet.
        if (id == null) answer(cb, null, new TwitterException("No status id."));
        else answer(cb, new Tweet(id, null, null, false, true), null);
    }

    static void answer(final Callback<Tweet> cb, final Tweet tweet, final TwitterException error) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) cb.failure(error);
            else cb.success(new Result<>(tweet));
        });
    }
}
