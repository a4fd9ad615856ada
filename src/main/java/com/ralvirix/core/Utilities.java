package com.ralvirix.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Shared-preferences helpers: the first string names the preferences file (an atcode name, "app",
 * ...), the second the key.
 */
public class Utilities {

    private Utilities() {
    }

    public static void saveStringToSharedPrefs(Context context, String prefsName, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.commit();
    }

    /** Null when nothing was saved under the key. */
    public static String loadStringFromSharedPrefs(Context context, String prefsName, String key) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, null);
    }

    public static boolean loadBooleanFromSharedPrefs(Context context, String prefsName, String key, boolean defaultValue) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }
}
