/*
 * Keeps the running application object in a static field that onCreate sets, and the static
 * helpers read it for preferences and the package manager, so they work only after onCreate.
 * Play-mode and login-dialog flags live in fields and last only for the process, while access
 * type, user and the cable token persist in SharedPreferences. Each analytics call writes a debug
 * log line and then notifies comScore.
 */
package com.ralvirix.mitelefe;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.comscore.Analytics;
import com.ralvirix.core.Utilities;
import com.ralvirix.useCases.videos.model.Video;

import java.util.HashMap;

import rx.Scheduler;
import rx.schedulers.Schedulers;
import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/**
 * The application: the app's atcode, the play-mode flag, the stored access type and the
 * session-wide login state, plus the analytics entry points (comScore and the log).
 */
public class MiTelefeApplication extends Application {

    /**
     * Log tag shared by both analytics calls.
     */
    private static final String TAG = "Analytics";
    /** The atcode this app belongs to: its prefs file, socket key and backend atcode. */
    private static final String ATCODE_NAME = "mitelefe";
    /**
     * Path inside the app's assets, where Calligraphy looks for it.
     */
    private static final String DEFAULT_FONT = "fonts/RobotoCondensed-Regular.ttf";
    private static final String ACCESS_TYPE = "access_type";
    private static final String USER_AUTH0 = "user_auth0";
    private static final String TOOLBOX_USER_TOKEN = "toolbox_user_token";

    /**
     * Null until onCreate runs; isLoggedViaToolbox, prefs and isActivityAvailable dereference it.
     */
    private static MiTelefeApplication instance;
    /**
     * Static flags live for the process and start false again in a new one.
     */
    private static boolean telefePlay;
    private static boolean playLiveAfterLogin;

    private Scheduler defaultSubscribeScheduler;
    private boolean showLoginIncentive;
    private boolean forceVersion;
    private String minimumVersion;
    private boolean showLoginDialog;
    private Video dialogVideo;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Activities wrap their base context with CalligraphyContextWrapper, which applies this font.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath(DEFAULT_FONT)
                .build());
    }

    public static MiTelefeApplication get() {
        return instance;
    }

    public static String getAtcodeName() {
        return ATCODE_NAME;
    }

    public Scheduler defaultSubscribeScheduler() {
        // Created on the first call and then reused, so every caller gets the io scheduler.
        if (defaultSubscribeScheduler == null) {
            defaultSubscribeScheduler = Schedulers.io();
        }
        return defaultSubscribeScheduler;
    }

    /** A screen view, e.g. "Perfil.Ranking" or "shows/news". */
    public static void sendAnalyticsAndCommscore(String screenName) {
        Log.d(TAG, "screen " + screenName);
        HashMap<String, String> labels = new HashMap<>();
        labels.put("name", screenName);
        // A screen view goes to comScore as a view event whose only label is the name.
        Analytics.notifyViewEvent(labels);
    }

    public static void sendEvent(String category, String action, String label) {
        Log.d(TAG, "event " + category + " / " + action + " / " + label);
        HashMap<String, String> labels = new HashMap<>();
        labels.put("category", category);
        labels.put("action", action);
        labels.put("label", label);
        // Events go to comScore as hidden events, not view events, with their three labels.
        Analytics.notifyHiddenEvent(labels);
    }

    public static boolean isTelefePlay() {
        return telefePlay;
    }

    public static void setTelefePlay(boolean isTelefePlay) {
        telefePlay = isTelefePlay;
    }

    /** Logged in through the cable provider: its token is saved in the atcode's prefs. */
    public static boolean isLoggedViaToolbox() {
        // Reads the atcode's prefs file, not the one prefs() opens; a missing or empty token gives
        // false.
        return !TextUtils.isEmpty(Utilities.loadStringFromSharedPrefs(instance, ATCODE_NAME, TOOLBOX_USER_TOKEN));
    }

    /** "Telefe", "Facebook", "Google" or "Toolbox"; "" when nobody is logged in. */
    public static String getAccessType() {
        return prefs().getString(ACCESS_TYPE, "");
    }

    public static void saveAccessTypeAndUserAuth0(String accessType, String user) {
        // One edit writes both keys together, and apply saves them to disk in the background.
        prefs().edit().putString(ACCESS_TYPE, accessType).putString(USER_AUTH0, user).apply();
    }

    private static SharedPreferences prefs() {
        // Access type and user live in the file named by Constants.MITELEFE_STRING.
        return instance.getSharedPreferences(Constants.MITELEFE_STRING, Context.MODE_PRIVATE);
    }

    public static boolean isPlayLiveAfterLogin() {
        return playLiveAfterLogin;
    }

    public static void setPlayLiveAfterLogin(boolean play) {
        playLiveAfterLogin = play;
    }

    public static boolean isActivityAvailable(Intent intent) {
        // MATCH_DEFAULT_ONLY keeps only activities that accept the intent with the default
        // category, the ones startActivity can open; none found gives false.
        return !instance.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }

    public boolean isShowLoginIncentive() {
        return showLoginIncentive;
    }

    public void setShowLoginIncentive(boolean show) {
        showLoginIncentive = show;
    }

    public void setForceVersion(boolean force) {
        forceVersion = force;
    }

    public void setMinimumVersion(String minimum) {
        minimumVersion = minimum;
    }

    public boolean showLoginDialog() {
        return showLoginDialog;
    }

    public void setShowLoginDialog(boolean show) {
        showLoginDialog = show;
    }

    public Video getDialogVideo() {
        return dialogVideo;
    }

    public void setDialogVideo(Video video) {
        dialogVideo = video;
    }
}
