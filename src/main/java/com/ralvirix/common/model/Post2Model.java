package com.ralvirix.common.model;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralvirix.common.model.youtube.YoutubeModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Post whose highlight arrives as raw JSON; buildData turns it into one of the video, YouTube or
 * image models according to its "type".
 */
public class Post2Model implements Serializable {
    /*
    {
        "status": "enabled",
        "sorting": 0,
        "label": [],
        "category": "5c4188f4e72aa37838b97afb",
        "tags": [
            "5c49ecb2e72aa37838b97c72",
            "5c4d1112b75126210186b77a"
        ],
        "comments": 5,
        "thumbs": 0,
        "highlight": {
            "subtitle": "EL EVENTO MUNDIAL DE CIBERSEGURIDAD 2018 EN A CORUÑA. FOMENTO DE LA CULTURA TECNOLÓGICA GALLEGA",
            "footer": "El evento ha aglutinado 3000 personas, 40 **empresas**, 7 **salas** simultáneas",
            "src": "https://www.youtube.com/watch?v=MyltS3lEryc",
            "type": "youtube",
            "src_rtsp": ""
        },
        "enabled": {
            "likes": true,
            "comments": true,
            "relatedPosts": true
        },
        "title": "CIBERSEGUDAD A PRIMER NIVEL EN A CORUÑA",
        "description": "El evento mundial de ciberseguridad 2018 en A Coruña. Fomento de la cultura tecnológica gallega.",
        "content": [
            {
                "locale": "en",
                "content": [
                    {
                        "title": "CHEWING OF INTROCTION",
                        "text": "See that landing there operated by tractor. Sherpa will search cave, with ou than a single line or route map and anything else. It is just he and the sherpa during this portion."
                    }
                ]
            }
        ],
        "displayImagesOnTextContent": true,
        "author": "5c4be4ac6c75d09f48ca9b9d",
        "_id": "5c4db30e312ed3d6d3c80cad"
    }*/

    public ArrayList<String> labels;
    public ActionEnabled enabled;
    public JsonObject highlight;
    public String category;
    public String mainHeading;
    public String title;
    public String description;
    public JsonArray content;
    public String author;

    private VideoModel videoModel;
    private ImageModel imageModel;
    private YoutubeModel youtubeModel;

    public Post2Model()
    {
        // labels starts as an empty list rather than null.
        labels = new ArrayList<>();
    }

    /**
     * The getters below read the typed models this fills, so it has to run before them.
     */
    public void buildData()
    {
        if (highlight != null)
        {
            // A type other than these three leaves all typed models null.
            if (highlight.get("type").getAsString().equals("video"))
            {
                videoModel = new Gson().fromJson(highlight, VideoModel.class);
            }
            else if (highlight.get("type").getAsString().equals("youtube"))
            {
                youtubeModel = new Gson().fromJson(highlight, YoutubeModel.class);
            }
            else if (highlight.get("type").getAsString().equals("image"))
            {
                imageModel = new Gson().fromJson(highlight, ImageModel.class);
            }
        }
    }

    public boolean isHightlightVideo()
    {
        return (highlight != null ? highlight.get("type").getAsString().equals("video") : false);
    }
    public boolean isHightlightYoutube()
    {
        return (highlight != null ? highlight.get("type").getAsString().equals("youtube") : false);
    }
    public boolean isHightlightImage()
    {
        return (highlight != null ? highlight.get("type").getAsString().equals("image") : false);
    }
    public String getImageHeader()
    {
        // Image is checked before video and YouTube; any other type gives "".
        return (isHightlightImage() ? getImageHighlightImage() : isHightlightVideo() ? getImageHighlightVideo() : isHightlightYoutube() ? getImageHighlightYoutube(): "");
    }

    public String getHighlighFooter()
    {
        return (isHightlightImage() ? imageModel.footer : isHightlightVideo() ? videoModel.footer : isHightlightYoutube() ? youtubeModel.footer : "");
    }

    private String getImageHighlightImage()
    {
        // The header image always uses the "medium" size.
        return (imageModel != null ? imageModel.base.getURL("medium"): "");
    }
    private String getImageHighlightVideo()
    {
        return (videoModel != null && videoModel.splashBase != null ? videoModel.splashBase.getURL("medium"): "");
    }
    private String getImageHighlightYoutube()
    {
        return (youtubeModel != null ? youtubeModel.getImage(): "");
    }
    public String getVideoUrl()
    {
        return (videoModel != null ? videoModel.getVideoUrl(): "");
    }
    public YoutubeModel getYoutubeObject()
    {
        return youtubeModel;
    }
    public AspectRatio getAspectRatioImage()
    {
        AspectRatio aspectRatio = null;
        // Checked image, video, YouTube, and each model found replaces the earlier result, so the
        // last one set wins.
        if (imageModel != null && imageModel.base != null){
            aspectRatio = new AspectRatio();
            aspectRatio.aspectRatio = imageModel.base.aspectRatio;
            aspectRatio.width = imageModel.base.width;
            aspectRatio.height = imageModel.base.height;

        }
        if (videoModel != null && videoModel.splashBase != null){
            aspectRatio = new AspectRatio();
            aspectRatio.aspectRatio = videoModel.splashBase.aspectRatio;
            aspectRatio.width = videoModel.splashBase.width;
            aspectRatio.height = videoModel.splashBase.height;

        }
        // YouTube carries no stored size, so a fixed 320x180 is used; 320 / 180 = 1.78, stored
        // here as 1.77.
        if (youtubeModel != null)
        {
            aspectRatio = new AspectRatio();
            aspectRatio.aspectRatio = 1.77;
            aspectRatio.width = 320;
            aspectRatio.height = 180;
        }

        // null when no typed model has been built.
        return aspectRatio;
    }
    public class  ActionEnabled implements Serializable
    {
        public boolean likes;
        public boolean comments;
        public boolean relatedPosts;
    }
    public class AspectRatio implements Serializable {
        public double aspectRatio;
        public int width;
        public int height;
    }
}
