// Stand-in for Auth0 Lock: a native sign-in handler handed to Lock.Builder.withAuthHandlers.
package com.auth0.android.lock;

public interface AuthHandler {
}
