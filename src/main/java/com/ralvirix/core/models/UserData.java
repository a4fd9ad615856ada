/*
 * Serializable user profile holding identity, contact and profile fields, an anonymous flag, a
 * team list, the chosen social network and free-form custom JSON.
 */
package com.ralvirix.core.models;

import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;

public class UserData implements Serializable{

	public String id;
	public String name;
	public String email;
	public String photo_url;
	
	public String position;
	public String company;
	
	public boolean anonymous;
	public ArrayList<String> teams;
    public String selectedSocialNetwork;

    public JsonObject custom;
    public String twitter;
    public String bio;
}
