// Stand-in for Twitter Kit: liking answers locally (nothing goes to Twitter) on the main looper.
package com.twitter.sdk.android.core.services;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.Tweet;

public class FavoriteService {

    public void create(Long id, Boolean includeEntities, Callback<Tweet> cb) {
        if (id == null) StatusesService.answer(cb, null, new TwitterException("No status id."));
        else StatusesService.answer(cb, new Tweet(id, null, null, true, false), null);
    }
}
