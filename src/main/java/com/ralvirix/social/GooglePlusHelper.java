/*
 * Wraps Google Sign-In for one Activity. connectWithGoogle starts the sign-in screen under
 * RC_SIGN_IN, and the host activity must pass its onActivityResult calls here. The returned
 * account or error then goes to the callback set through setOnregisterUserCallback. That callback
 * is called without a null check, so it has to be set before a result arrives. getInstance and
 * destroyInstance share one static instance across callers.
 */
package com.ralvirix.social;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public class GooglePlusHelper {

    /**
     * Request code for the sign-in screen; onActivityResult ignores any result with a different
     * request code, so other activity results can be forwarded here without effect.
     */
    public static final int RC_SIGN_IN = 100;
    private static final int STATE_DEFAULT = 0;
    private static final int STATE_SIGN_IN = 1;
    private static final int STATE_IN_PROGRESS = 2;
    private static final String TAG = "GooglePlusHelper";
    private final GoogleSignInClient mGoogleSignInClient;
    private Activity mActivity;
    private int mSignInProgress;

    private PendingIntent mSignInIntent;
    private int mSignInError;

    private GoogleUserCallback mRegisterUserCallback;
    static GooglePlusHelper mGooglePlusHelper;

    public GooglePlusHelper(Activity activity) {
        mActivity = activity;
        // buildGoogleApiClient reads mActivity, so the activity has to be assigned before this
        // call.
        mGoogleSignInClient = buildGoogleApiClient();

    }

    public String getGoogleToken() {
        return null;
    }

    public void connectWithGoogle() {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        mActivity.startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    public void disconnect() {

    }

    public void signOut() {
        Log.d("googlePlus", "signOut");
        mGoogleSignInClient.signOut();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);

            handleSignInResult(task);
        }
    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult rethrows a failed sign-in as ApiException, which sends it to the catch
            // block instead of returning an account.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            // A missing photo URL becomes an empty string, and the last field is always empty
            // here.
            GoogleUser googleUser = new GoogleUser(account.getId(), account.getDisplayName(), account.getPhotoUrl() != null ? account.getPhotoUrl().toString() : "", account.getEmail(), "");
            mRegisterUserCallback.onFinishRequest(googleUser);

        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            Log.w(TAG, "signInResult:failed code=" + e.getStatusCode());
            mRegisterUserCallback.onFailureRequest(e.getMessage());
        }
    }

    public void setOnregisterUserCallback(GoogleUserCallback registerUserCallback) {
        mRegisterUserCallback = registerUserCallback;
    }

    private GoogleSignInClient buildGoogleApiClient() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        return GoogleSignIn.getClient(mActivity, gso);
    }

    /**
     * The activity from the first call is kept. Later calls return that same instance even when
     * passed another activity, until destroyInstance clears it.
     */
    public static GooglePlusHelper getInstance(Activity _activity) {

        if (mGooglePlusHelper == null) {
            Log.i("googlePlus", "new GooglePlusHelperOld");
            mGooglePlusHelper = new GooglePlusHelper(_activity);
        }

        return mGooglePlusHelper;
    }

    public static void destroyInstance() {
        mGooglePlusHelper = null;
    }

    public interface GoogleUserCallback {
        void onFinishRequest(GoogleUser user);

        void onFailureRequest(String message);
    }

}
