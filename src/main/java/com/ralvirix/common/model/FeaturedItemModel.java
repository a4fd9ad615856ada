/*
 * Serializable tweet-shaped record: text, photo and media URLs, author, retweet and favourite
 * counts, creation time, id string and extended media entities. Each media entry may carry video
 * info with an aspect ratio, a duration in milliseconds, and variants with bitrate, content type
 * and URL. Nothing in the class sets formatedTime.
 */
package com.ralvirix.common.model;

import java.io.Serializable;
import java.util.ArrayList;

public class FeaturedItemModel implements Serializable {
    public String text;
    public String photo_url;
    public String media_url;
    public User user;
    public int retweet_count;
    public int favorite_count;
    public String created_at;
    public String id_str;
    public ExtendedEntities extended_entities;
    // para obtener el tiempo formateado
    public String formatedTime;

    public class User implements Serializable {
        public String name;
        public String screen_name;
        public String profile_image_url;
        public String profile_image_url_https;
        public String profile_banner_url;
        public long id;
        public String id_str;
    }

    public class VideoInfo implements Serializable{
        public long bitrate;
        public String content_type;
        public String url;
    }

    public class TweetVideo implements Serializable{
        /**
         * The aspect ratio is kept as a list of integers, not as one computed number.
         */
        public ArrayList<Integer> aspect_ratio;
        public long duration_millis;
        public ArrayList<VideoInfo> variants;
    }

    public class TweetMedia implements Serializable{
        public String str_id;
        public long id;
        public String media_url;
        public String media_url_http;
        public String type;
        public TweetVideo video_info;
    }

    public class ExtendedEntities implements Serializable{
        public ArrayList<TweetMedia> media;
    }
}
