// Stand-in for Twitter Kit: holds the active session; nothing in the app signs in to Twitter, so it stays empty unless set.
package com.twitter.sdk.android.core;

public class SessionManager<T> {

    private volatile T activeSession;

    public T getActiveSession() {
        return activeSession;
    }

    public void setActiveSession(T session) {
        activeSession = session;
    }
}
