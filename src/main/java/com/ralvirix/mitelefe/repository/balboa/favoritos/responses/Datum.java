/*
 * Describes one favourites item as Gson reads it, each field taking the JSON key named in its
 * SerializedName. The nested images, videos and parents arrays become lists of this package's
 * Image, Video and Parent shapes, while extras reuses the Extras type from the videos responses.
 */
package com.ralvirix.mitelefe.repository.balboa.favoritos.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralvirix.mitelefe.repository.videos.responses.Extras;

import java.util.ArrayList;
import java.util.List;

public class Datum {

    @SerializedName("id")
    @Expose
    public Long id;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("description")
    @Expose
    public String description;
    @SerializedName("body")
    @Expose
    public String body;
    @SerializedName("duration")
    @Expose
    public Float duration;
    @SerializedName("episodeNumber")
    @Expose
    public Long episodeNumber;
    @SerializedName("seasonNumber")
    @Expose
    public Long seasonNumber;
    @SerializedName("publicationDate")
    @Expose
    public String publicationDate;
    @SerializedName("expirationDate")
    @Expose
    public String expirationDate;
    @SerializedName("airingDate")
    @Expose
    public String airingDate;
    /**
     * Typed as Object, so Gson keeps whatever JSON value arrives here (a string, number, map or
     * list) without forcing one type.
     */
    @SerializedName("availableDate")
    @Expose
    public Object availableDate;
    @SerializedName("permalink")
    @Expose
    public String permalink;
    @SerializedName("extras")
    @Expose
    public Extras extras;
    @SerializedName("favoritedAt")
    @Expose
    public String favoritedAt;
    /**
     * The three lists start empty, so an item whose JSON lacks one of these keys still gives an
     * empty list rather than null.
     */
    @SerializedName("images")
    @Expose
    public List<Image> images = new ArrayList<>();
    @SerializedName
            ("videos")
    @Expose
    public List<Video> videos = new ArrayList<>();
    @SerializedName
            ("parents")
    @Expose
    public List<Parent> parents = new ArrayList<>();

}
