/*
 * Lazily creates one Hilt service component manager per instance and, on the first onCreate, uses
 * its component to fill the subclass's commonRepository from the app component's provider, then
 * runs Service.onCreate.
 */
package app.clock.render;

import android.app.Service;

import dagger.hilt.internal.GeneratedComponentManager;

import app.di.components.ServiceComponentImpl;

import com.prilavex.roseclock.service.WidgetAndScreenSaverService;

import repository.CommonRepository;

/**
 * Base service that injects the widget and screen saver service's dependencies when it is created.
 */
public abstract class BaseInjectedService extends Service implements GeneratedComponentManager {
  public final Object componentLock = new Object();
  public volatile dagger.hilt.android.internal.managers.ServiceComponentManager componentManager;
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // The volatile read skips the lock once the manager exists; the second check inside the lock
    // keeps two racing threads from each building one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.ServiceComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final void onCreate() {
      if (!injected) {
          injected = true;
          // This line and the next require the component to be a ServiceComponentImpl and this
          // object a WidgetAndScreenSaverService, otherwise a ClassCastException is thrown.
          WidgetAndScreenSaverServiceInjector component = (WidgetAndScreenSaverServiceInjector) generatedComponent();
          ((WidgetAndScreenSaverService) this).commonRepository = (CommonRepository) ((ServiceComponentImpl) component).appComponent.commonRepositoryProvider.get();
      }
      super.onCreate();
  }
}
