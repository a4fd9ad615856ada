/*
 * Carries the limit, offset and total of a paged response as boxed Longs, so any key missing from
 * the JSON stays null.
 */
package com.ralvirix.mitelefe.repository.balboa.favoritos.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Pagination {

    @SerializedName("limit")
    @Expose
    public Long limit;
    @SerializedName("offset")
    @Expose
    public Long offset;
    @SerializedName("total")
    @Expose
    public Long total;

}
