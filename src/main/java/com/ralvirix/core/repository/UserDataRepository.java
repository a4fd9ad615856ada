/*
 * Keeps one process-wide UserData in memory, backed by a JSON string stored under key "userdata"
 * in the "app" shared preferences. The fromCache methods read the preferences only while the
 * memory copy is null and return that copy afterwards, and setUserData updates memory and
 * preferences together. The two-argument fromCache also applies values from the "overwrite" object
 * in custom, and it changes the cached object itself, so those changes stay visible to later
 * callers of either fromCache.
 */
package com.ralvirix.core.repository;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.ralvirix.core.Utilities;
import com.ralvirix.core.models.UserData;

public class UserDataRepository {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static UserDataRepository instance;

    /**
     * Null until fromCache loads it or setUserData assigns it. Once set, it is the object every
     * caller shares.
     */
    private UserData mUserData;

    public static UserDataRepository getInstance() {
        if(instance == null) {
            instance = new UserDataRepository();
        }
        return instance;
    }

    private UserDataRepository() {}

    /**
     * A missing or empty stored string leaves mUserData null, so this returns null and tries the
     * preferences again on the next call.
     */
    public UserData fromCache(Context context) {
        if (mUserData == null) {
            String userInShared = Utilities.loadStringFromSharedPrefs(context, "app", "userdata");
            if (userInShared != null && !userInShared.equals("")) {
                Gson gson = new GsonBuilder().create();
                mUserData = gson.fromJson(userInShared, UserData.class);
            }
        }
        return mUserData;
    }

    /**
     * Unlike the one-argument form, this recomputes selectedSocialNetwork on every call. When
     * loadAlias is true it also copies the alias fields over the cached object.
     */
    public UserData fromCache(Context context, boolean loadAlias) {
        if (mUserData == null) {
            String userInShared = Utilities.loadStringFromSharedPrefs(context, "app", "userdata");
            if (userInShared != null && !userInShared.equals("")) {
                Gson gson = new GsonBuilder().create();
                mUserData = gson.fromJson(userInShared, UserData.class);
            }
        }
        addSelectedSocialNetwork(mUserData);
        if(loadAlias){
            overrideDataUser(mUserData);
        }
        return mUserData;
    }

    /**
     * Replaces only fields whose alias value is present and non-empty. For example, overwrite
     * {"name":"","email":"a@b"} changes email to "a@b" and keeps the current name.
     */
    public void overrideDataUser(UserData userData) {
        if (userData != null && userData.custom != null) {
            if (userData.custom.has("overwrite")) {
                JsonObject alias = userData.custom.get("overwrite").getAsJsonObject();
                if (alias.has("name") && !alias.get("name").getAsString().isEmpty()) {
                    userData.name = alias.get("name").getAsString();
                }
                if (alias.has("photo_url") && !alias.get("photo_url").getAsString().isEmpty()) {
                    userData.photo_url = alias.get("photo_url").getAsString();
                }
                if (alias.has("company") && !alias.get("company").getAsString().isEmpty()) {
                    userData.company = alias.get("company").getAsString();
                }
                if (alias.has("position") && !alias.get("position").getAsString().isEmpty()) {
                    userData.position = alias.get("position").getAsString();
                }
                if (alias.has("email") && !alias.get("email").getAsString().isEmpty()) {
                    userData.email = alias.get("email").getAsString();
                }
                if (alias.has("bio") && !alias.get("bio").getAsString().isEmpty()) {
                    userData.bio = alias.get("bio").getAsString();
                }

            }
        }
    }

    /**
     * Resets the field to "" first, so a value from an earlier call is cleared when the alias no
     * longer holds one. The field is left untouched when custom is null.
     */
    private void addSelectedSocialNetwork(UserData userData) {
        if (userData != null && userData.custom != null) {
            userData.selectedSocialNetwork = "";
            if (userData.custom.has("overwrite")) {
                JsonObject alias = userData.custom.get("overwrite").getAsJsonObject();
                if (alias.has("selectedSocialNetwork") && !alias.get("selectedSocialNetwork").getAsString().isEmpty()) {
                    userData.selectedSocialNetwork = alias.get("selectedSocialNetwork").getAsString();
                }
            }
        }
    }

    /**
     * Deletes only the stored JSON. mUserData is kept, so fromCache still returns the old object
     * in this process.
     */
    public void removeUser(Context context) {
        if (context != null) {
            SharedPreferences pref = context.getSharedPreferences("app", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.remove("userdata");
            editor.apply();
        }
    }

    /**
     * Memory is updated before the write, so fromCache sees the new user even if the save has not
     * finished.
     */
    public void setUserData(Context context, UserData user) {

        mUserData = user;

        Gson gson = new GsonBuilder().create();
        String userjson = gson.toJson(user);

        Utilities.saveStringToSharedPrefs(context, "app", "userdata", userjson);
    }

}
