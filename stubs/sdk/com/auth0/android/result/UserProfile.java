// Stand-in for the Auth0 Android SDK: a user's profile as userInfo and updateMetadata answer it.
package com.auth0.android.result;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class UserProfile {

    private final String id;
    private final String email;
    private final List<UserIdentity> identities;
    private final Map<String, Object> userMetadata;

    public UserProfile(String id, String email, List<UserIdentity> identities, Map<String, Object> userMetadata) {
        this.id = id;
        this.email = email;
        this.identities = identities;
        this.userMetadata = userMetadata;
    }

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public List<UserIdentity> getIdentities() {
        return identities != null ? identities : Collections.<UserIdentity>emptyList();
    }

    public Map<String, Object> getUserMetadata() {
        return userMetadata != null ? userMetadata : Collections.<String, Object>emptyMap();
    }
}
