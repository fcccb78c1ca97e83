/*
 * Wraps one AppSettings so ProviderFactory with any id other than 0 can return it.
 */
package app.di;

import app.settings.AppSettings;

/**
 * Holds the AppSettings instance.
 */
public final class SettingsHolder {

    public final AppSettings settings;

    public SettingsHolder(AppSettings settings) {
        this.settings = settings;
    }
}
