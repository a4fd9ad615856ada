// Stand-in for Google Play services: the signed-in Google identity is the device's first Android account.
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DeviceAccount {

    private DeviceAccount() {
    }

    /** The device's first account, or null when it holds none. */
    public static Account first(Context context) {
        Account[] accounts = AccountManager.get(context).getAccounts();
        return accounts.length > 0 ? accounts[0] : null;
    }

    public static boolean exists(Context context, String name) {
        for (Account a : AccountManager.get(context).getAccounts()) {
            if (a.name.equals(name)) return true;
        }
        return false;
    }

    /** A stable numeric user id for an account name, as Google ids are numeric. */
    public static String userId(String accountName) {
        return new BigInteger(1, digest(accountName)).toString().substring(0, 21);
    }

    /** The account name up to '@'. */
    public static String displayName(String accountName) {
        int at = accountName.indexOf('@');
        return at > 0 ? accountName.substring(0, at) : accountName;
    }

    public static String email(String accountName) {
        return accountName.indexOf('@') > 0 ? accountName : null;
    }

    public static byte[] digest(String text) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
