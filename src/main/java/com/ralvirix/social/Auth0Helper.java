/*
 * Wraps Auth0 login, sign-up, profile lookup, metadata update and password reset behind static
 * methods that report back through Auth0UserCallback. Each method builds a new Auth0 account
 * object from the client id and domain string resources, then starts an asynchronous SDK request.
 * The login and sign-up methods save the returned Credentials through CredentialsManager first,
 * and most then chain a userInfo request using the new access token. Some go on to a third
 * updateMetadata request authorized by the id token, so the caller hears nothing until the last
 * stage succeeds. A failure at any stage ends the chain with that stage's error description.
 * saveUserDataToAuth0 reads previously saved credentials, so it needs an earlier login or sign-up
 * to have stored them.
 */
package com.ralvirix.social;

import android.content.Context;
import android.util.Log;

import com.auth0.android.Auth0;
import com.auth0.android.authentication.AuthenticationAPIClient;
import com.auth0.android.authentication.AuthenticationException;
import com.auth0.android.callback.BaseCallback;
import com.auth0.android.management.ManagementException;
import com.auth0.android.management.UsersAPIClient;
import com.auth0.android.result.Credentials;
import com.auth0.android.result.UserProfile;

import java.util.HashMap;
import java.util.Map;

public class Auth0Helper {

    /**
     * Receives the outcome of a helper call. On every path the chains shown end in exactly one of
     * these two methods, and failures carry only the SDK's description text, not the exception.
     */
    public interface Auth0UserCallback {
        void onSuccess(Auth0User user);

        void onFailure(String error);
    }

    public static void getAccessToken(){
    }

    /**
     * Logs in against the "Username-Password-Authentication" database connection, saves the
     * credentials, then fetches the profile to fill name, birthDate and gender from user metadata.
     * The caller gets the seven-argument Auth0User, so email and user_id stay null.
     */
    public static void login(final Context context, String email, String password, final Auth0UserCallback auth0UserCallback) {
        // A fresh Auth0 and client are built on every call; nothing is cached between calls.
        Auth0 mAuth0 = new Auth0(context.getString(R.string.auth0_client_id), context.getString(R.string.auth0_domain));
        final AuthenticationAPIClient client = new AuthenticationAPIClient(mAuth0);
        client
                .login(email, password, "Username-Password-Authentication")
                .start(new BaseCallback<Credentials, AuthenticationException>() {

                    @Override
                    public void onSuccess(final Credentials payload) {
                        // Saved before the profile request, so the credentials stay stored even if
                        // userInfo then fails and the caller gets onFailure.
                        CredentialsManager.saveCredentials(context, payload);
                        // Uses the access token just returned rather than the stored copy, so it
                        // does not depend on the asynchronous preference write having finished.
                        client.userInfo(payload.getAccessToken())
                                .start(new BaseCallback<UserProfile, AuthenticationException>() {
                                    @Override
                                    public void onSuccess(final UserProfile userProfile) {
                                        Log.d("auth0", "success!!! type=" + payload.getType());
                                        // The metadata keys match those written by
                                        // saveUserDataToAuth0 and the sign-up methods. A missing
                                        // key gives get() null, and casting null to String yields
                                        // null. A non-string value would make the cast throw.
                                        auth0UserCallback.onSuccess(new Auth0User(payload.getType(), payload.getAccessToken(), payload.getIdToken(), payload.getRefreshToken(), (String) userProfile.getUserMetadata().get("name"), (String) userProfile.getUserMetadata().get("birthDate"), (String) userProfile.getUserMetadata().get("gender")));
                                    }

                                    @Override
                                    public void onFailure(AuthenticationException error) {
                                        // A profile failure after a successful login is reported
                                        // the same way as a login failure, with only the
                                        // description string.
                                        auth0UserCallback.onFailure(error.getDescription());
                                    }
                                });
                    }

                    @Override
                    public void onFailure(AuthenticationException error) {
                        Log.d("auth0", "Error!!! " + error.getDescription());
                        auth0UserCallback.onFailure(error.getDescription());
                    }
                });

    }

