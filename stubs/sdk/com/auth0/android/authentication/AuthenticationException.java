// Stand-in for the Auth0 Android SDK: an authentication API error with its description.
package com.auth0.android.authentication;

import com.auth0.android.Auth0Exception;

public class AuthenticationException extends Auth0Exception {

    private final String description;

    public AuthenticationException(String description) {
        super("An error occurred when trying to authenticate with the server: " + description);
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
