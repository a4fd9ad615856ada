// Stand-in for Twitter Kit: the session manager and API client.
package com.twitter.sdk.android;

import com.twitter.sdk.android.core.SessionManager;
import com.twitter.sdk.android.core.TwitterApiClient;
import com.twitter.sdk.android.core.TwitterSession;

public final class Twitter {

    private static final SessionManager<TwitterSession> SESSIONS = new SessionManager<>();
    /**
     * A single client with no session behind it serves every caller.
     */
    private static final TwitterApiClient API_CLIENT = new TwitterApiClient();

    private Twitter() {
    }

    public static SessionManager<TwitterSession> getSessionManager() {
        return SESSIONS;
    }

    public static TwitterApiClient getApiClient() {
        return API_CLIENT;
    }
}
