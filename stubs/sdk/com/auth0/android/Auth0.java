// Stand-in for the Auth0 Android SDK (com.auth0.android.Auth0): the account a client talks to; nothing is sent anywhere.
package com.auth0.android;

public class Auth0 {

    private final String clientId;
    private final String domain;

    public Auth0(String clientId, String domain) {
        this.clientId = clientId;
        this.domain = domain;
    }
}
