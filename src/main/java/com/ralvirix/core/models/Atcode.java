/*
 * Model of an atcode's configuration, mapped from JSON with Gson annotations. It covers
 * descriptive fields, style, menu, widgets, media, people, teams, agenda, analytics and map. chat,
 * config, ads, parameters and some other fields stay as raw Gson JSON wherever their structure is
 * left open. Every nested type is a non-static inner class implementing Serializable. findTeam and
 * getMenu search the loaded arrays by id.
 */
package com.ralvirix.core.models;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.ralvirix.core.RequiredSocialLogin;
import com.ralvirix.core.media.Media;

import java.io.Serializable;
import java.util.ArrayList;

public class Atcode implements Serializable {
	public String name;
	public String fullname;
	public String about;
	public String logo;
	public String image_portrait;
	public double location[];
	public long version;
	public Style style;
	public RequiredSocialLogin requiredSocialLogin;
	public ArrayList<String> languages;
	public String current_event;
	public String language;
	public MenuItem[] menu;
	public WidgetItem[] widgets;
	public JsonObject chat;
	public JsonObject config;
	public Media[] media;
	public Feeds feeds;
	public People[] people;
	public TeamItem[] teams;
	public Agenda agenda;
	public Analytics analytics;
	public boolean active;
	/**
	 * Refers to the inner Map class below, which hides java.util.Map everywhere inside Atcode.
	 */
	public Map map;
	
	/**
	 * Its fields are package-private, so outside Atcode only code in this package can read them.
	 */
	public class WidgetItem implements Serializable{
		String name;
		String type;
		String media_id;
		boolean historyImages;
		String amount;
		String[] tags;
	}
	
	public class Feeds implements Serializable{
		public String twitter;
		public String facebook;
	}
	
	public class Base implements Serializable{
		public String basePath;
		public String filename;
		public String ext;
		public String[] formats;
		public double aspectRatio;
		public int width;
		public int height;
		/**
		 * Builds basePath + filename + "." + size + "." + ext. For example, with basePath "a/",
		 * filename "img", ext "jpg" and formats ["small"], getURL("small") gives
		 * "a/img.small.jpg".
		 */
		public String getURL(String size){
			boolean isValidFormat=false;
			if(formats != null)
			{
				for(String format : formats)if(format.equals(size))isValidFormat = true;
			}
			// A size not listed in formats, or any size when formats is null, falls back to
			// "original"; in the example above, getURL("large") gives "a/img.original.jpg".
			if(isValidFormat == false)size = "original";
			return basePath+filename+"."+size+"."+ext;
		}
		
	}
	
	public class MenuItem implements Serializable{

		public String id;
		public String title;
		public String url;
		public String type;
		public String item;
		public JsonObject parameters;
		public JsonObject ads;
		public String urlJSON;
		public Style style;
		public String media_id;
		public String featured;
		public Base base;
		public boolean include;
		public String apiType;
		/**
		 * packs and tags are kept as raw JSON arrays rather than typed lists.
		 */
		public JsonArray packs;
		public JsonArray tags;
	}
	
	public class Style implements Serializable{
		public Metadata.Banner banner;
		public String menu_font;
		public String header_font;
		public String text_font;
		public String menu_color;
		public String header_color;
		public String alt_text_color;
		public String body_text_color;
		public String background;
		public String background_position;
		public String background_header_position;
		public String background_size;
		public String background_header_size;
		public String background_color;
		public String header_background;
	}
	
	public class People implements Serializable{
		public String _id;
		public String name;
		public String authId;
		public String bio;
		public String photo;
		public String category;
		public String email;
		public String position;
		public String company;
		public String twitter;
	}
	public class TeamItem implements Serializable{
		public String _id;
		public String name;
		public String slug;
		public String fixtureId;
		public Base cover;
		public Base logo;
		public String primary_color;
		public String secundary_color;
		public JsonObject metadata;
		public int priority;
		public int amount;
		public String[] tags;
	}
	public class EventTrack implements Serializable{
		public String title;
		public String color;
		public int id;
	}
	public class EventDay implements Serializable{
		public String name;
		public int id;
	}



	public class EventeActivitie implements Serializable{
		public String id;
		public String day;
		public String time;
		public String track;
		public String title;
		public ArrayList<String> personids;
		/**
		 * abstract is a Java keyword, so the JSON key "abstract" is mapped onto _abstract.
		 */
		@SerializedName("abstract")
		public String _abstract;
	}
	public class Agenda implements Serializable{
		public String eventStart;
		public String eventEnd;
		public ArrayList<EventDay> days;
		public ArrayList<EventTrack> tracks;
		public ArrayList<EventeActivitie> activities;		
	}
	public class Map implements Serializable{
		public String title;
		public String address;
		public String image;
		public String url_image_map;
		public String url;
		public String description;
	}
	/**
	 * Like GA and DAX, its fields are package-private and reachable only from this package.
	 */
	public class Analytics implements Serializable{
		GA ga;
		DAX dax;
	}
	public class GA implements Serializable{
		String ios_id;
		String android_id;
		String webapp_id;
	}
	public class DAX implements Serializable{
		String appName;
		String customerC2;
		String publisherSecret;
		String ios_ns_site;
		String android_ns_site;
	}

	/**
	 * Scans linearly and returns the first team whose _id equals the argument, or null if none
	 * matches. teams must be non-null, and each scanned team's _id must be non-null because equals
	 * is called on it.
	 */
	public TeamItem findTeam(String _id) {
		for (TeamItem team : teams) {
			if(team._id.equals(_id))return team;
		}
		return null;
	}

	/**
	 * Same scan over menu by id, with the same non-null requirements on menu and on each item's
	 * id.
	 */
	public MenuItem getMenu(String id) {
		for (MenuItem item : menu) {
			if(item.id.equals(id))return item;
		}
		return null;
	}


}
