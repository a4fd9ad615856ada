/*
 * Holds the offset, limit and total of a paged listing as boxed Longs, so a missing key reads as
 * null, not zero.
 */
package com.ralvirix.mitelefe.repository.videos.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Pagination {

    @SerializedName("offset")
    @Expose
    public Long offset;
    @SerializedName("limit")
    @Expose
    public Long limit;
    @SerializedName("total")
    @Expose
    public Long total;

}
