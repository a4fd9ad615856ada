// Stand-in for the Auth0 Android SDK's management client: metadata updates go to the in-memory store (request.UserStore).
package com.auth0.android.management;

import com.auth0.android.Auth0;
import com.auth0.android.request.Request;
import com.auth0.android.request.UserStore;
import com.auth0.android.result.UserIdentity;
import com.auth0.android.result.UserProfile;

import java.util.Collections;
import java.util.Map;

public class UsersAPIClient {

    private final Auth0 auth0;
    private final String idToken;

    public UsersAPIClient(Auth0 auth0, String idToken) {
        this.auth0 = auth0;
        this.idToken = idToken;
    }

    public Request<UserProfile, ManagementException> updateMetadata(final String userId, final Map<String, Object> userMetadata) {
        return new Request<>(() -> {
            // An id token may only change its own user.
            UserStore.Subject s = UserStore.decode(idToken, "it");
            if (s == null || !s.userId.equals(userId)) throw new ManagementException("Unauthorized");
            Map<String, Object> updated = UserStore.updateMetadata(userId, userMetadata);
            return new UserProfile(s.userId, s.email, Collections.singletonList(new UserIdentity(s.provider)), updated);
        });
    }
}
