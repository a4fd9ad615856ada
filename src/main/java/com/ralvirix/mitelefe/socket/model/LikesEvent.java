/*
 * Serializable holder of public fields: user id, like count, parent id and two flags.
 */
package com.ralvirix.mitelefe.socket.model;

import java.io.Serializable;

public class LikesEvent implements Serializable {
    public String userId;
    public int likes;
    public String parentId;
    public boolean me;
    public boolean isLike;
}
