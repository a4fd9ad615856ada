package com.ralvirix.mitelefe.repository.balboa.favoritos.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One image of a Datum: its url (relative to the image host) and the kinds it serves, e.g.
 * "Destacado".
 */
public class Image {

    @SerializedName("type")
    @Expose
    public List<String> type;
    @SerializedName("url")
    @Expose
    public String url;

}
