/*
 * Serializable holder of a Google account's profile. The constructor's imageUrl argument lands in
 * profile_image_url, and every field stays public and can be changed after construction.
 */
package com.ralvirix.social;

import java.io.Serializable;

/**
 * Profile of the Google account that signed in.
 */
public class GoogleUser implements Serializable {
    public String id;
    public String name;
    public String profile_image_url;
    public String email;
    public String about;

    public GoogleUser(String id, String name, String imageUrl, String email, String about) {
        this.id = id;
        this.name = name;
        this.profile_image_url = imageUrl;
        this.email = email;
        this.about = about;
    }
}
