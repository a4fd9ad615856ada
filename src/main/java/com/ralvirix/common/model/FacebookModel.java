/*
 * Serializable Facebook post with nested author, summary, counts and user classes. Most getters
 * take the first non-empty source in a fixed order and fall back to an empty string. Most isShow
 * methods test the same fields for null or empty. The count getters read summaryData.counts
 * directly, so isShowCounts must be true before they are called.
 */
package com.ralvirix.common.model;

import java.io.Serializable;

public class FacebookModel implements Serializable {
    public String id;
    public String type;
    public String uniqueId;
    public From from;
    public String message;
    public String description;
    public String created_time;
    public String full_picture;
    public String picture;
    public String name;
    public String link;
    public String source;
    public String permalink_url;
    public SummaryDataFacebook summaryData;


    /**
     * True only when type is exactly video; type must not be null.
     */
    public boolean isVideo() {
        return type.equals("video");
    }

    /**
     * Starts from from.name and replaces it whenever summaryData.user.name is non-null, so the
     * summary name wins. If from exists with a null name and there is no summary name, null is
     * returned.
     */
    public String getUserName(){
        String name = "";
        if(from != null)
            name = from.name;
        if(summaryData != null)
            if(summaryData.user!= null)
                if(summaryData.user.name != null)
                    name = summaryData.user.name;
        return name;
    }

    public String getAvatar(){
        String url = "";
        if(summaryData != null)
            if(summaryData.user != null)
                if(summaryData.user.picture != null)
                    url = summaryData.user.picture;
        return url;
    }

    public String getMessage(){
        String messageText = "";
        if(message != null && !message.isEmpty())
            messageText = message;
        else if(description != null && !description.isEmpty())
            messageText = description;

        return messageText;
    }

    public String getImageUrl() {
        String fullUrl = "";
        if(full_picture != null && !full_picture.isEmpty())
            fullUrl = full_picture;
        else if (picture != null && !picture.isEmpty())
            fullUrl = picture;

        return fullUrl;
    }

    public String getCreatedTime(){
        String ctime = "";
        if(created_time != null && !created_time.isEmpty())
            ctime = created_time;

        return ctime;
    }

    /**
     * Checks only from.name, so a name available only through summaryData.user still reports
     * false.
     */
    public boolean isShowUserName(){
        if(from != null)
            return from.name != null && !from.name.isEmpty();
        return  false;
    }

    public boolean isShowMessage(){
        return  (message != null && !message.isEmpty()) || (description != null && !description.isEmpty());
    }

    public boolean isShowPicture(){
        return  (full_picture != null && !full_picture.isEmpty()) || (picture != null && !picture.isEmpty());
    }

    public boolean isShowCreatedTime(){
        return  (created_time != null && !created_time.isEmpty());
    }

    public String getComposedLink(){
        String link = "";
        if(permalink_url != null && !permalink_url.isEmpty())
            link = permalink_url;
        else if(summaryData != null && summaryData.uri != null && !summaryData.uri.isEmpty())
            link = summaryData.uri;
        else if (this.link != null)
            link = this.link;
        else if(from != null)
            link = "https://www.facebook.com/" + from.id + "/" + this.getTypeFromLink() + "/" + id;

        return link;
    }

    /**
     * Only video becomes the plural videos; any other type goes into the path as it is.
     */
    private String getTypeFromLink(){
        String stPath = type;
        if(type.equals("video"))
            stPath = "videos";

        return stPath;
    }

    public boolean isShowCounts(){
        return summaryData != null && summaryData.counts != null;
    }

    public  String getLikeCounts(){
        return formatCounts(summaryData.counts.likes);
    }

    public  String getCommentCounts(){
        return formatCounts(summaryData.counts.comments);
    }

    public  String getShareCounts(){
        return formatCounts(summaryData.counts.shares);
    }

    /**
     * Above 999999 it shows millions with one decimal, and above 999 thousands: 1500 gives 1.5K,
     * 2300000 gives 2.3M, and 999 stays 999. The default locale may make the decimal mark a comma.
     */
    private  String formatCounts(long counts){
        String stCounts = String.valueOf(counts);
        if(counts > 999999)
            stCounts = String.format("%.1fM", ((double)counts / 1000000));
        else if(counts > 999)
            stCounts = String.format("%.1fK", ((double)counts / 1000));

        return stCounts;
    }

    public class From implements Serializable{
        public String category;
        public String name;
        public String id;
    }

    public class SummaryDataFacebook implements Serializable {
        public String uri;
        public String title;
        public String body;
        public String picture;
        public FacebookCounts counts;
        public FacebookUser user;
    }

    public class FacebookCounts implements Serializable {
        public long shares;
        public long likes;
        public long comments;
    }

    public class FacebookUser implements Serializable {
        public String id;
        public String picture;
        public String name;
    }
}
