/*
 * Reply to an upload, holding a list of media items. Each item has an id, caption, type, tags,
 * source data, splash and user, and Atcode.Base supplies the image path parts.
 */
package com.ralvirix.core.models;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class UploadResponse implements Serializable{

    public ArrayList<Media> media;
    
    public class Media implements Serializable{
        public String caption;
        public Data data;
        /**
         * The JSON key "_id" is mapped onto id.
         */
        @SerializedName("_id")
        public String id;
        public Splash splash;
        public ArrayList<String> tags;
        public String type;
        public JsonElement youtubeData;
        public String url;
        public String title;
        public String timestamp;
        public UserData user;
        public Atcode.Base base;
    }
    
    public class Data implements Serializable{
		public String format = "url";
		public String src;
		public String src_hls;
        public String src_rtsp;

    }
    
    /**
     * Holds only the id; distinct from com.ralvirix.core.models.UserData.
     */
    public class UserData implements Serializable{

        @SerializedName("_id")
        public String id;
    }
    
    /**
     * Unlike the Splash in MediaUpload, this one carries only a Base, with no format or src.
     */
    public class Splash implements Serializable{
        public Atcode.Base base;

    }
    
}
