/*
 * Holds one server comments page; each comment carries its author and its replies as further
 * Comment objects.
 */
package com.ralvirix.core;

import com.ralvirix.core.models.UserData;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of the comments of a parent item.
 */
public class CommentResponse implements Serializable {
    public ArrayList<Comment> comments;
    public int page;
    public int total;

    public static class Comment implements Serializable {
        public String _id;
        public String text;
        public long time;
        public UserData user;
        /**
         * Same type as the outer list, so replies can nest.
         */
        public ArrayList<Comment> replies;
    }
}
