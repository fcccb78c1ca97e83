/*
 * Returns the Application from an ApplicationHolder when id is 0, and otherwise the AppSettings
 * from a SettingsHolder, passing each value to NullChecks first.
 */
package app.di;

import android.app.Application;

import app.inject.InstanceProvider;
import app.settings.AppSettings;
import app.util.NullChecks;

/**
 * Provides the held Application (id 0) or the held AppSettings (any other id).
 */
public final class ProviderFactory implements InstanceProvider {
  public final int id;
  /**
   * Must be an ApplicationHolder for id 0 and a SettingsHolder for any other id, or the cast in
   * get throws ClassCastException.
   */
  public final Object module;

  @Override
  public final Object get() {
    switch (id) {
      case 0: {
        Application application = ((ApplicationHolder) module).application;
        NullChecks.checkNotNull(application, "Cannot return null from a non-@Nullable @Provides method");
        return application;
      }
      default: {
        AppSettings settings = ((SettingsHolder) module).settings;
        NullChecks.checkNotNull(settings, "Cannot return null from a non-@Nullable @Provides method");
        return settings;
      }
    }
  }

  public ProviderFactory(Object module, int id) {
    this.id = id;
    this.module = module;
  }
}
