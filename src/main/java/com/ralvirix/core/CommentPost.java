package com.ralvirix.core;

/**
 * Body of a new comment or reply.
 */
public class CommentPost {
    public String text;

    public CommentPost(String text) {
        this.text = text;
    }
}
