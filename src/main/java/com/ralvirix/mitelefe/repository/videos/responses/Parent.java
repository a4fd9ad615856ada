/*
 * Identifies an entry that a video item lists under "parents", by its id, title and permalink.
 */
package com.ralvirix.mitelefe.repository.videos.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Parent {

    @SerializedName("id")
    @Expose
    public Long id;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("permalink")
    @Expose
    public String permalink;

}
