/*
 * Builds the Google variant of the social credentials by filling one nested data object; the field
 * name google becomes the provider key when Gson writes it.
 */
package com.ralvirix.core.models;

/**
 * Credentials serialized as {"google":{"id","name","photo_url","email"}}.
 */
public class GoogleCredentials implements ISocialCredentials {

	public GoogleData google;

	public GoogleCredentials(String id, String name, String photoUrl, String email) {
		google = new GoogleData();
		google.id = id;
		google.name = name;
		google.photo_url = photoUrl;
		google.email = email;
	}

	public class GoogleData {
		public String id;
		public String name;
		public String photo_url;
		public String email;
	}
}
