/*
 * Holds a post whose highlight arrives as raw JSON and turns it into one typed media model, chosen
 * by the highlight's "type" field: video, youtube or image. buildData does that parsing.
 * getImageHeader, getVideoUrl, getYoutubeObject, getImageHighlightFooter and getAspectRatioImage
 * read only the parsed models, so they return empty strings or null until buildData has run. The
 * isHightlight checks read the JSON directly. The view model calls buildData before reading any of
 * these.
 */
package com.ralvirix.interactivo_v2.viewModel.post2;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralvirix.interactivo_v2.viewModel.image.ImageModel;
import com.ralvirix.common.model.VideoModel;
import com.ralvirix.common.model.youtube.YoutubeModel;

import java.io.Serializable;
import java.util.ArrayList;

public class Post2Model implements Serializable {
    public String title;
    public String description;
    public String author;
    public JsonObject highlight;
    public JsonArray content;
    public ActionEnabled enabled;
    public String category;
    public ArrayList<String> labels;
    public String mainHeading;
    private ImageModel imageModel;
    private VideoModel videoModel;
    private YoutubeModel youtubeModel;
    /**
     * Starts labels as an empty list, so it is non-null for objects built through this
     * constructor.
     */
    public Post2Model(){
        labels = new ArrayList<>();
    }
    // Parses the highlight JSON into the model matching its "type"
    public void buildData(){
        // Any other type, or a missing highlight, parses nothing.
        if(highlight != null ){
            if(highlight.get("type").getAsString().equals("video")){
                videoModel =  new Gson().fromJson(highlight, VideoModel.class);
            }else if (highlight.get("type").getAsString().equals("youtube")) {
                youtubeModel = new Gson().fromJson(highlight, YoutubeModel.class);

            }else if (highlight.get("type").getAsString().equals("image")) {
                imageModel = new Gson().fromJson(highlight, ImageModel.class);

            }
        }
    }
    public boolean isHightlightVideo(){
        if(highlight != null ){
            return highlight.get("type").getAsString().equals("video");
        }
        return false;
    }
    public boolean isHightlightYoutube(){
        if(highlight != null ){
            return highlight.get("type").getAsString().equals("youtube");
        }
        return false;
    }
    public boolean isHightlightImage(){
        if(highlight != null ){
            return highlight.get("type").getAsString().equals("image");
        }
        return false;
    }

    /**
     * Picks the header picture by highlight type: the image's medium URL, the video's medium
     * splash URL or the YouTube image; no highlight or another type gives an empty string.
     */
    public String getImageHeader(){
        if(isHightlightImage()){
            return getImageHighlightImage();
        }else if(isHightlightVideo()){
            return getImageHighlightVideo();
        }else if(isHightlightYoutube()){
            return getImageHighlightYoutube();
        }else{
            return "";
        }
    }

    public String getImageHighlightFooter(){
        return imageModel!= null && imageModel.footer != null ? imageModel.footer : "" ;
    }




    private String getImageHighlightImage(){
        return imageModel!= null ? imageModel.base.getURL("medium") : "" ;
    }
    private String getImageHighlightVideo(){
        return videoModel!= null && videoModel.splashBase != null ? videoModel.splashBase.getURL("medium") : "" ;
    }
    private String getImageHighlightYoutube(){
        return youtubeModel!= null ? youtubeModel.getImage() : "" ;
    }

    public String getVideoUrl(){
        return videoModel != null ? videoModel.getVideoUrl() : "";
    }

    public YoutubeModel getYoutubeObject() {
        return youtubeModel;
    }

    /**
     * Flags for which interactions the post allows: likes, comments and related posts.
     */
    public class ActionEnabled implements Serializable {
        public boolean likes;
        public boolean comments;
        public boolean relatedPosts;
    }


    public AspectRatio getAspectRatioImage(){
        AspectRatio aspectRatio = null;

        // Image dimensions are taken first and then replaced by the video splash dimensions if a
        // video model exists, so video wins when both are set; a YouTube-only highlight yields
        // null.
        if(imageModel != null && imageModel.base != null) {
            aspectRatio = new AspectRatio();
            aspectRatio.aspectRatio = imageModel.base.aspectRatio;
            aspectRatio.width = imageModel.base.width;
            aspectRatio.height = imageModel.base.height;
        }
        if(videoModel != null && videoModel.splashBase != null) {
            aspectRatio = new AspectRatio();
            aspectRatio.aspectRatio = videoModel.splashBase.aspectRatio;
            aspectRatio.width = videoModel.splashBase.width;
            aspectRatio.height = videoModel.splashBase.height;
        }

        return aspectRatio;
    }


    /**
     * Holder returned by getAspectRatioImage with the source picture's ratio and pixel size.
     */
    public class AspectRatio implements Serializable{
        public double aspectRatio;
        public int width;
        public int height;
    }




}
