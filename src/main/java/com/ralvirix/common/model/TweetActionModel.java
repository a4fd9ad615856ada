/*
 * Serializable holder for a tweet action: ids, image URL, hashtag, tweet text and image base.
 */
package com.ralvirix.common.model;

import com.ralvirix.core.models.Atcode;

import java.io.Serializable;

public class TweetActionModel implements Serializable {
    public String actionId;
    public String img_url;
    public String img_id;
    public String hashtag;
    public String tweet;
    public String text;
    public Atcode.Base base;
}
