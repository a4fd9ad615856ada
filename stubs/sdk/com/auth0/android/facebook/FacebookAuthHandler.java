// Stand-in for Auth0 Lock's Facebook handler.
package com.auth0.android.facebook;

import com.auth0.android.lock.AuthHandler;

public class FacebookAuthHandler implements AuthHandler {

    private final FacebookAuthProvider provider;

    public FacebookAuthHandler(FacebookAuthProvider provider) {
        this.provider = provider;
    }
}
