// Stand-in for the Facebook SDK: login signs in the device's first Android account (none: cancelled), answering the registered callback on the main looper.
package com.facebook.login;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collection;
import java.util.HashSet;

public class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();

    private volatile FacebookCallback<LoginResult> callback;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /**
     * The CallbackManager is ignored here. The real SDK delivers the login result through
     * CallbackManager.onActivityResult, but this stub answers the callback kept on the singleton
     * straight from a posted message.
     */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Account[] accounts = AccountManager.get(activity).getAccounts();
        final AccessToken token = accounts.length == 0 ? null : tokenFor(accounts[0].name, permissions);
        new Handler(Looper.getMainLooper()).post(() -> {
            FacebookCallback<LoginResult> cb = callback;
            if (token == null) {
                if (cb != null) cb.onCancel();
                return;
            }
            if (cb != null) cb.onSuccess(new LoginResult(token));
        });
    }

    /** The same account always gets the same token and id. */
    private static AccessToken tokenFor(String accountName, Collection<String> permissions) {
        byte[] d;
        try {
            d = MessageDigest.getInstance("SHA-256").digest(accountName.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        String token = "fbt." + Base64.encodeToString(d, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        String userId = new BigInteger(1, d).toString().substring(0, 16);
        return new AccessToken(token, userId, new HashSet<>(permissions != null ? permissions : new HashSet<String>()), accountName);
    }
}
