/*
 * Holds one item of a Gson-parsed videos listing: identity and text fields, dates kept as raw
 * strings, images, video renditions with their sources, and parent entries. Boxed numbers stay
 * null when a key is missing. Each list starts empty, so a response without that key leaves an
 * empty list instead of null.
 */
package com.ralvirix.mitelefe.repository.videos.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Datum {

    @SerializedName("id")
    @Expose
    public Long id;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("permalink")
    @Expose
    public String permalink;
    @SerializedName("description")
    @Expose
    public String description;
    @SerializedName("body")
    @Expose
    public String body;
    @SerializedName("extras")
    @Expose
    public Extras extras;
    @SerializedName("airingDate")
    @Expose
    public String airingDate;
    @SerializedName("images")
    @Expose
    public List<Image> images = new ArrayList<Image>();
    @SerializedName("videos")
    @Expose
    public List<Video> videos = new ArrayList<Video>();
    @SerializedName("publicationDate")
    @Expose
    public String publicationDate;
    @SerializedName("duration")
    @Expose
    public Float duration;
    /**
     * Typed as Object, so Gson stores whatever JSON shape arrives (string, number, map or list),
     * and readers must check the type before use.
     */
    @SerializedName("availableDate")
    @Expose
    public Object availableDate;
    @SerializedName("parents")
    @Expose
    public List<Parent> parents = new ArrayList<Parent>();
    @SerializedName("expirationDate")
    @Expose
    public String expirationDate;
    @SerializedName("seasonNumber")
    @Expose
    public Long seasonNumber;
    @SerializedName("episodeNumber")
    @Expose
    public Long episodeNumber;

}
