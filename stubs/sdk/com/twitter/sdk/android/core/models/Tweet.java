// Stand-in for Twitter Kit: a tweet.
package com.twitter.sdk.android.core.models;

/**
 * Carries five fields; the real model has many more.
 */
public class Tweet {

    public final long id;
    public final String text;
    public final Long inReplyToStatusId;
    public final boolean favorited;
    public final boolean retweeted;

    public Tweet(long id, String text, Long inReplyToStatusId, boolean favorited, boolean retweeted) {
        this.id = id;
        this.text = text;
        this.inReplyToStatusId = inReplyToStatusId;
        this.favorited = favorited;
        this.retweeted = retweeted;
    }
}
