// Stand-in for the Facebook SDK: the "me" request answers the signed-in device account's fields (id, name, first_name, email if granted) on the main looper.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        // Unlike the real SDK, which sends this request to the Graph API, the answer is built here
        // at call time from the device account name, and a null token gives a null object with no
        // error.
        final JSONObject me = accessToken != null ? me() : null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) callback.onCompleted(me, new GraphResponse(me));
        });
    }

    private JSONObject me() {
        String account = accessToken.getAccountName();
        int at = account.indexOf('@');
        String name = at > 0 ? account.substring(0, at) : account;
        String fieldList = parameters.getString("fields");
        // Without "fields" the Graph API answers id and name.
        Set<String> fields = new HashSet<>(Arrays.asList((fieldList != null ? fieldList : "id,name").split(",")));
        JSONObject me = new JSONObject();
        try {
            me.put("id", accessToken.getUserId());
            if (fields.contains("name")) me.put("name", name);
            if (fields.contains("first_name")) me.put("first_name", name);
            if (fields.contains("email") && at > 0 && accessToken.getPermissions().contains("email")) me.put("email", account);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return me;
    }
}
