/*
 * Holds the tokens and profile fields that Auth0Helper hands to callers in a single object. Every
 * field is public and mutable. Each constructor fills one combination of fields and leaves the
 * rest null, and which constructor is used depends on how much profile data the calling flow
 * fetched.
 */
package com.ralvirix.social;

import com.auth0.android.result.UserProfile;

public class Auth0User {

    /**
     * Token type taken from Credentials.getType().
     */
    public String type;

    public String name;
    public String email;

    public String birthDate;
    public String gender;
    /**
     * Filled from UserProfile.getId() in the helper flows that fetch a profile; otherwise null.
     */
    public String user_id;

    public String idToken;
    public String refreshToken;
    public String accessToken;

    /**
     * Set only by the six- and ten-argument constructors.
     */
    public UserProfile userProfile;


    /**
     * Token-only result used after sign-up, metadata saving and the Twitter login. Every profile
     * field stays null.
     */
    public Auth0User(String type, String accessToken, String idToken, String refreshToken) {
        this.type = type;
        this.accessToken = accessToken;
        this.idToken = idToken;
        this.refreshToken = refreshToken;

    }

    /**
     * Tokens plus the profile id, as used by the Facebook and Google logins.
     */
    public Auth0User(String type, String accessToken, String idToken, String refreshToken, String user_id) {
        this.type = type;
        this.accessToken = accessToken;
        this.idToken = idToken;
        this.refreshToken = refreshToken;
        this.user_id = user_id;
    }

    /**
     * Adds name, birthDate and gender read from metadata, while email and user_id stay null.
     */
    public Auth0User(String type, String accessToken, String idToken, String refreshToken, String name, String birthDate, String gender) {
        this.type = type;
        this.accessToken = accessToken;
        this.idToken = idToken;
        this.refreshToken = refreshToken;
        this.birthDate = birthDate;
        this.gender = gender;
        this.name = name;

    }

    /**
     * The fullest form the helper builds, adding email and user_id to the metadata fields.
     */
    public Auth0User(String type, String accessToken, String idToken, String refreshToken, String name, String birthDate, String gender, String email, String user_id) {
        this.type = type;
        this.accessToken = accessToken;
        this.idToken = idToken;
        this.refreshToken = refreshToken;
        this.birthDate = birthDate;
        this.gender = gender;
        this.name = name;
        this.email = email;
        this.user_id = user_id;
    }


    public Auth0User(String type, String accessToken, String idToken, String refreshToken, String user_id, UserProfile userProfile) {
        this.type = type;
        this.accessToken = accessToken;
        this.idToken = idToken;
        this.refreshToken = refreshToken;
        this.user_id = user_id;
        this.userProfile = userProfile;
    }

    public Auth0User(String type, String accessToken, String idToken, String refreshToken, String name, String birthDate, String gender, String email, String user_id, UserProfile userProfile) {
        this.type = type;
        this.accessToken = accessToken;
        this.idToken = idToken;
        this.refreshToken = refreshToken;
        this.birthDate = birthDate;
        this.gender = gender;
        this.name = name;
        this.email = email;
        this.user_id = user_id;
        this.userProfile = userProfile;
    }
}
