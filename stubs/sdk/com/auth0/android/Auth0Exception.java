// Stand-in for the Auth0 Android SDK: base of its errors.
package com.auth0.android;

public class Auth0Exception extends RuntimeException {

    public Auth0Exception(String message) {
        super(message);
    }
}
