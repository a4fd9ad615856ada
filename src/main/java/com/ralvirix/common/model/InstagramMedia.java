/*
 * Wraps one Instagram media item: a type string plus image and video sets from InstagramModel.
 * isVideo decides which set is read. getMediaResolution returns that set's first non-null
 * resolution, trying standard quality before lower ones. The URL getters use the same orders.
 * Missing sets give an empty URL or a null resolution.
 */
package com.ralvirix.common.model;

import java.io.Serializable;

/**
 * Clase para video o imagen de Instagram
 */
public class InstagramMedia implements Serializable {
    public String type;
    public InstagramModel.InstagramImages images;
    public InstagramModel.InstagramVideos videos;

    public InstagramMedia() {
    }

    public InstagramMedia(String type, InstagramModel.InstagramImages image, InstagramModel.InstagramVideos video) {
        this.type = type;
        this.images =  image;
        this.videos = video;
    }

    public boolean isVideo() {
        return "video".equals(getType());
    }

    /**
     * Null or any value other than video counts as image, so isVideo is false for unknown types.
     */
    private String getType(){
        String stType = "image";
        if(type != null)
            stType = "video".equals(type) ? "video" : "image";
        return stType;
    }

    /**
     * Tries standard, then low, then thumbnail. The first non-null resolution's url is returned
     * even when that url is null.
     */
    public String getImageUrl() {
        String url = "";
        if(images != null){
            if(images.standard_resolution != null)
                url = images.standard_resolution.url;
            else if(images.low_resolution != null)
                url = images.low_resolution.url;
            else if (images.thumbnail != null)
                url = images.thumbnail.url;
        }
        return url;
    }

    /**
     * Same fallback as for images, with low_bandwidth last instead of thumbnail.
     */
    public String getVideoUrl() {
        String url = "";
        if(videos != null) {
            if(videos.standard_resolution != null)
                url = videos.standard_resolution.url;
            else if(videos.low_resolution != null)
                url = videos.low_resolution.url;
            else if (videos.low_bandwidth != null)
                url = videos.low_bandwidth.url;
        }
        return url;
    }

    /**
     * Follows isVideo only, so a video-typed item with no video set yields null without looking at
     * images.
     */
    public InstagramModel.InstagramMediaResolution getMediaResolution(){
        InstagramModel.InstagramMediaResolution mediaMetrics = isVideo() ? getVideoResolution() : getImageResolution();
        return mediaMetrics;
    }

    private InstagramModel.InstagramMediaResolution  getVideoResolution(){
        InstagramModel.InstagramMediaResolution videoResolution = null;
        if(videos != null) {
            if(videos.standard_resolution != null)
                videoResolution = videos.standard_resolution;
            else if(videos.low_resolution != null)
                videoResolution = videos.low_resolution;
            else if (videos.low_bandwidth != null)
                videoResolution = videos.low_bandwidth;
        }
        return videoResolution;
    }

    private InstagramModel.InstagramMediaResolution  getImageResolution(){
        InstagramModel.InstagramMediaResolution videoResolution = null;
        if(images != null) {
            if (images.standard_resolution != null)
                videoResolution = images.standard_resolution;
            else if (images.low_resolution != null)
                videoResolution = images.low_resolution;
            else if (images.thumbnail != null)
                videoResolution = images.thumbnail;
        }
        return videoResolution;
    }
}
