// Stand-in for the Auth0 Android SDK's authentication client: answers locally, with tokens derived from the user (see request.UserStore).
package com.auth0.android.authentication;

import com.auth0.android.Auth0;
import com.auth0.android.request.Request;
import com.auth0.android.request.UserStore;
import com.auth0.android.result.Credentials;
import com.auth0.android.result.Delegation;
import com.auth0.android.result.UserIdentity;
import com.auth0.android.result.UserProfile;

import java.util.Collections;

public class AuthenticationAPIClient {

    private final Auth0 auth0;

    public AuthenticationAPIClient(Auth0 auth0) {
        this.auth0 = auth0;
    }

    public Request<Credentials, AuthenticationException> login(final String email, final String password, String connection) {
        return new Request<>(() -> {
            // Any non-empty password gives credentials for the email here, and the connection is
            // ignored, unlike Auth0, whose server checks the password and fails wrong ones.
            if (isEmpty(email) || isEmpty(password)) throw new AuthenticationException("Wrong email or password.");
            return credentials(UserStore.databaseUser(email));
        });
    }

    public Request<Credentials, AuthenticationException> signUp(final String email, final String password, String connection) {
        return new Request<>(() -> {
            // An email that already has an account is not refused here, unlike Auth0's sign-up,
            // which fails for an existing user.
            if (isEmpty(email) || isEmpty(password)) throw new AuthenticationException("Email and password are required.");
            return credentials(UserStore.databaseUser(email));
        });
    }

    public Request<Credentials, AuthenticationException> loginWithOAuthAccessToken(final String token, final String connection) {
        return new Request<>(() -> {
            if (isEmpty(token)) throw new AuthenticationException("Invalid access token.");
            return credentials(UserStore.socialUser(token, connection));
        });
    }

    public Request<UserProfile, AuthenticationException> userInfo(final String accessToken) {
        return new Request<>(() -> {
            UserStore.Subject s = UserStore.decode(accessToken, "at");
            if (s == null) throw new AuthenticationException("Unauthorized");
            return new UserProfile(s.userId, s.email, Collections.singletonList(new UserIdentity(s.provider)), UserStore.metadata(s.userId));
        });
    }

    public Request<Delegation, AuthenticationException> delegationWithRefreshToken(final String refreshToken) {
        return new Request<>(() -> {
            UserStore.Subject s = UserStore.decode(refreshToken, "rt");
            if (s == null) throw new AuthenticationException("Invalid refresh token.");
            return new Delegation(UserStore.idToken(s), UserStore.EXPIRES_IN);
        });
    }

    public Request<Void, AuthenticationException> resetPassword(final String email, String connection) {
        // The reset mail is the service's business; the request itself succeeds.
        return new Request<>(() -> null);
    }

    private static Credentials credentials(UserStore.Subject s) {
        return new Credentials(UserStore.idToken(s), UserStore.accessToken(s), "Bearer", UserStore.refreshToken(s), UserStore.EXPIRES_IN);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
