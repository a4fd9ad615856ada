/*
 * Holds a post's text fields, its header image base and its raw video JSON object. The getters
 * read that JSON by key and return "" when video is null, JSON null or lacks the key.
 */
package com.ralvirix.common.model;

import com.google.gson.JsonObject;
import com.ralvirix.core.models.Atcode;

import java.io.Serializable;

public class PostModel implements Serializable {
    public String content;
    public String description;
    public PostImage image;
    public String title;
    public JsonObject video;

    /**
     * The first key present wins: videoUrlHLS, then videoUrl, then videoUrlRTSP. An object holding
     * both videoUrl and videoUrlRTSP gives videoUrl.
     */
    public String getVideoUrl() {
        if (video != null && !video.isJsonNull())
        {
            if (video.has("videoUrlHLS"))
            {
                return video.get("videoUrlHLS").getAsString();
            }
            else if (video.has("videoUrl"))
            {
                return video.get("videoUrl").getAsString();
            }
            else if (video.has("videoUrlRTSP"))
            {
                return video.get("videoUrlRTSP").getAsString();
            }

        }
        return "";
    }
    public String getVideoType() {
        if (video != null && !video.isJsonNull())
        {
            if (video.has("type"))
            {
                return video.get("type").getAsString();
            }
        }

        return "";
    }

    public class PostImage implements Serializable {
        public Atcode.Base base;
    }

}
