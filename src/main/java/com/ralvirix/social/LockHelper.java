/*
 * Configures and opens the Auth0 Lock login screen and turns a successful login into an Auth0User
 * for a LockCallback. The constructor builds the Auth0 account from string resources and creates
 * an AuthenticationAPIClient. openLockActivity then fills the shared builder field, so the private
 * configuration helpers that write to it only work after it has been created there. After Lock
 * authenticates, the credentials are saved and the profile is fetched with the access token. The
 * first identity's provider then decides which Auth0User constructor is used.
 */
package com.ralvirix.social;

import android.app.Activity;

import com.auth0.android.Auth0;
import com.auth0.android.authentication.AuthenticationAPIClient;
import com.auth0.android.authentication.AuthenticationException;
import com.auth0.android.callback.BaseCallback;
import com.auth0.android.facebook.FacebookAuthHandler;
import com.auth0.android.facebook.FacebookAuthProvider;
import com.auth0.android.google.GoogleAuthHandler;
import com.auth0.android.google.GoogleAuthProvider;
import com.auth0.android.lock.AuthenticationCallback;
import com.auth0.android.lock.Lock;
import com.auth0.android.lock.utils.CustomField;
import com.auth0.android.lock.utils.LockException;
import com.auth0.android.result.Credentials;
import com.auth0.android.result.UserIdentity;
import com.auth0.android.result.UserProfile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LockHelper {

    private static final String SCHEME = "sampleapp.app";
    private static final String GOOGLE_CLIENT_ID = "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com";
    private AuthenticationAPIClient client;
    private Activity activity;

    /**
     * Database connection name, used both as Lock's default database connection and as one of the
     * allowed connections.
     */
    private static final String AUTH0_CONNECTION = "Username-Password-Authentication";
    private static final String FACEBOOK_CONNECTION = "facebook";
    private static final String GOOGLE_CONNECTION = "google-oauth2";
    /**
     * Provider value matched for database users in setAuthUserFromProvider; the Facebook and
     * Google connection names double as the provider values for social users.
     */
    private static final String AUTH_PROVIDER = "auth0";
    private Auth0 auth0;
    private Lock.Builder builder;

    public LockHelper(Activity activity) {
        this.activity = activity;
        initilizeAuth0();
    }

    private void initilizeAuth0() {
        auth0 = new Auth0(activity.getString(R.string.auth0_client_id), activity.getString(R.string.auth0_domain));

        client = new AuthenticationAPIClient(auth0);
    }

    public void openLockActivity(LockCallback lockCallback) {
        AuthenticationCallback authCallback = new AuthenticationCallback() {
            @Override
            public void onAuthentication(final Credentials payload) {
                // Credentials are saved before the profile request, so they stay stored even if
                // userInfo fails.
                CredentialsManager.saveCredentials(activity, payload);

                // userInfo runs asynchronously, and lockCallback learns the outcome only from
                // these two callbacks.
                client.userInfo(payload.getAccessToken()).start(new BaseCallback<UserProfile, com.auth0.android.authentication.AuthenticationException>() {
                    @Override
                    public void onSuccess(UserProfile parsedPayload) {
                        setAuthUserFromProvider(lockCallback, parsedPayload, payload);
                    }

                    @Override
                    public void onFailure(com.auth0.android.authentication.AuthenticationException error) {
                        lockCallback.onFailure(error.getDescription());
                    }
                });

            }

            // Closing Lock reports nothing, so lockCallback gets neither onSuccess nor onFailure.
            @Override
            public void onCanceled() {

            }

            @Override
            public void onError(LockException error) {
                lockCallback.onFailure(error.getMessage());
            }
        };

        // Create the builder
        builder = Lock.newBuilder(auth0, authCallback);
        builder.closable(true);
        builder.withScheme(SCHEME);
        builder.setDefaultDatabaseConnection(AUTH0_CONNECTION);
        // Initial screen is Login.
        builder.initialScreen(0);
        // With login after sign-up, a new account reaches onAuthentication just as a login does.
        builder.loginAfterSignUp(true);
        // Both helpers write into builder, so they must run after it is created above and before
        // build.
        allowedConnections();
        addCustomSignUpFields();

        Lock lock = builder.build(activity);
        activity.startActivity(lock.newIntent(activity));
    }

    private void createHandlers() {

        FacebookAuthProvider fbAuthProvider = new FacebookAuthProvider(client);
        fbAuthProvider.setPermissions(Arrays.asList(activity.getResources().getStringArray(R.array.facebook_read_permissions)));
        new FacebookAuthHandler(fbAuthProvider);

        GoogleAuthProvider googleAuthProvider = this.createGoogleAuthProvider();
        googleAuthProvider.rememberLastLogin(false);
        GoogleAuthHandler googleAuthHandler = new GoogleAuthHandler(googleAuthProvider);

        builder.withAuthHandlers(googleAuthHandler);
    }

    private void addCustomSignUpFields() {
        List<CustomField> customFields = new ArrayList<>();
        int icon = 0;
        int type = 0;
        String name = "name";
        // The field key "name" is the same key setAuthDataToUser reads from user metadata; icon
        // and type are passed as 0.
        CustomField fieldName = new CustomField(icon, type, name, R.string.hint_name);
        customFields.add(fieldName);
        builder.withSignUpFields(customFields);

    }

    /**
     * Uses client, so initilizeAuth0 must have run first, which the constructor ensures.
     */
    private GoogleAuthProvider createGoogleAuthProvider() {

        final String[] googleScopes = {"android.permission.GET_ACCOUNTS"};
        GoogleAuthProvider googlePlusAuthProvider = new GoogleAuthProvider(GOOGLE_CLIENT_ID, this.client);
        googlePlusAuthProvider.setRequiredPermissions(googleScopes);
        googlePlusAuthProvider.rememberLastLogin(false);
        return googlePlusAuthProvider;
    }

    private void allowedConnections() {
        List<String> allowedConnections = new ArrayList<>();
        allowedConnections.add(AUTH0_CONNECTION);
        allowedConnections.add(FACEBOOK_CONNECTION);
        allowedConnections.add(GOOGLE_CONNECTION);
        builder.allowedConnections(allowedConnections);
    }

    private void setAuthUserFromProvider(LockCallback lockCallback, UserProfile parsedPayload, Credentials payload) {
        // Only the first identity is examined. An empty list or an unrecognised provider returns
        // without calling lockCallback at all. For example, a provider of "google-oauth2" goes to
        // setFBOrGoogleDataToUser.
        if (!parsedPayload.getIdentities().isEmpty()) {
            UserIdentity identity = parsedPayload.getIdentities().get(0);
            switch (identity.getProvider()) {
                case AUTH_PROVIDER:
                    setAuthDataToUser(lockCallback, parsedPayload, payload);
                    break;
                case FACEBOOK_CONNECTION:
                case GOOGLE_CONNECTION:
                    setFBOrGoogleDataToUser(lockCallback, parsedPayload, payload);
                    break;
                default:

                    break;

            }
        }
    }

    private void setAuthDataToUser(LockCallback lockCallback, UserProfile parsedPayload, Credentials payload) {
        // Database users carry name, birthDate and gender in user metadata; each is cast to
        // String, and a missing key gives null.
        Auth0User user = new Auth0User(payload.getType(), payload.getAccessToken(), payload.getIdToken(),
                payload.getRefreshToken(), (String) parsedPayload.getUserMetadata().get("name"),
                (String) parsedPayload.getUserMetadata().get("birthDate"),
                (String) parsedPayload.getUserMetadata().get("gender"),
                parsedPayload.getEmail(), parsedPayload.getId(), parsedPayload);

        lockCallback.onSuccess(user);
    }

    private void setFBOrGoogleDataToUser(LockCallback lockCallback, UserProfile parsedPayload, Credentials payload) {
        // Social logins pass the profile id and the whole profile, but none of the metadata fields
        // used for database users.
        Auth0User auth0User = new Auth0User(payload.getType(), payload.getAccessToken(), payload.getIdToken(),
                payload.getRefreshToken(), parsedPayload.getId(), parsedPayload);

        lockCallback.onSuccess(auth0User);
    }

    public interface LockCallback {

        void onSuccess(Auth0User user);

        void onFailure(String message);
    }

}
