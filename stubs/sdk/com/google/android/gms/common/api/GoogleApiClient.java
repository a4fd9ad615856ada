// Stand-in for Google Play services: connecting signs in the device's first Android account (none: the connection fails as cancelled); answers on the main looper.
package com.google.android.gms.common.api;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.DeviceAccount;

import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient {

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    private final Context context;
    private final List<ConnectionCallbacks> connectionCallbacks;
    private final List<OnConnectionFailedListener> failedListeners;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean connecting;
    private volatile String accountName;

    private GoogleApiClient(Builder builder) {
        this.context = builder.context;
        this.connectionCallbacks = builder.connectionCallbacks;
        this.failedListeners = builder.failedListeners;
    }

    public boolean isConnected() {
        return accountName != null;
    }

    public boolean isConnecting() {
        return connecting;
    }

    public void connect() {
        if (connecting || isConnected()) return;
        connecting = true;
        // Signs in the device's first account with no account picker or consent. The real client
        // leaves that choice to the user.
        main.post(() -> {
            connecting = false;
            Account account = DeviceAccount.first(context);
            if (account == null) {
                for (OnConnectionFailedListener l : failedListeners) l.onConnectionFailed(new ConnectionResult(ConnectionResult.CANCELED, null));
            } else {
                accountName = account.name;
                for (ConnectionCallbacks c : connectionCallbacks) c.onConnected(null);
            }
        });
    }

    public void disconnect() {
        connecting = false;
        accountName = null;
    }

    /** Stand-in: the account this client is signed in with, or null when it is not connected. */
    public String getSignedInAccountName() {
        return accountName;
    }

    public static final class Builder {

        private final Context context;
        private final List<ConnectionCallbacks> connectionCallbacks = new ArrayList<>();
        private final List<OnConnectionFailedListener> failedListeners = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            connectionCallbacks.add(callbacks);
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            failedListeners.add(listener);
            return this;
        }

        /**
         * The API and its options are ignored; the real builder registers them with the client.
         */
        public <O> Builder addApi(Api<O> api, O options) {
            return this;
        }

        /**
         * The scope is dropped, so no consent for it is ever asked, unlike the real builder.
         */
        public Builder addScope(Scope scope) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(this);
        }
    }
}