    /**
     * Same flow as login, but it returns the nine-argument Auth0User, which also carries the
     * profile id as user_id. The email comes from the "email" metadata key, not from the profile's
     * own email field, so it is null unless the metadata holds that key.
     */
    public static void loginTelefe(final Context context, String email, String password, final Auth0UserCallback auth0UserCallback) {
        Auth0 mAuth0 = new Auth0(context.getString(R.string.auth0_client_id), context.getString(R.string.auth0_domain));
        final AuthenticationAPIClient client = new AuthenticationAPIClient(mAuth0);
        client
                .login(email, password, "Username-Password-Authentication")
                .start(new BaseCallback<Credentials, AuthenticationException>() {

                    @Override
                    public void onSuccess(final Credentials payload) {
                        // Stored before the profile request, as in login, so a later userInfo
                        // failure still leaves these credentials saved.
                        CredentialsManager.saveCredentials(context, payload);
                        client.userInfo(payload.getAccessToken())
                                .start(new BaseCallback<UserProfile, AuthenticationException>() {
                                    @Override
                                    public void onSuccess(final UserProfile userProfile) {
                                        Log.d("auth0", "success!!! type=" + payload.getType());
                                        // user_id comes from userProfile.getId(), which is the
                                        // identifier updateMetadata expects in the other flows.
                                        auth0UserCallback.onSuccess(new Auth0User(payload.getType(), payload.getAccessToken(), payload.getIdToken(), payload.getRefreshToken(), (String) userProfile.getUserMetadata().get("name"), (String) userProfile.getUserMetadata().get("birthDate"), (String) userProfile.getUserMetadata().get("gender"), (String) userProfile.getUserMetadata().get("email"), userProfile.getId()));
                                    }

                                    @Override
                                    public void onFailure(AuthenticationException error) {
                                        auth0UserCallback.onFailure(error.getDescription());
                                    }
                                });
                    }

                    @Override
                    public void onFailure(AuthenticationException error) {
                        Log.d("auth0", "Error!!! " + error.getDescription());
                        auth0UserCallback.onFailure(error.getDescription());
                    }
                });

    }

    /**
     * Writes name, birthDate and gender into the signed-in user's metadata using the credentials
     * already saved on the device. First userInfo resolves the user id from the stored access
     * token, then updateMetadata runs with the stored id token. If nothing was saved,
     * getCredentials still returns an object, but its tokens are null.
     */
    public static void saveUserDataToAuth0(final Context context, final String name, final String birthDate, final String gender, final Auth0UserCallback auth0UserCallback) {
        Auth0 mAuth0 = new Auth0(context.getString(R.string.auth0_client_id), context.getString(R.string.auth0_domain));
        final AuthenticationAPIClient client = new AuthenticationAPIClient(mAuth0);
        // Read once and captured by the callbacks below, so a refreshToken run during this chain
        // does not change the tokens used here.
        final Credentials credentials = CredentialsManager.getCredentials(context);
        client.userInfo(credentials.getAccessToken())
                .start(new BaseCallback<UserProfile, AuthenticationException>() {
                    @Override
                    public void onSuccess(final UserProfile userProfile) {
                        // Logged only after the stored access token has been accepted by userInfo.
                        Log.d("auth0", "success!!! type=" + credentials.getType());
                        // The stored id token authorizes the metadata update
                        final UsersAPIClient userClient = new UsersAPIClient(mAuth0, credentials.getIdToken());
                        // The keys match the ones login and loginTelefe read back, so values saved
                        // here come back on the next login.
                        Map<String, Object> userMetadata = new HashMap<>();
                        userMetadata.put("name", name);
                        userMetadata.put("birthDate", birthDate);
                        userMetadata.put("gender", gender);
                        // The update needs the profile id, which is why userInfo has to finish
                        // first.
                        userClient.updateMetadata(userProfile.getId(), userMetadata)
                                .start(new BaseCallback<UserProfile, ManagementException>() {
                                    @Override
                                    public void onSuccess(UserProfile updatedUserProfile) {
                                        Log.d("auth0", "success!!! metadata=" + updatedUserProfile.getUserMetadata().toString());
                                        // Only the token fields reach the caller. The updated
                                        // metadata is logged but not returned, so callers that
                                        // need name or gender must keep their own copies.
                                        auth0UserCallback.onSuccess(new Auth0User(credentials.getType(), credentials.getAccessToken(), credentials.getIdToken(), credentials.getRefreshToken()));
                                    }

                                    @Override
                                    public void onFailure(ManagementException error) {
                                        // A management failure, for example a rejected id token,
                                        // ends the chain here with the description text.
                                        auth0UserCallback.onFailure(error.getDescription());
                                    }
                                });
                    }

                    @Override
                    public void onFailure(AuthenticationException error) {
                        // Reached when the stored access token is rejected. No metadata request is
                        // made in that case.
                        auth0UserCallback.onFailure(error.getDescription());
                    }
                });

    }

