// Stand-in for Auth0 Lock: no login screen; opening it signs in the device's first Android account (none: cancelled).
package com.auth0.android.lock;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.auth0.android.Auth0;
import com.auth0.android.authentication.AuthenticationAPIClient;
import com.auth0.android.authentication.AuthenticationException;
import com.auth0.android.callback.BaseCallback;
import com.auth0.android.lock.utils.CustomField;
import com.auth0.android.lock.utils.LockException;
import com.auth0.android.result.Credentials;

import java.util.List;

public class Lock {

    private static final String DEVICE_ACCOUNT = "device-account";

    private final Builder options;

    private Lock(Builder options) {
        this.options = options;
    }

    public static Builder newBuilder(Auth0 account, AuthenticationCallback callback) {
        return new Builder(account, callback);
    }

    /**
     * Starts the sign-in of the device's identity and answers the callback on the main thread. The
     * intent handed back brings the calling activity to the front again, where the real Lock screen
     * would have shown.
     */
    public Intent newIntent(Activity activity) {
        final Handler main = new Handler(Looper.getMainLooper());
        final AuthenticationCallback callback = options.callback;
        Account[] accounts = AccountManager.get(activity).getAccounts();
        if (accounts.length == 0) {
            main.post(callback::onCanceled);
        } else {
            // The device account signs in with its own name on the default connection; the device
            // has vouched for it, so no password is asked (the stand-in client checks none).
            new AuthenticationAPIClient(options.account)
                    .login(accounts[0].name, DEVICE_ACCOUNT, options.connection)
                    .start(new BaseCallback<Credentials, AuthenticationException>() {
                        @Override
                        public void onSuccess(Credentials payload) {
                            main.post(() -> callback.onAuthentication(payload));
                        }

                        @Override
                        public void onFailure(AuthenticationException error) {
                            main.post(() -> callback.onError(new LockException(error.getDescription())));
                        }
                    });
        }
        return new Intent(activity, activity.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    public static class Builder {

        private final Auth0 account;
        private final AuthenticationCallback callback;
        private String connection = "Username-Password-Authentication";

        Builder(Auth0 account, AuthenticationCallback callback) {
            this.account = account;
            this.callback = callback;
        }

        public Builder closable(boolean closable) {
            return this;
        }

        public Builder withScheme(String scheme) {
            return this;
        }

        public Builder setDefaultDatabaseConnection(String connection) {
            this.connection = connection;
            return this;
        }

        public Builder initialScreen(int screen) {
            return this;
        }

        public Builder loginAfterSignUp(boolean login) {
            return this;
        }

        public Builder allowedConnections(List<String> connections) {
            return this;
        }

        public Builder withSignUpFields(List<CustomField> fields) {
            return this;
        }

        public Builder withAuthHandlers(AuthHandler... handlers) {
            return this;
        }

        public Lock build(Activity activity) {
            return new Lock(this);
        }
    }
}
