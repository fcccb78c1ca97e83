/*
 * Base for MainActivity that supplies its Hilt activity component and injects its repository. The
 * constructor registers a ContextReadyListener. generatedComponent builds one
 * ActivityComponentManager on first use and returns its component. injectIfNeeded casts that
 * component to ActivityComponentImpl and takes CommonRepository from the app component's provider.
 * View models are created through Hilt's activity factory wrapped around the default one.
 */
package app.clock.callbacks;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import base.ContextReadyListener;

import activities.MainActivityInjector;

import app.di.components.ActivityComponentImpl;

import com.prilavex.roseclock.ui.MainActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import home.BaseHomeActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import repository.CommonRepository;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Same once-only component setup as ComponentHostActivity, but without a kind switch. The manager
 * is created lazily under `lock`.
 */
public abstract class ComponentHostHomeActivity extends BaseHomeActivity implements GeneratedComponentManager {
    /**
     * Volatile so that a manager written inside the lock is seen fully built by threads reading it
     * outside the lock.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public ComponentHostHomeActivity() {
        // Registered in the constructor so the listener is in place before the activity's context
        // becomes available.
        addOnContextAvailableListener(new ContextReadyListener(this, 3));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked with a volatile field, so concurrent first calls still share one manager.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /** Sets MainActivity's repository from the app component, once per activity. */
    public final void injectIfNeeded() {
        if (!injected) {
            // The flag is set before the lookup, so if the lookup or a cast throws, later calls do
            // not try again.
            injected = true;
            MainActivityInjector injector = (MainActivityInjector) generatedComponent();
            ((MainActivity) this).commonRepository = (CommonRepository) ((ActivityComponentImpl) injector).appComponent.commonRepositoryProvider.get();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is tried for view models, with the superclass factory passed in as the
        // fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
