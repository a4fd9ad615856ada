/*
 * Signs in through GoogleApiClient with the Plus API and reports the current person to a
 * GoogleUserCallback. The instance registers itself as the client's connection and failure
 * listener, so connectWithGoogle only starts a connect and the outcome arrives in onConnected or
 * onConnectionFailed. A failure may launch a resolution screen or error dialog under RC_SIGN_IN.
 * The host activity must forward that result to onActivityResult, which connects again, and this
 * loop repeats until onConnected runs or a failure is reported. getInstance and destroyInstance
 * manage one shared static instance.
 */
package com.ralvirix.social;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.plus.People;
import com.google.android.gms.plus.Plus;
import com.google.android.gms.plus.model.people.Person;
import com.google.android.gms.plus.model.people.PersonBuffer;

/**
 * Sign-in through GoogleApiClient and the Plus API. mSignInProgress drives error handling:
 * STATE_DEFAULT records and reports failures, STATE_SIGN_IN launches a resolution for each failure, and
 * STATE_IN_PROGRESS means a resolution screen is open, so its intent is not replaced.
 */
public class GooglePlusHelperOld
        implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, ResultCallback<People.LoadPeopleResult> {

    /**
     * One request code serves both the resolution intent and the Play services error dialog, so
     * onActivityResult handles the return from either.
     */
    private static final int RC_SIGN_IN = 0;
    private static final int STATE_DEFAULT = 0;
    private static final int STATE_SIGN_IN = 1;
    private static final int STATE_IN_PROGRESS = 2;
    private Activity mActivity;
    private int mSignInProgress;


    /**
     * Resolution intent of the last failure, stored only while no resolution screen is open; it is
     * null when that failure offered none.
     */
    private PendingIntent mSignInIntent;
    /**
     * Error code stored together with mSignInIntent; createErrorDialog and the non-recoverable
     * check in onConnectionFailed both read it.
     */
    private int mSignInError;

    private GoogleUserCallback mRegisterUserCallback;

    public GoogleApiClient mGoogleApiClient;

    static GooglePlusHelperOld mGooglePlusHelper;

    public GooglePlusHelperOld(Activity activity) {
        mActivity = activity;
        mGoogleApiClient = buildGoogleApiClient();

    }

    public String getGoogleToken() {

        return null;
    }

    public void connectWithGoogle() {
        if (mGoogleApiClient.isConnected()) {
            Log.d("googleplus", "isConnected");
        } else
            Log.d("googleplus", "is not Connected");

        // While a connect is already running the call does nothing, leaving mSignInProgress as it
        // was.
        if (!mGoogleApiClient.isConnecting()) {
            Log.i("googlePlus", "is not connecting");
            // Set before connect so that a failure on this attempt starts a resolution rather than
            // only being reported.
            mSignInProgress = STATE_SIGN_IN;
            mGoogleApiClient.connect();

        }
    }

    public void disconnect() {
        if (mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
    }

    public void signOut() {
        Log.d("googlePlus", "signOut");
        if (mGoogleApiClient.isConnected()) {
            Log.d("googlePlus", "signOut inside");
            Plus.AccountApi.clearDefaultAccount(mGoogleApiClient);
            mGoogleApiClient.disconnect();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == RC_SIGN_IN) {
            Log.d("googleplus", "RC_SIGN_IN");
            // If the error resolution was successful we should continue
            // processing
            // errors otherwise stop
            if (resultCode == Activity.RESULT_OK) {
                mSignInProgress = STATE_SIGN_IN;
            } else {
                mSignInProgress = STATE_DEFAULT;
            }

            // Both outcomes reconnect. After a cancelled resolution the state is STATE_DEFAULT, so
            // a repeated failure is reported to the callback instead of reopening the screen.
            if (!mGoogleApiClient.isConnecting()) {
                // Re-attempt the connection after the resolution.
                mGoogleApiClient.connect();

            } else {
                Log.d("googleplus", "isConnecting");
            }
        }

    }

    public void setOnregisterUserCallback(GoogleUserCallback registerUserCallback) {
        mRegisterUserCallback = registerUserCallback;
    }

    private GoogleApiClient buildGoogleApiClient() {

        // This object is registered for both connection callbacks and failures, so connect
        // attempts report back through onConnected or onConnectionFailed.
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(mActivity).addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(Plus.API, Plus.PlusOptions.builder().build()).addScope(Plus.SCOPE_PLUS_LOGIN);


        return builder.build();
    }

    public static GooglePlusHelperOld getInstance(Activity _activity) {

        if (mGooglePlusHelper == null) {
            Log.i("googlePlus", "new GooglePlusHelperOld");
            mGooglePlusHelper = new GooglePlusHelperOld(_activity);
        }

        return mGooglePlusHelper;
    }

    public static void destroyInstance() {
        mGooglePlusHelper = null;
    }

    /**
     * Successfully connected; reads the current person information.
     */
    @Override
    public void onConnected(Bundle arg0) {
        Log.i("googlePlus", "onConnected");
        Person currentUser = Plus.PeopleApi.getCurrentPerson(mGoogleApiClient);
        // When no person is returned, the attempt ends as a reported failure and the state resets.
        if (currentUser == null) {
            mSignInProgress = STATE_DEFAULT;
            reportFailure("Google profile unavailable");
            return;
        }
        String imageUrl = currentUser.getImage() != null ? currentUser.getImage().getUrl() : null;
        // The email comes from the account name, and imageUrl stays null when the person has no
        // image.
        GoogleUser googleUser = new GoogleUser(currentUser.getId(), currentUser.getDisplayName(), imageUrl, Plus.AccountApi.getAccountName(mGoogleApiClient), currentUser.getAboutMe());
        // Unlike reportFailure, this call has no null check, so the callback must be set before
        // connecting.
        mRegisterUserCallback.onFinishRequest(googleUser);
        // Reset after reporting, so a later failure only records its resolution and reports it
        // unless connectWithGoogle is called again.
        mSignInProgress = STATE_DEFAULT;


    }

    @Override
    public void onConnectionSuspended(int arg0) {
        // Reconnects without touching mSignInProgress, so a failure on the reconnect is handled
        // under whatever state was in force.
        mGoogleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        Log.i("googlePlus", "onConnectionFailed: ConnectionResult.getErrorCode() = " + result.getErrorCode());

        // API_UNAVAILABLE is reported in any state, without storing a resolution.
        if (result.getErrorCode() == ConnectionResult.API_UNAVAILABLE) {
            // An API requested for GoogleApiClient is not available.
            Log.w("googlePlus", "API Unavailable.");
            reportFailure("Google sign-in failed: API unavailable");
        } else if (mSignInProgress != STATE_IN_PROGRESS) {
            // We do not have an intent in progress so we should store the latest
            // error resolution intent.
            mSignInIntent = result.getResolution();
            mSignInError = result.getErrorCode();

            // In STATE_SIGN_IN there are three cases. With an intent, the screen opens and nothing
            // is reported. With no intent but a recoverable code, the Play services dialog is
            // shown and only its cancel reports. With neither, a plain dialog is shown and the
            // check below reports.
            if (mSignInProgress == STATE_SIGN_IN) {
                // A sign in was requested, so keep resolving errors.
                resolveSignInError();
                // This is the case where resolveSignInError could only show a plain AlertDialog,
                // so the attempt ends here.
                if (mSignInIntent == null && !GooglePlayServicesUtil.isUserRecoverableError(mSignInError)) {
                    mSignInProgress = STATE_DEFAULT;
                    reportFailure("Google sign-in failed: " + mSignInError);
                }
            } else {
                // In STATE_DEFAULT the failure is recorded above and reported without opening
                // anything.
                reportFailure("Google sign-in failed: " + mSignInError);
            }
        }

        onSignedOut();
    }

    @Override
    public void onResult(People.LoadPeopleResult peopleData) {

        if (peopleData.getStatus().getStatusCode() == CommonStatusCodes.SUCCESS) {
            PersonBuffer personBuffer = peopleData.getPersonBuffer();

            try {
                int count = personBuffer.getCount();

                for (int i = 0; i < count; i++) {
                    Log.d("googleplus", personBuffer.get(i).getDisplayName());
                }

            } finally {
                // Closing in finally releases the buffer even when reading a person throws.
                personBuffer.close();
            }

        } else {
            Log.e("googlePlus", "Error requesting visible circles: " + peopleData.getStatus());
        }
    }

    /**
     * A helper method to resolve the current ConnectionResult error.
     */
    private void resolveSignInError() {
        if (mSignInIntent != null) {
            // We have an intent which will allow our user to sign in or
            // resolve an error.

            try {
                // Set before launching so that failures arriving while the screen is open are
                // ignored and do not replace mSignInIntent.
                mSignInProgress = STATE_IN_PROGRESS;
                mActivity.startIntentSenderForResult(mSignInIntent.getIntentSender(), RC_SIGN_IN, null, 0, 0, 0);
            } catch (IntentSender.SendIntentException e) {
                Log.i("googlePlus", "Sign in intent could not be sent: " + e.getLocalizedMessage());
                // If the intent can no longer be sent, sign-in starts over so that the next
                // failure supplies a fresh resolution.
                mSignInProgress = STATE_SIGN_IN;
                mGoogleApiClient.connect();
            }
        } else {
            createErrorDialog().show();
        }
    }

    private void onSignedOut() {
    }

    private void reportFailure(String message) {
        // Failures are dropped silently when no callback has been set.
        if (mRegisterUserCallback != null) {
            mRegisterUserCallback.onFailureRequest(message);
        }
    }

    private Dialog createErrorDialog() {
        if (GooglePlayServicesUtil.isUserRecoverableError(mSignInError)) {
            // The Play services dialog also uses RC_SIGN_IN, so its result reconnects through
            // onActivityResult. Cancelling it instead ends the attempt and reports.
            return GooglePlayServicesUtil.getErrorDialog(mSignInError, mActivity, RC_SIGN_IN,
                    new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            Log.e("googlePlus", "Google Play services resolution cancelled");
                            mSignInProgress = STATE_DEFAULT;
                            reportFailure("Google Play services resolution cancelled");
                        }
                    });
        } else {
            // For errors the user cannot recover from, an empty dialog is returned, and
            // onConnectionFailed reports the failure.
            return new AlertDialog.Builder(mActivity).create();
        }
    }

    public interface GoogleUserCallback {
        void onFinishRequest(GoogleUser user);

        void onFailureRequest(String message);
    }

}
