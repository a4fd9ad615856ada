package com.ralvirix.core.repository;

import android.content.Context;

import com.google.gson.Gson;
import com.ralvirix.core.Iamat;
import com.ralvirix.core.IamatServerApi;
import com.ralvirix.core.RequiredSocialLogin;
import com.ralvirix.core.Utilities;
import com.ralvirix.core.models.Atcode;

import java.util.HashMap;
import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * One instance per atcode name. Holds the atcode's version on the server (from the metadata), its
 * social-login requirement, and the atcode itself in memory and as JSON under key "atcode" in the
 * preferences file named after the atcode.
 */
public class AtcodeRepository {

    private static final String KEY_ATCODE = "atcode";
    private static final Map<String, AtcodeRepository> instances = new HashMap<>();

    private final String atcodeName;
    private long serverVersion;
    private RequiredSocialLogin requiredSocialLogin;
    private Atcode atcode;

    public static synchronized AtcodeRepository getInstance(String atcodeName) {
        AtcodeRepository repository = instances.get(atcodeName);
        if (repository == null) {
            repository = new AtcodeRepository(atcodeName);
            instances.put(atcodeName, repository);
        }
        return repository;
    }

    private AtcodeRepository(String atcodeName) {
        this.atcodeName = atcodeName;
    }

    public void setServerVersion(long serverVersion) {
        this.serverVersion = serverVersion;
    }

    /** 0 until a metadata answer gave the version. */
    public long getServerVersion() {
        return serverVersion;
    }

    public void setRequiredSocialLogin(RequiredSocialLogin requiredSocialLogin) {
        this.requiredSocialLogin = requiredSocialLogin;
    }

    public RequiredSocialLogin getRequiredSocialLogin(String atcode) {
        return requiredSocialLogin;
    }

    /** The stored atcode, or null when it was never loaded. */
    public Atcode fromCache(Context context) {
        if (atcode == null) {
            String json = Utilities.loadStringFromSharedPrefs(context, atcodeName, KEY_ATCODE);
            if (json != null && !json.isEmpty()) {
                atcode = new Gson().fromJson(json, Atcode.class);
            }
        }
        return atcode;
    }

    /** Loads the atcode from the server, stores it, then hands it to the callback. */
    public void update(final Context context, final Iamat.AtcodeCallback callback) {
        IamatServerApi.getInstance().service.getAtcode(atcodeName, new Callback<Atcode>() {
            @Override
            public void success(Atcode result, Response response) {
                atcode = result;
                Utilities.saveStringToSharedPrefs(context, atcodeName, KEY_ATCODE, new Gson().toJson(result));
                if (callback != null)
                    callback.OnGetAtcodeSuccess(result);
            }

            @Override
            public void failure(RetrofitError error) {
                if (callback != null)
                    callback.OnError(error);
            }
        });
    }
}
