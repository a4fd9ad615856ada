package com.ralvirix.core.media;

import com.google.gson.JsonObject;

import java.io.Serializable;

/**
 * A media entry of an atcode; data holds its source ({"src": url, ...}).
 */
public class Media implements Serializable {
    public String _id;
    public String type;
    public String caption;
    public JsonObject data;
}
