// Stand-in for Auth0 Lock: an extra sign-up field (icon, type, metadata key, hint).
package com.auth0.android.lock.utils;

public class CustomField {

    private final int icon;
    private final int type;
    private final String key;
    private final int hint;

    public CustomField(int icon, int type, String key, int hint) {
        this.icon = icon;
        this.type = type;
        this.key = key;
        this.hint = hint;
    }
}
