/*
 * A single shared accessor for the clock settings file. Reads go straight to the SharedPreferences
 * held by the component's PrefsStore. Each write or clear is applied, then ClockSettings is
 * reloaded and a SettingsChangedEvent is posted on the default EventBus. Every call reaches the
 * component through AppRoseClock.getInstance, so it works only after the application's onCreate
 * has run.
 */
package com.prilavex.roseclock.util;

import android.content.SharedPreferences;

import app.clock.ClockSettings;
import app.di.components.AppComponent;
import app.prefs.PrefsStore;

import com.prilavex.roseclock.AppRoseClock;

import org.greenrobot.eventbus.EventBus;
import events.SettingsChangedEvent;

/**
 * The older settings screen's preferences, kept in the app's clock settings file (PrefsStore)
 * under the R.string.prefKey* names, each the PrefsStore key of the same setting. After each
 * write, and after the reset's clear, the app's ClockSettings loads the file again and the clocks
 * are told, as the settings dialog does.
 */
public final class PrefsManager {

    private static PrefsManager instance;

    private PrefsManager() {
    }

    /**
     * Synchronized so that two threads calling this for the first time cannot create two
     * instances.
     */
    public static synchronized PrefsManager getInstance() {
        if (instance == null) {
            instance = new PrefsManager();
        }
        return instance;
    }

    private static AppComponent component() {
        // If the application has not run onCreate yet, getInstance returns null and this throws
        // NullPointerException.
        return (AppComponent) AppRoseClock.getInstance().generatedComponent();
    }

    private static SharedPreferences preferences() {
        return ((PrefsStore) component().preferenceProvider.get()).sharedPreferences;
    }

    private static void notifySettingsChanged() {
        ((ClockSettings) component().nConfigProvider.get()).loadSettings();
        // The event is posted only after the reload, so subscribers that read ClockSettings see
        // the new values.
        EventBus.getDefault().post(SettingsChangedEvent.INSTANCE);
    }

    public int get(String key, int defaultValue) {
        // A key stored under a different type makes getInt throw ClassCastException; an absent key
        // returns defaultValue.
        return preferences().getInt(key, defaultValue);
    }

    public boolean get(String key, boolean defaultValue) {
        return preferences().getBoolean(key, defaultValue);
    }

    public String get(String key, String defaultValue) {
        return preferences().getString(key, defaultValue);
    }

    public void put(String key, int value) {
        // apply updates the in-memory map at once and writes to disk later, so the reload that
        // follows already reads the new value.
        preferences().edit().putInt(key, value).apply();
        notifySettingsChanged();
    }

    public void put(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
        notifySettingsChanged();
    }

    public void put(String key, String value) {
        preferences().edit().putString(key, value).apply();
        notifySettingsChanged();
    }

    public void clear() {
        // After the clear, every get returns its caller's default until keys are written again.
        preferences().edit().clear().apply();
        notifySettingsChanged();
    }
}
