package com.ralvirix.core;

/**
 * Body of a vote: {"type":"like"} or {"type":"dislike"}.
 */
public class LikePost {
    public String type;

    public LikePost(String type) {
        this.type = type;
    }
}
