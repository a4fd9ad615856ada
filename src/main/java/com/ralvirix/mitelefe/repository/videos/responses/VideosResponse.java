/*
 * Top level of a videos listing: meta holds the pagination and data holds the items, which stays
 * an empty list when the key is missing.
 */
package com.ralvirix.mitelefe.repository.videos.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class VideosResponse {

    @SerializedName("meta")
    @Expose
    public Meta meta;
    @SerializedName("data")
    @Expose
    public List<Datum> data = new ArrayList<Datum>();

}
