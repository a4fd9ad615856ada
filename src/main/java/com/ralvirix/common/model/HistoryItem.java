/*
 * Serializable event entry with a generic payload in data, plus author, event name, time, room,
 * id, tags and locale. A set of show flags sits next to a share URL, like and dislike records and
 * a comment count. Serializing succeeds only if the payload's runtime class is itself
 * serializable.
 */
package com.ralvirix.common.model;

import com.ralvirix.core.LikeResponse;
import com.ralvirix.core.models.Metadata;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;

public class HistoryItem<T> implements Serializable{
    public Metadata.User user;
    public String event;
    public long time;
    public String room;
    public String id;
    public String atcodeName;
    public ArrayList<String> tags;
    public Locale locale;
    public T data;
    public boolean showCountComments;
    public boolean showCountLikes;
    public boolean showBtnLike;
    public boolean showBtnDislike;
    public boolean showBtnComment;
    public boolean showInfoUser;
    public boolean showBtnDenuncia;
    public boolean showBtnShare;
    public String shareUrl;
    public LikeResponse.Like like;
    public LikeResponse.Like dislike;
    public int comments;
}
