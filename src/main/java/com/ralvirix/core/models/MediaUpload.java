/*
 * Builds an upload request whose media field is filled by one of three constructors. The first
 * takes a URL with JSON metadata, the second a media URL with a thumbnail, and the third the same
 * plus an HLS source. The last two wrap each source in a Data or Splash object with format set to
 * "url".
 */
package com.ralvirix.core.models;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

public class MediaUpload implements Serializable {
	
	public Media media;

	public MediaUpload(String type, String url, String description, ArrayList<String> tags, JSONObject data, String eventId)
	{
		super();
		this.media = new Media();
		
		this.media.type = type;
		this.media.url = url;
		this.media.caption = description;
		this.media.tags = tags;
		JsonParser jsonp = new JsonParser();

		// The org.json object is turned into text and reparsed as a Gson JsonElement, so data must
		// be non-null because toString is called on it.
		this.media.youtubeData = jsonp.parse(data.toString());
		// The eventId argument is kept in challegeId.
		this.media.challegeId = eventId;
	}
	
	/**
	 * Differs from the next constructor only by lacking source_hls, so the number of arguments
	 * picks between the two overloads.
	 */
	public MediaUpload(String type, String description, String media_url, String thumbnail_url, ArrayList<String> tags, String eventId){
		
		super();
		this.media = new Media();
		this.media.type = type;
		this.media.caption = description;
		this.media.tags = tags;
		
		media.data = new Data();
		this.media.data.format = "url";
		this.media.data.src = media_url;
		
		media.splash = new Splash();
		this.media.splash.format = "url";
		this.media.splash.src = thumbnail_url;
		this.media.challegeId = eventId;
	}
	
	
	public MediaUpload(String type, String description, String source, String source_hls, String thumbnail_url, ArrayList<String> tags, String eventId){
		
		super();
		this.media = new Media();
		this.media.type = type;
		this.media.caption = description;
		this.media.tags = tags;
		
		media.data = new Data();
		this.media.data.format = "url";
		this.media.data.src = source;
		this.media.data.src_hls = source_hls;

		
		media.splash = new Splash();
		this.media.splash.format = "url";
		this.media.splash.src = thumbnail_url;
		this.media.challegeId = eventId;
	}

	class Data{
		public String format = "url";
		public String src;
		public String src_hls;
        public String src_rtsp;
		
	}
	
	class Splash{
		public String format = "url";
		public String src;
		
	}
	
	public class Media {
		
		public String type;
		public String url;
		public String caption;
		public Data data;
		public Splash splash;
		public JsonElement youtubeData;
		public String challegeId;

		public ArrayList<String> tags;
	}

	
}
