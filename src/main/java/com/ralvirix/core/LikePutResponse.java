package com.ralvirix.core;

import java.io.Serializable;

/**
 * Counts of a parent item after the session user's vote.
 */
public class LikePutResponse implements Serializable {
    public String pid;
    public String rid;
    public String type;
    public long likes;
    public long dislikes;
}
