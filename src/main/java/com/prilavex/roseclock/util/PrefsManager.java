package com.prilavex.roseclock.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.prilavex.roseclock.AppRoseClock;

/**
 * The older settings screen's preferences, one file keyed by the R.string.prefKey* names. It is
 * kept apart from the clock settings file (PrefsStore) because its values have other meanings
 * (the dial is an index here, a drawable id there), and its reset clears only this file.
 */
public final class PrefsManager {

    private static PrefsManager instance;

    private final SharedPreferences preferences;

    private PrefsManager(Context context) {
        preferences = context.getSharedPreferences("setting_prefs", Context.MODE_PRIVATE);
    }

    public static synchronized PrefsManager getInstance() {
        if (instance == null) {
            instance = new PrefsManager(AppRoseClock.getInstance());
        }
        return instance;
    }

    public int get(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public boolean get(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public String get(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void put(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void put(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void clear() {
        preferences.edit().clear().apply();
    }
}
