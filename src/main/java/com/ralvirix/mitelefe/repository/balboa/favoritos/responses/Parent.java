/*
 * Identifies one parent of a favourites item by id, title and permalink, as read from the parents
 * array.
 */
package com.ralvirix.mitelefe.repository.balboa.favoritos.responses;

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
