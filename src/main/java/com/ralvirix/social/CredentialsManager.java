/*
 * Keeps one set of Auth0 credentials in a private SharedPreferences file and checks them against
 * the server. saveCredentials, getCredentials and deleteCredentials share the keys in Constants.
 * The login flows write through saveCredentials, and the other methods read back through
 * getCredentials. checkTokenExpiration probes the stored access token with userInfo and falls back
 * to refreshToken on failure. refreshToken obtains a new id token by delegation and saves it.
 * Callers learn which of the three outcomes happened through Auth0ValidCredentialCallback.
 */
package com.ralvirix.social;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.auth0.android.Auth0;
import com.auth0.android.authentication.AuthenticationAPIClient;
import com.auth0.android.authentication.AuthenticationException;
import com.auth0.android.callback.BaseCallback;
import com.auth0.android.result.Credentials;
import com.auth0.android.result.Delegation;
import com.auth0.android.result.UserProfile;

public class CredentialsManager {

    /**
     * onSuccess means the stored access token was accepted. OnExpired receives refreshed
     * credentials that have already been saved. onFailure covers a missing id token or a failed
     * refresh.
     */
    public interface Auth0ValidCredentialCallback {
        void onSuccess(Credentials credentials);
        void OnExpired(Credentials credentials);
        void onFailure(String error);
    }


    /**
     * Preference file name and keys. Renaming any of them makes values saved under the old name
     * unreadable, and getCredentials then returns nulls.
     */
    public static class Constants {
        public static final String AUTH0_SHARED_PREFERENCES_KEY = "AUTH0_SHARED_PREFERENCES_KEY";
        public static final String ID_TOKEN = "AUTH0_ID_TOKEN";
        public static final String REFRESH_TOKEN = "AUTH0_REFRESH_TOKEN";
        public static final String ACCESS_TOKEN = "AUTH0_ACCESS_TOKEN";
        public static final String CREDENTIAL_TYPE = "AUTH0_CREDENTIAL_TYPE";
        public static final String EXPIRES_IN = "AUTH0_EXPIRES_IN";
    }

    /**
     * Checks for a stored id token, then probes the stored access token with userInfo. Acceptance
     * reports onSuccess, and rejection or a network error falls through to refreshToken with the
     * same client.
     */
    public static void checkTokenExpiration(final Context context, final Auth0ValidCredentialCallback credentialCallback){
        Auth0 mAuth0 = new Auth0(context.getString(R.string.auth0_client_id), context.getString(R.string.auth0_domain));
        final AuthenticationAPIClient aClient = new AuthenticationAPIClient(mAuth0);
        // Each getCredentials call rebuilds Credentials from preferences, so these reads reflect
        // any write that has already been applied.
        String idToken = CredentialsManager.getCredentials(context).getIdToken();

        Log.d("auth0", "idtoken present = " + (idToken != null));
        Log.d("auth0", "Refresh token present = " + (CredentialsManager.getCredentials(context).getRefreshToken() != null));

        if (idToken != null) {
            aClient.userInfo( CredentialsManager.getCredentials(context).getAccessToken())
            .start(new BaseCallback<UserProfile, AuthenticationException>() {
                @Override
                public void onSuccess(UserProfile payload) {
                    Log.d("auth0", "Credential Valid");
                    // Reloads from preferences rather than reusing the earlier read, handing the
                    // caller the current saved values.
                    credentialCallback.onSuccess(CredentialsManager.getCredentials(context));
                }

                @Override
                public void onFailure(AuthenticationException error) {
                    // Attempt to refresh with refresh token
                    refreshToken(context, aClient, credentialCallback);
                }
            });
        }
        else {
            // Reached when nothing is saved or after deleteCredentials. No network request is made
            // in this case.
            credentialCallback.onFailure("IdToken null");
        }

    }

    /**
     * Exchanges the stored refresh token for a new id token through delegation. The caller
     * supplies the client, so it must be built for the same Auth0 account that issued the token.
     */
    public static void refreshToken(final Context context, AuthenticationAPIClient aClient, final Auth0ValidCredentialCallback credentialCallback){
        Log.d("auth0", "Refresh token present = " + (CredentialsManager.getCredentials(context).getRefreshToken() != null));
        aClient.delegationWithRefreshToken(CredentialsManager.getCredentials(context).getRefreshToken())
                .start(new BaseCallback<Delegation, AuthenticationException>() {
                    @Override
                    public void onSuccess(final Delegation payload) {

                        // Only the id token and expiry are replaced. The access token, type and
                        // refresh token are copied from the stored set, so the access token itself
                        // is not renewed here.
                        Credentials oldCredentials = CredentialsManager.getCredentials(context);
                        final String idToken = payload.getIdToken();
                        final long expiresIn = payload.getExpiresIn();

                        // Create new Credentials object
                        Credentials credentials = new Credentials(idToken,
                                oldCredentials.getAccessToken(),
                                oldCredentials.getType(),
                                oldCredentials.getRefreshToken(),
                                expiresIn);
                        // Save new Credential object in SharedPreferences
                        CredentialsManager.saveCredentials(context, credentials);
                        // Called after the save, so the caller can reload the new id token through
                        // getCredentials.
                        credentialCallback.OnExpired(credentials);

                    }

                    @Override
                    public void onFailure(AuthenticationException error) {
                        Log.d("auth0", error.getDescription());
                        // The SDK description is only logged, and the caller receives a fixed
                        // message.
                        credentialCallback.onFailure("refresh token failed");
                    }
                });
        Log.d("auth0", "Credential invalid");
    }

    /**
     * Overwrites every key at once. A null expiresIn is stored as 0, so an expiry of 0 from
     * getCredentials can mean either "none" or "unknown". apply updates the in-memory values at
     * once and writes to disk in the background.
     */
    public static void saveCredentials(Context context, Credentials credentials) {
        SharedPreferences sharedPref = context.getSharedPreferences(Constants.AUTH0_SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE);
        sharedPref.edit()
                .putString(Constants.ID_TOKEN, credentials.getIdToken())
                .putString(Constants.REFRESH_TOKEN, credentials.getRefreshToken())
                .putString(Constants.ACCESS_TOKEN, credentials.getAccessToken())
                .putString(Constants.CREDENTIAL_TYPE, credentials.getType())
                .putLong(Constants.EXPIRES_IN, credentials.getExpiresIn() != null ? credentials.getExpiresIn() : 0)
                .apply();

    }

    /**
     * Never returns null itself. Any missing key gives a null string or an expiry of 0, so callers
     * must test individual fields, as checkTokenExpiration does with the id token.
     */
    public static Credentials getCredentials(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(Constants.AUTH0_SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE);
        Credentials credentials = new Credentials(sharedPref.getString(Constants.ID_TOKEN, null),
                sharedPref.getString(Constants.ACCESS_TOKEN, null),
                sharedPref.getString(Constants.CREDENTIAL_TYPE, null),
                sharedPref.getString(Constants.REFRESH_TOKEN, null),
                sharedPref.getLong(Constants.EXPIRES_IN, 0));
        return credentials;

    }

    /**
     * Putting null for a string key removes it, so getCredentials then reads null for every token,
     * and checkTokenExpiration reports the "IdToken null" failure.
     */
    public static void deleteCredentials(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(Constants.AUTH0_SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE);
        sharedPref.edit()
                .putString(Constants.ID_TOKEN, null)
                .putString(Constants.REFRESH_TOKEN, null)
                .putString(Constants.ACCESS_TOKEN, null)
                .putString(Constants.CREDENTIAL_TYPE, null)
                .putLong(Constants.EXPIRES_IN, 0)
                .apply();
    }
}
