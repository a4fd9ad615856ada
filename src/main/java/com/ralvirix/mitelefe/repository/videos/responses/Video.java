/*
 * Describes one video of an item: its title, duration and list of sources. type is an Object, so
 * Gson keeps whatever JSON shape arrives, and sources stays empty when the key is missing.
 */
package com.ralvirix.mitelefe.repository.videos.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Video {

    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("type")
    @Expose
    public Object type;
    @SerializedName("sources")
    @Expose
    public List<Source> sources = new ArrayList<Source>();
    @SerializedName("duration")
    @Expose
    public Float duration;

}