    /**
     * Creates a database-connection user and receives credentials from the same SignUpRequest. It
     * stores them and returns a token-only Auth0User without any profile lookup or metadata.
     */
    public static void signUp(final Context context, String email, String password, final Auth0UserCallback auth0UserCallback) {
        Auth0 mAuth0 = new Auth0(context.getString(R.string.auth0_client_id), context.getString(R.string.auth0_domain));
        AuthenticationAPIClient client = new AuthenticationAPIClient(mAuth0);
        client
                .signUp(email, password, "Username-Password-Authentication")
                .start(new BaseCallback<Credentials, AuthenticationException>() {

                    @Override
                    public void onSuccess(final Credentials payload) {
                        CredentialsManager.saveCredentials(context, payload);
                        Log.d("auth0", "success!!! type=" + payload.getType());
                        // The four-argument constructor leaves every profile field, including
                        // user_id, null.
                        auth0UserCallback.onSuccess(new Auth0User(payload.getType(), payload.getAccessToken(), payload.getIdToken(), payload.getRefreshToken()));
                    }

                    @Override
                    public void onFailure(AuthenticationException error) {
                        Log.d("auth0", "Error!!! " + error.getDescription());
                        auth0UserCallback.onFailure(error.getDescription());
                    }
                });
    }

    /**
     * Three-stage sign-up: create the user and save credentials, fetch the profile for its id,
     * then write name, birthDate and gender as metadata. If stage two or three fails, the account
     * already exists and its credentials are saved, but the metadata is not written. The caller
     * still receives onFailure.
     */
    public static void signUp(final Context context, final String email, String password, final String name, final String birthDate, final String gender, final Auth0UserCallback auth0UserCallback) {
        Auth0 mAuth0 = new Auth0(context.getString(R.string.auth0_client_id), context.getString(R.string.auth0_domain));
        final AuthenticationAPIClient client = new AuthenticationAPIClient(mAuth0);
        client
                .signUp(email, password, "Username-Password-Authentication")
                .start(new BaseCallback<Credentials, AuthenticationException>() {

                    @Override
                    public void onSuccess(final Credentials payload) {
                        // Saved as soon as the account exists, before the metadata stages that may
                        // still fail.
                        CredentialsManager.saveCredentials(context, payload);

                        client.userInfo(payload.getAccessToken())
                                .start(new BaseCallback<UserProfile, AuthenticationException>() {
                                    @Override
                                    public void onSuccess(final UserProfile userProfile) {
                                        Log.d("auth0", "success!!! type=" + payload.getType());
                                        // The new id token authorizes the metadata update
                                        final UsersAPIClient userClient = new UsersAPIClient(mAuth0, payload.getIdToken());
                                        // Same keys as saveUserDataToAuth0 and login, so the first
                                        // login after this sign-up reads them back.
                                        Map<String, Object> userMetadata = new HashMap<>();
                                        userMetadata.put("name", name);
                                        userMetadata.put("birthDate", birthDate);
                                        userMetadata.put("gender", gender);
                                        userClient.updateMetadata(userProfile.getId(), userMetadata)
                                                .start(new BaseCallback<UserProfile, ManagementException>() {
                                                    @Override
                                                    public void onSuccess(UserProfile updatedUserProfile) {
                                                        Log.d("auth0", "success!!! metadata=" + updatedUserProfile.getUserMetadata().toString());
                                                        // Returns tokens only. Profile fields, including
                                                        // user_id, are not copied into the result.
                                                        auth0UserCallback.onSuccess(new Auth0User(payload.getType(), payload.getAccessToken(), payload.getIdToken(), payload.getRefreshToken()));
                                                    }

                                                    @Override
                                                    public void onFailure(ManagementException error) {
                                                        // The account and saved credentials remain in place
                                                        // even though the caller is told the sign-up failed.
                                                        auth0UserCallback.onFailure(error.getDescription());
                                                    }
                                                });
                                    }

                                    @Override
                                    public void onFailure(AuthenticationException error) {
                                        // Here the failure happens after the account was created
                                        // but before any metadata was written.
                                        auth0UserCallback.onFailure(error.getDescription());
                                    }
                                });
                    }

                    @Override
                    public void onFailure(AuthenticationException error) {
                        Log.d("auth0", "Error!!! " + error.getDescription());
                        auth0UserCallback.onFailure(error.getDescription());
                    }
                });
    }

