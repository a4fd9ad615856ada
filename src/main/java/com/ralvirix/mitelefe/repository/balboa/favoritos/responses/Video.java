/*
 * Describes one video attached to a favourites item: its title, its duration and its list of
 * Source entries. Type is held as Object, so any JSON value can be stored there.
 */
package com.ralvirix.mitelefe.repository.balboa.favoritos.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Video {

    @SerializedName("type")
    @Expose
    public Object type;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("duration")
    @Expose
    public Float duration;
    @SerializedName("sources")
    @Expose
    public List<Source> sources = new ArrayList<>();

}
