package com.ralvirix.core;

import java.io.Serializable;

/**
 * Number of comments of a parent item.
 */
public class CommentCountResponse implements Serializable {
    public int count;
}
