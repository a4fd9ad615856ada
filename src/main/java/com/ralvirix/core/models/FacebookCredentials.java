package com.ralvirix.core.models;

/**
 * Credentials serialized as {"facebook":{...}}; email, gender and birthday are filled in by the caller.
 */
public class FacebookCredentials implements ISocialCredentials {

	public FacebookData facebook;

	public FacebookCredentials(String id, String firstName, String lastName, String middleName) {
		facebook = new FacebookData();
		facebook.id = id;
		facebook.first_name = firstName;
		facebook.last_name = lastName;
		facebook.middle_name = middleName;
	}

	public class FacebookData {
		public String id;
		public String first_name;
		public String last_name;
		public String middle_name;
		public String email;
		public String gender;
		public String birthday;
	}
}
