// Stand-in for Auth0 Lock's Facebook provider: holds the client and the read permissions.
package com.auth0.android.facebook;

import com.auth0.android.authentication.AuthenticationAPIClient;

import java.util.ArrayList;
import java.util.List;

public class FacebookAuthProvider {

    private final AuthenticationAPIClient client;
    private final List<String> permissions = new ArrayList<>();

    public FacebookAuthProvider(AuthenticationAPIClient client) {
        this.client = client;
    }

    public void setPermissions(List<String> permissions) {
        this.permissions.clear();
        this.permissions.addAll(permissions);
    }
}
