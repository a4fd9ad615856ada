// Stand-in for Google Sign-In (Play services): reads the account SignInHubActivity answered (none: cancelled).
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String name = data != null ? data.getStringExtra(SignInHubActivity.EXTRA_ACCOUNT_NAME) : null;
        // A missing account name gives a failed task with status 16 (CANCELED) here; the real SDK
        // reports a user cancel as sign-in cancelled (12501).
        if (name == null) return Tasks.forException(new ApiException(new Status(CommonStatusCodes.CANCELED)));
        return Tasks.forResult(new GoogleSignInAccount(name, data.getBooleanExtra(SignInHubActivity.EXTRA_REQUEST_EMAIL, false)));
    }
}
