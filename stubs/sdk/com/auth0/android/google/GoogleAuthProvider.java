// Stand-in for Auth0 Lock's Google provider: holds the client id, client and options.
package com.auth0.android.google;

import com.auth0.android.authentication.AuthenticationAPIClient;

public class GoogleAuthProvider {

    private final String serverClientId;
    private final AuthenticationAPIClient client;
    private String[] requiredPermissions = new String[0];
    private boolean rememberLastLogin = true;

    public GoogleAuthProvider(String serverClientId, AuthenticationAPIClient client) {
        this.serverClientId = serverClientId;
        this.client = client;
    }

    public void setRequiredPermissions(String[] permissions) {
        this.requiredPermissions = permissions;
    }

    public void rememberLastLogin(boolean remember) {
        this.rememberLastLogin = remember;
    }
}
