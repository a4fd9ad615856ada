package com.ralvirix.mitelefe;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores plain strings in SharedPreferences: the section names the preferences file and the id
 * is the key inside it. A missing key reads as "".
 */
public class SimpleCacheController implements com.ralvirix.useCases.ISimpleCacheController,
        com.ralvirix.schedule.api.repository.ISimpleCacheController {

    private final Context context;

    public SimpleCacheController(Context context) {
        this.context = context;
    }

    @Override
    public String read(String section, String id) {
        return prefs(section).getString(id, "");
    }

    @Override
    public void save(String section, String id, String value) {
        prefs(section).edit().putString(id, value).apply();
    }

    @Override
    public void clear(String section, String id) {
        prefs(section).edit().remove(id).apply();
    }

    private SharedPreferences prefs(String section) {
        return context.getSharedPreferences(section, Context.MODE_PRIVATE);
    }
}
