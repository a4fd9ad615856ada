/*
 * Result of getLikes and getAllLikes in IamatService: a list of per-parent counts, each tagged
 * with a vote type.
 */
package com.ralvirix.core;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Like and dislike counts per parent item.
 */
public class LikeResponse implements Serializable {
    public ArrayList<Like> likes;

    public static class Like implements Serializable {
        public String parentId;
        public String type;
        public int count;
        public boolean me;
    }
}
