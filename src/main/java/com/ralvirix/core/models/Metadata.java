package com.ralvirix.core.models;

import com.google.gson.JsonObject;
import com.ralvirix.core.RequiredSocialLogin;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Metadata answer: the server version and live context of each requested atcode, and the session
 * user. context stays raw JSON so it survives a Gson round trip unchanged.
 */
public class Metadata implements Serializable {
	public ArrayList<Atcodes> atcodes;
	public User user;

	public static class Atcodes implements Serializable {
		public String atcode;
		public long version;
		public RequiredSocialLogin requiredSocialLogin;
		public JsonObject context;
	}

	public static class User implements Serializable {
		public UserData data;
	}

	public static class Banner implements Serializable {
		public String image;
		public String url;
	}
}
