// Stand-in for Twitter Kit: holds the active session; nothing in the app signs in to Twitter, so it stays empty.
package com.twitter.sdk.android.core;

public class SessionManager<T> {

    private T activeSession;

    public T getActiveSession() {
        return activeSession;
    }
}