    /**
     * Same three stages as the seven-argument signUp, but the Auth0User is built from the profile
     * returned by updateMetadata. That gives the caller the values as the server stored them, plus
     * the profile id as user_id.
     */
    public static void signUpTelefe(final Context context, final String email, String password, final String name, final String birthDate, final String gender, final Auth0UserCallback auth0UserCallback) {
        Auth0 mAuth0 = new Auth0(context.getString(R.string.auth0_client_id), context.getString(R.string.auth0_domain));
        final AuthenticationAPIClient client = new AuthenticationAPIClient(mAuth0);
        client
                .signUp(email, password, "Username-Password-Authentication")
                .start(new BaseCallback<Credentials, AuthenticationException>() {

                    @Override
                    public void onSuccess(final Credentials payload) {
                        // Credentials are kept even if a later stage fails.
                        CredentialsManager.saveCredentials(context, payload);

                        client.userInfo(payload.getAccessToken())
                                .start(new BaseCallback<UserProfile, AuthenticationException>() {
                                    @Override
                                    public void onSuccess(final UserProfile userProfile) {
                                        Log.d("auth0", "success!!! type=" + payload.getType());
                                        // The new id token authorizes the metadata update
                                        final UsersAPIClient userClient = new UsersAPIClient(mAuth0, payload.getIdToken());
                                        // "email" is not put into this map. The email read back
                                        // below is whatever the server-side metadata already held
                                        // under that key.
                                        Map<String, Object> userMetadata = new HashMap<>();
                                        userMetadata.put("name", name);
                                        userMetadata.put("birthDate", birthDate);
                                        userMetadata.put("gender", gender);
                                        userClient.updateMetadata(userProfile.getId(), userMetadata)
                                                .start(new BaseCallback<UserProfile, ManagementException>() {
                                                    @Override
                                                    public void onSuccess(UserProfile updatedUserProfile) {
                                                        Log.d("auth0", "success!!! metadata=" + updatedUserProfile.getUserMetadata().toString());
                                                        // Reads the metadata from updatedUserProfile, not
                                                        // from the earlier userProfile, so it reflects this
                                                        // update. For example, gender "f" written above
                                                        // comes back as "f" here.
                                                        auth0UserCallback.onSuccess(new Auth0User(payload.getType(), payload.getAccessToken(), payload.getIdToken(), payload.getRefreshToken(), (String) updatedUserProfile.getUserMetadata().get("name"), (String) updatedUserProfile.getUserMetadata().get("birthDate"), (String) updatedUserProfile.getUserMetadata().get("gender"), (String) updatedUserProfile.getUserMetadata().get("email"), updatedUserProfile.getId()));
                                                    }

                                                    @Override
                                                    public void onFailure(ManagementException error) {
                                                        // As in signUp, this failure leaves the created
                                                        // account and its saved credentials in place.
                                                        auth0UserCallback.onFailure(error.getDescription());
                                                    }
                                                });
                                    }

                                    @Override
                                    public void onFailure(AuthenticationException error) {
                                        auth0UserCallback.onFailure(error.getDescription());
                                    }
                                });
                    }

                    @Override
                    public void onFailure(AuthenticationException error) {
                        Log.d("auth0", "Error!!! " + error.getDescription());
                        auth0UserCallback.onFailure(error.getDescription());
                    }
                });
    }

    /**
     * Exchanges a Facebook access token obtained elsewhere for Auth0 credentials through the
     * "facebook" connection. It saves them, then fetches the profile only to fill user_id via the
     * five-argument Auth0User.
     */
    public static void loginWithFacebook(final Context context, String token, final Auth0UserCallback auth0UserCallback) {
        Auth0 mAuth0 = new Auth0(context.getString(R.string.auth0_client_id), context.getString(R.string.auth0_domain));

        final AuthenticationAPIClient client = new AuthenticationAPIClient(mAuth0);

        Log.d("auth0", "Accesstoken received");
        client
                .loginWithOAuthAccessToken(token, "facebook")
                .start(new BaseCallback<Credentials, AuthenticationException>() {
                    @Override
                    public void onSuccess(final Credentials payload) {
                        // Credentials are saved before the profile lookup, matching the password
                        // login flows.
                        CredentialsManager.saveCredentials(context, payload);
                        client.userInfo(payload.getAccessToken())
                                .start(new BaseCallback<UserProfile, AuthenticationException>() {
                                    @Override
                                    public void onSuccess(UserProfile userProfile) {
                                        Log.d("auth0", "success!!! type=" + payload.getType());
                                        // Only the profile id is copied. Name, email and the other
                                        // profile fields stay null.
                                        auth0UserCallback.onSuccess(new Auth0User(payload.getType(), payload.getAccessToken(), payload.getIdToken(), payload.getRefreshToken(), userProfile.getId()));
                                    }

                                    @Override
                                    public void onFailure(AuthenticationException error) {
                                        auth0UserCallback.onFailure(error.getDescription());
                                    }
                                });
                    }

                    @Override
                    public void onFailure(AuthenticationException error) {
                        Log.d("auth0", "Error!!! " + error.getDescription());
                        auth0UserCallback.onFailure(error.getDescription());
                    }
                });
    }

