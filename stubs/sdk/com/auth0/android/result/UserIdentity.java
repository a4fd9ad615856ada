// Stand-in for the Auth0 Android SDK: one identity (provider) of a user.
package com.auth0.android.result;

public class UserIdentity {

    private final String provider;

    public UserIdentity(String provider) {
        this.provider = provider;
    }

    public String getProvider() {
        return provider;
    }
}
