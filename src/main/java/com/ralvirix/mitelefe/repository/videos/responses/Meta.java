/*
 * Wraps the pagination block that comes with a videos listing response.
 */
package com.ralvirix.mitelefe.repository.videos.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Meta {

    @SerializedName("pagination")
    @Expose
    public Pagination pagination;

}
