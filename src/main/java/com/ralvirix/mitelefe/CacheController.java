/*
 * Stores objects as JSON strings in SharedPreferences, where endpoint names the preference file
 * and id is the key. Gson turns values into text on save and back on read. The read methods fall
 * back to a default when nothing is stored.
 */
package com.ralvirix.mitelefe;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ralvirix.useCases.ICacheController;

import java.lang.reflect.Constructor;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CacheController<T> implements ICacheController<T> {
    private final Context context;

    public CacheController(Context context) {
        this.context = context;
    }

    @Override
    public T read(String endpoint, String id,Class<T> clase) {
        SharedPreferences ordenPreferences = context.getSharedPreferences(endpoint, Context.MODE_PRIVATE);
        String json = ordenPreferences.getString(id, null);
        T getObject = null;
        if (json != null && json.length() > 0) {
            Gson gson = new Gson();
            getObject = gson.fromJson(json, clase);
        }
        if (getObject == null) {
            Constructor<T> ctor = null;
            try {
                ctor = clase.getConstructor();
                getObject = ctor.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return getObject;
    }

    @Override
    public List<T> read(String endpoint, String id, Type listType) {
        SharedPreferences ordenPreferences = context.getSharedPreferences(endpoint, Context.MODE_PRIVATE);
        String json = ordenPreferences.getString(id, null);
        List<T> getObject = null;
        if (json != null && json.length() > 0) {
            Gson gson = new Gson();
            getObject = gson.fromJson(json, listType);
        }
        if (getObject == null) {
            getObject = new ArrayList<T>();
        }
        return getObject;
    }

    @Override
    public void save(String endpoint, String id, T saveObject) {
        Gson serialize = new Gson();
        String json = serialize.toJson(saveObject);
        SharedPreferences ordenPreferences = context.getSharedPreferences(endpoint, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = ordenPreferences.edit();
        editor.putString(id, json);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a read right after sees the new value.
        editor.apply();
    }

    @Override
    public void save(String endpoint, String id, List<T> saveObject) {
        Gson serialize = new Gson();
        String json = serialize.toJson(saveObject);
        SharedPreferences ordenPreferences = context.getSharedPreferences(endpoint, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = ordenPreferences.edit();
        editor.putString(id, json);
        editor.apply();
    }

    @Override
    public void clear(String endpoint, String id) {
        SharedPreferences ordenPreferences = context.getSharedPreferences(endpoint, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = ordenPreferences.edit();
        editor.remove(id);
        editor.apply();
    }
}
