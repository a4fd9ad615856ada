package com.ralvirix.common.model.youtube;

import java.io.Serializable;

/**
 * YouTube entry: a history item's data ("sh_media" with type "youtube", video id in data.id) or a
 * post highlight (watch URL in src).
 */
public class YoutubeModel implements Serializable {
    public String type;
    public String title;
    public String text;
    public String subtitle;
    public String footer = "";
    public String src;
    public String src_rtsp;
    public YoutubeData data;

    public class YoutubeData implements Serializable {
        public String id;
    }

    /**
     * Never null: the title, else the text, else "".
     */
    public String getTitle() {
        if (title != null && !title.isEmpty()) {
            return title;
        }
        return text != null ? text : "";
    }

    /**
     * The video id from data.id, else the "v" parameter of src; "" when neither is there.
     */
    public String getVideoId() {
        if (data != null && data.id != null && !data.id.isEmpty()) {
            return data.id;
        }
        if (src != null) {
            int start = src.indexOf("v=");
            if (start >= 0) {
                int end = src.indexOf('&', start);
                return end > 0 ? src.substring(start + 2, end) : src.substring(start + 2);
            }
            int slash = src.lastIndexOf('/');
            if (slash >= 0 && slash < src.length() - 1) {
                return src.substring(slash + 1);
            }
        }
        return "";
    }

    /**
     * The video's preview image on YouTube's image host, or "" without a video id.
     */
    public String getImage() {
        String id = getVideoId();
        return id.isEmpty() ? "" : "https://img.youtube.com/vi/" + id + "/hqdefault.jpg";
    }
}
