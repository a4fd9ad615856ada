/*
 * Holds one Instagram media post as plain public fields, with inner classes for the user, image
 * and video resolutions, like and comment counts and the caption. The getters turn missing nested
 * blocks into defaults: an empty string, zero or, for getImage, null. getImage and getVideoUrl
 * each take the best resolution present, checking from standard resolution downward. getMedia
 * flattens the post into a list of InstagramMedia items. For carousel posts it takes the non-video
 * children from carousel_media. For any other post it wraps this post's own images, plus its
 * videos when it is a video, in a single item.
 */
package com.ralvirix.common.model;

import java.io.Serializable;
import java.util.ArrayList;

public class InstagramModel implements Serializable {

    public static final String TYPE_VIDEO = "video";
    public static final String TYPE_IMAGE = "image";
    public static final String TYPE_CAROUSEL = "carousel";

    public String type;
    public String id;
    public String link;
    public String created_time;
    public class InstagramUser implements Serializable{
        public String url;
        public String username;
        public String profile_picture;
        public String full_name;
    }
    public InstagramUser user;
    public class InstagramMediaResolution implements Serializable {
        public int width;
        public int height;
        public String url;
    }
    public class InstagramImages implements Serializable{
        public InstagramMediaResolution thumbnail;
        public InstagramMediaResolution standard_resolution;
        public InstagramMediaResolution low_resolution;
    }
    public InstagramImages images;
    public class InstagramVideos implements Serializable{
        public InstagramMediaResolution low_bandwidth;
        public InstagramMediaResolution low_resolution;
        public InstagramMediaResolution standard_resolution;
    }
    public InstagramVideos videos;
    public class InstagramLikes implements Serializable{
        public long count;
    }
    public InstagramLikes likes;
    public class InstagramComments implements Serializable{
        public long count;
    }
    public InstagramComments comments;
    public class InstagramCaption implements Serializable{
        public String text;
    }
    public InstagramCaption caption;
    public String embed;
    public boolean user_has_liked;
    /**
     * Child items of a carousel post; only getMedia reads them, and only when type equals
     * TYPE_CAROUSEL.
     */
    public ArrayList<InstagramMedia> carousel_media;

    public String getUserName()
    {
        return (user != null &&  user.username != null && !user.username.isEmpty() ? user.username : "");
    }
    public String getFullUserName()
    {
        return (user != null &&  user.full_name != null && !user.full_name.isEmpty() ? user.full_name : "");
    }
    public String getUserAvatar()
    {
        return (user != null && user.profile_picture != null? user.profile_picture : "");
    }
    /**
     * The match is exact and case-sensitive, so a type of "Video" is not treated as a video.
     */
    public boolean isVideo()
    {
        return type != null && type.equals(TYPE_VIDEO);
    }
    public boolean isCarousel()
    {
        return type != null && TYPE_CAROUSEL.equals(type);
    }
    /**
     * Checks the resolutions in the order standard, low, thumbnail and returns the first one that
     * is not null. For example, images with only low_resolution and thumbnail set return
     * low_resolution. It returns null when images or all three entries are absent, unlike the
     * string getters, which fall back to "".
     */
    public InstagramMediaResolution getImage()
    {
        if (images != null)
        {
            if (images.standard_resolution != null) {
                return images.standard_resolution;
            }
            else if (images.low_resolution != null)
            {
                return images.low_resolution;
            }
            else if (images.thumbnail != null)
            {
                return images.thumbnail;
            }
        }
        return null;
    }
    /**
     * Picks the first resolution object that is not null, in the order standard, low, low
     * bandwidth, and returns its url. The url itself is not checked, so a standard_resolution with
     * a null url yields null rather than falling through to a lower one.
     */
    public String getVideoUrl()
    {
        if (videos != null)
        {
            if (videos.standard_resolution != null)
            {
                return videos.standard_resolution.url;
            }
            else if (videos.low_resolution != null)
            {
                return videos.low_resolution.url;
            }
            else if (videos.low_bandwidth != null)
            {
                return videos.low_bandwidth.url;
            }
        }
        return "";
    }
    public ArrayList<InstagramMedia> getMedia()
    {
        ArrayList<InstagramMedia> list;
        if(TYPE_CAROUSEL.equals(type))
        {
            // Carousel items: only images are kept
            list = new ArrayList<>();
            // For a carousel post, carousel_media must be set. Video children are skipped, so a
            // carousel holding only videos gives an empty list.
            for (InstagramMedia im: carousel_media) {
                if (!im.isVideo()){
                    list.add(im);
                }
            }
        }
        else
        {
            InstagramMedia imedia;
            // Image posts pass null for videos, so the single item carries only image data.
            if (isVideo()) imedia = new InstagramMedia(TYPE_VIDEO, images, videos);
            else imedia = new InstagramMedia(TYPE_IMAGE, images, null);

            list= new ArrayList<InstagramMedia>() {{
                add(imedia);
            }};
        }
        return list;
    }

    public String getCaption()
    {
        return (caption != null && caption.text != null? caption.text : "");
    }
    /**
     * Gives 0 when the likes block is absent, the same as getCantComments does for comments.
     */
    public long getCantLikes()
    {
        return  (likes != null? likes.count : 0);
    }
    public long  getCantComments()
    {
        return (comments != null? comments.count : 0);
    }



}
