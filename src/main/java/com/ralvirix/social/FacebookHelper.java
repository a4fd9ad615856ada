/*
 * Signs a user in through Facebook using static state shared by all callers. initializeFacebook
 * must run before registerWithFacebook so the LoginManager has a callback and a CallbackManager.
 * The activity must pass its onActivityResult through, since only then does the SDK report the
 * login. Success is reported in two steps, the login and then an asynchronous profile request, so
 * onFinishRequest arrives later than the login itself.
 */
package com.ralvirix.social;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import org.json.JSONObject;

import java.util.Arrays;

/**
 * Facebook sign-in: initializeFacebook installs the callback, registerWithFacebook opens the login
 * with the read permissions of R.array.facebook_read_permissions, and the activity forwards its
 * results to onActivityResult. A successful login then reads the user's profile (/me) and hands it,
 * with the access token, to the callback.
 */
public class FacebookHelper {

    /**
     * Fields asked of /me. Any the user did not grant or has not set are absent from the answer
     * and become null below.
     */
    private static final String PROFILE_FIELDS = "id,first_name,last_name,middle_name,email,gender,birthday";

    /**
     * Replaced by each initializeFacebook call, so results forwarded afterwards reach the latest
     * callback.
     */
    private static CallbackManager callbackManager;

    public interface FacebookUserCallback {
        void onFinishRequest(FacebookUser user);

        void onFailureRequest(FacebookException exception);

        void onCancel();
    }

    private FacebookHelper() {
    }

    public static void initializeFacebook(Activity activity, final FacebookUserCallback callback) {
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // The login alone does not reach the caller; the token is first used to fetch the
                // profile.
                requestProfile(loginResult.getAccessToken(), callback);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onError(FacebookException exception) {
                callback.onFailureRequest(exception);
            }
        });
    }

    public static void registerWithFacebook(Activity activity) {
        LoginManager.getInstance().logInWithReadPermissions(activity,
                Arrays.asList(activity.getResources().getStringArray(R.array.facebook_read_permissions)));
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results arriving before initializeFacebook are dropped.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    private static void requestProfile(final AccessToken accessToken, final FacebookUserCallback callback) {
        GraphRequest request = GraphRequest.newMeRequest(accessToken, new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject me, GraphResponse response) {
                // A failed Graph request gives no object. The caller gets a generic
                // FacebookException, and the response's own error is not passed on.
                if (me == null) {
                    callback.onFailureRequest(new FacebookException("profile request failed"));
                    return;
                }
                FacebookUser user = new FacebookUser();
                // optString with a null fallback keeps missing fields null instead of the empty
                // string.
                user.id = me.optString("id", null);
                user.first_name = me.optString("first_name", null);
                user.last_name = me.optString("last_name", null);
                user.middle_name = me.optString("middle_name", null);
                user.email = me.optString("email", null);
                user.gender = me.optString("gender", null);
                user.birthday = me.optString("birthday", null);
                // The token comes from the login result, not from the profile answer.
                user.sessionToken = accessToken.getToken();
                callback.onFinishRequest(user);
            }
        });
        Bundle parameters = new Bundle();
        parameters.putString("fields", PROFILE_FIELDS);
        request.setParameters(parameters);
        request.executeAsync();
    }
}
