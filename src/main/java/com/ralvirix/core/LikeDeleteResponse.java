package com.ralvirix.core;

import java.io.Serializable;

/**
 * Counts of a parent item after the session user's vote was removed.
 */
public class LikeDeleteResponse implements Serializable {
    public String pid;
    public String rid;
    public long likes;
    public long dislikes;
}
