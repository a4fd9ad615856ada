package com.ralvirix.social;

import java.io.Serializable;

/**
 * Profile fields of the Facebook user that signed in, plus the access token of the session
 * (sessionToken), which Auth0 exchanges for its own credentials.
 */
public class FacebookUser implements Serializable {
    public String id;
    public String first_name;
    public String last_name;
    public String middle_name;
    public String email;
    public String gender;
    public String birthday;
    public String sessionToken;
}
