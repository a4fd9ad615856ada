// Stand-in for the Facebook SDK: the access token of the signed-in device account (see login.LoginManager).
package com.facebook;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class AccessToken {

    private final String token;
    private final String userId;
    private final Set<String> permissions;
    private final String accountName;

    public AccessToken(String token, String userId, Set<String> permissions, String accountName) {
        this.token = token;
        this.userId = userId;
        this.permissions = Collections.unmodifiableSet(new HashSet<>(permissions));
        this.accountName = accountName;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public Set<String> getPermissions() {
        return permissions;
    }

    /** Stand-in: the device account this token signs in. */
    String getAccountName() {
        return accountName;
    }
}
