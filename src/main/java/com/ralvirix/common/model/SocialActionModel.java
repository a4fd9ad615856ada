/*
 * Describes a social action by id and provider, with an image base and a prompt; the JSON key
 * "text" fills hashtag.
 */
package com.ralvirix.common.model;

import com.google.gson.annotations.SerializedName;
import com.ralvirix.core.models.Atcode;

import java.io.Serializable;

public class SocialActionModel implements Serializable {
    public String actionId;
    public String provider;
    @SerializedName("text")
    public String hashtag;
    public Atcode.Base base;
    public String prompt;
}
