// Stand-in for the Auth0 Android SDK: the new id token a delegation answers.
package com.auth0.android.result;

public class Delegation {

    private final String idToken;
    private final Long expiresIn;

    public Delegation(String idToken, Long expiresIn) {
        this.idToken = idToken;
        this.expiresIn = expiresIn;
    }

    public String getIdToken() {
        return idToken;
    }

    public Long getExpiresIn() {
        return expiresIn;
    }
}
