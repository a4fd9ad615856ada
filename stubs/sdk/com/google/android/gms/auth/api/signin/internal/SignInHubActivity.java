// Stand-in for Google Sign-In (Play services): the sign-in screen; answers the device's first Android account at once (none: cancelled).
package com.google.android.gms.auth.api.signin.internal;

import android.accounts.Account;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.internal.DeviceAccount;

public class SignInHubActivity extends Activity {

    public static final String EXTRA_ACCOUNT_NAME = "com.google.android.gms.auth.api.signin.ACCOUNT_NAME";
    public static final String EXTRA_REQUEST_EMAIL = "com.google.android.gms.auth.api.signin.REQUEST_EMAIL";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Answers with the first device account without any screen or consent; the real activity
        // lets the user choose and consent.
        Account account = DeviceAccount.first(this);
        if (account == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent()
                    .putExtra(EXTRA_ACCOUNT_NAME, account.name)
                    .putExtra(EXTRA_REQUEST_EMAIL, getIntent().getBooleanExtra(EXTRA_REQUEST_EMAIL, false)));
        }
        finish();
    }
}
