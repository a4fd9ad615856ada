/*
 * One playable source of a video, given as a url string and a type string.
 */
package com.ralvirix.mitelefe.repository.balboa.favoritos.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Source {

    @SerializedName("url")
    @Expose
    public String url;
    @SerializedName("type")
    @Expose
    public String type;

}
