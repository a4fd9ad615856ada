/*
 * Carries a video item's "acls" strings; the list stays empty when the key is absent.
 */
package com.ralvirix.mitelefe.repository.videos.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Extras {

    @SerializedName("acls")
    @Expose
    public List<String> acls = new ArrayList<String>();

}
