// Stand-in for Auth0 Lock's Google handler.
package com.auth0.android.google;

import com.auth0.android.lock.AuthHandler;

public class GoogleAuthHandler implements AuthHandler {

    private final GoogleAuthProvider provider;

    public GoogleAuthHandler(GoogleAuthProvider provider) {
        this.provider = provider;
    }
}
