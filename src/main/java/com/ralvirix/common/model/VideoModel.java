/*
 * Holds a video highlight's fields and resolves one playable URL from its three sources. footer
 * starts as "" rather than null.
 */
package com.ralvirix.common.model;

import com.ralvirix.core.models.Atcode;

import java.io.Serializable;

public class VideoModel implements Serializable {

    public String type;
    public String id;
    public String src_hls;
    public String src_rtsp;
    public String video;
    public String title;
    public String text;
    public String subtitle;
    public Atcode.Base splashBase;
    public String footer = "";

    /**
     * Returns the first non-empty source in the order src_hls, video, src_rtsp. For example, an
     * empty src_hls with video set returns video. When all three are empty it returns "".
     */
    public String getVideoUrl()
    {
        if (src_hls != null && !src_hls.isEmpty()) {
            return src_hls;
        }
        else if (video != null && !video.isEmpty()) {
            return video;
        }
        else if (src_rtsp != null && !src_rtsp.isEmpty()) {
            return src_rtsp;
        }
        return "";
    }
}
