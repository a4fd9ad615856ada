// Stand-in for Google Sign-In (Play services): the signed-in account, made from a device account name.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

import com.google.android.gms.common.internal.DeviceAccount;

public class GoogleSignInAccount {

    private final String accountName;
    private final boolean withEmail;

    GoogleSignInAccount(String accountName, boolean withEmail) {
        this.accountName = accountName;
        this.withEmail = withEmail;
    }

    public String getId() {
        return DeviceAccount.userId(accountName);
    }

    public String getDisplayName() {
        return DeviceAccount.displayName(accountName);
    }

    /** The device account has no photo. */
    public Uri getPhotoUrl() {
        return null;
    }

    /** Only when the options asked for it, as the real SDK does. */
    public String getEmail() {
        return withEmail ? DeviceAccount.email(accountName) : null;
    }
}