    /**
     * Same flow as loginWithFacebook, with the token exchanged through the "google-oauth2"
     * connection.
     */
    public static void loginWithGoogle(final Context context, String token, final Auth0UserCallback auth0UserCallback) {
        Auth0 mAuth0 = new Auth0(context.getString(R.string.auth0_client_id), context.getString(R.string.auth0_domain));

        final AuthenticationAPIClient client = new AuthenticationAPIClient(mAuth0);

        Log.d("auth0", "Accesstoken received");
        client
                .loginWithOAuthAccessToken(token, "google-oauth2")
                .start(new BaseCallback<Credentials, AuthenticationException>() {
                    @Override
                    public void onSuccess(final Credentials payload) {
                        // Credentials are stored before the profile request starts.
                        CredentialsManager.saveCredentials(context, payload);
                        client.userInfo(payload.getAccessToken())
                                .start(new BaseCallback<UserProfile, AuthenticationException>() {
                                    @Override
                                    public void onSuccess(UserProfile userProfile) {
                                        Log.d("auth0", "success!!! type=" + payload.getType());
                                        // As with Facebook, only user_id is taken from the
                                        // profile.
                                        auth0UserCallback.onSuccess(new Auth0User(payload.getType(), payload.getAccessToken(), payload.getIdToken(), payload.getRefreshToken(), userProfile.getId()));
                                    }

                                    @Override
                                    public void onFailure(AuthenticationException error) {
                                        auth0UserCallback.onFailure(error.getDescription());
                                    }
                                });

                        // This runs as soon as the profile request has been started, before its
                        // callback, so it says nothing about whether userInfo succeeded.
                        Log.d("auth0", "success!!! type=" + payload.getType());

                    }

                    @Override
                    public void onFailure(AuthenticationException error) {
                        Log.d("auth0", "Error!!! " + error.getDescription());
                        auth0UserCallback.onFailure(error.getDescription());
                    }
                });
    }

    /**
     * Exchanges the given token through the "twitter" connection in a single stage. It saves the
     * credentials and returns a token-only Auth0User with no profile request, so user_id stays
     * null.
     */
    public static void loginWithTwitter(final Context context, final String token, final Auth0UserCallback auth0UserCallback) {
        Auth0 mAuth0 = new Auth0(context.getString(R.string.auth0_client_id), context.getString(R.string.auth0_domain));
        AuthenticationAPIClient client = new AuthenticationAPIClient(mAuth0);
        client
                .loginWithOAuthAccessToken(token, "twitter")
                .start(new BaseCallback<Credentials, AuthenticationException>() {

                    @Override
                    public void onSuccess(final Credentials payload) {
                        CredentialsManager.saveCredentials(context, payload);
                        Log.d("auth0", "success!!! type=" + payload.getType());
                        // Unlike the Facebook and Google flows, user_id is not filled here,
                        // because no userInfo call is made.
                        auth0UserCallback.onSuccess(new Auth0User(payload.getType(), payload.getAccessToken(), payload.getIdToken(), payload.getRefreshToken()));
                    }

                    @Override
                    public void onFailure(AuthenticationException error) {
                        Log.d("auth0", "Error!!! " + error.getDescription());
                        auth0UserCallback.onFailure(error.getDescription());
                    }
                });
    }

    /**
     * Starts a password reset for the email on the database connection and hands the caller's raw
     * callback straight to the SDK. Nothing is read from or written to the saved credentials.
     */
    public static void changePasswordRequest(Context context, String email, BaseCallback callback) {
        Auth0 mAuth0 = new Auth0(context.getString(R.string.auth0_client_id), context.getString(R.string.auth0_domain));
        AuthenticationAPIClient client = new AuthenticationAPIClient(mAuth0);
        client
                .resetPassword(email, "Username-Password-Authentication")
                .start(callback);
    }
}
