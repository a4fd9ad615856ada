// Stand-in for Google+ (Play services): the API, scope and account/people entry points the code uses.
package com.google.android.gms.plus;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;

public final class Plus {

    public static final Api<PlusOptions> API = new Api<>("Plus.API");
    public static final Scope SCOPE_PLUS_LOGIN = new Scope("https://www.googleapis.com/auth/plus.login");
    public static final People PeopleApi = new People();
    public static final Account AccountApi = new Account();

    private Plus() {
    }

    public static final class PlusOptions {

        private PlusOptions() {
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            public PlusOptions build() {
                return new PlusOptions();
            }
        }
    }

    public static final class Account {

        private Account() {
        }

        public String getAccountName(GoogleApiClient client) {
            String name = client.getSignedInAccountName();
            if (name == null) throw new IllegalStateException("GoogleApiClient must be connected.");
            return name;
        }

        /** Forgets the signed-in account: the client has to connect again. */
        public void clearDefaultAccount(GoogleApiClient client) {
            // Clearing here also disconnects the client. The real call only clears the default
            // account and leaves disconnecting to the caller.
            client.disconnect();
        }
    }
}
