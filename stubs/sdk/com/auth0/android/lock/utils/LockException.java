// Stand-in for Auth0 Lock: an error the Lock screen reports.
package com.auth0.android.lock.utils;

public class LockException extends Exception {

    public LockException(String message) {
        super(message);
    }
}
