// Stand-in for Google Play services: OAuth tokens for an account on the device, derived from the account and scope; other accounts fail.
package com.google.android.gms.auth;

import android.content.Context;
import android.util.Base64;

import com.google.android.gms.common.internal.DeviceAccount;

import java.io.IOException;

public final class GoogleAuthUtil {

    private GoogleAuthUtil() {
    }

    public static String getToken(Context context, String accountName, String scope) throws IOException, UserRecoverableAuthException, GoogleAuthException {
        if (accountName == null || !DeviceAccount.exists(context, accountName)) throw new GoogleAuthException("BadUsername");
        if (scope == null || !scope.startsWith("oauth2:")) throw new GoogleAuthException("BadScope");
        return "gat." + Base64.encodeToString(DeviceAccount.digest(accountName + "\n" + scope), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
