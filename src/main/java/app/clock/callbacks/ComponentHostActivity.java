/*
 * A base activity that wires dependency injection into three screens, with the int `kind` chosen
 * by the subclass selecting which screen's injection runs. The constructor registers a
 * context-available listener. The component manager is built lazily, at most once, through
 * double-checked locking on `lock`; `generatedComponent` then hands out that manager's component.
 * `injectIfNeeded` casts the component to the screen's injector, and for kind 1 it copies a
 * `CommonRepository` into the activity. The `injected` flag stops injection from running more than
 * once per instance, and view models get a factory wrapped by Hilt's `DefaultViewModelFactories`.
 */
package app.clock.callbacks;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.AppCompatActivity;
import base.ContextReadyListener;

import com.prilavex.roseclock.ui.ChangePositionActivity;
import com.prilavex.roseclock.ui.DialBackgroundChangeActivity;
import com.prilavex.roseclock.ui.ScreenSaverActivity;

import activities.ChangePositionActivityInjector;
import activities.ScreenSaverActivityInjector;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.di.components.ActivityComponentImpl;

import dagger.hilt.internal.GeneratedComponentManager;

import repository.CommonRepository;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ComponentHostActivity extends AppCompatActivity implements GeneratedComponentManager {
    /**
     * Written only inside the `lock` block. Being `volatile`, a thread that sees it non-null on
     * the unlocked first check also sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Only `injectIfNeeded` and `registerInjectionListener` branch differently on this value (0,
     * 1, anything else); every other switch returns the same result for each value.
     */
    public final int kind;
    public final Object lock = new Object();
    /**
     * Plain field with no lock, so it is meant to be read and written on the thread that runs the
     * injection.
     */
    public boolean injected = false;

    public ComponentHostActivity(int kind) {
        super();
        // Must be assigned before the listener is registered, because the tag passed to the
        // listener is chosen from `kind`.
        this.kind = kind;
        // All three branches make the same call, so the listener is registered for every kind.
        switch (kind) {
            case 1:
                registerInjectionListener();
                return;
            case 2:
                registerInjectionListener();
                return;
            default:
                registerInjectionListener();
                return;
        }
    }

    /**
     * Same double-checked creation as the default branch of `getComponentManager`: once a manager
     * exists, the unlocked null check returns it without taking the lock.
     */
    private final ActivityComponentManager componentManagerForKind1() {
        if (componentManager == null) {
            synchronized (lock) {
                // The second check under the lock means that when two threads both saw null, only
                // the first creates a manager and the second returns it.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    private final ActivityComponentManager componentManagerForKind2() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Each call builds a new manager for this activity whatever the kind, so it should be reached
     * only through the guarded creation paths, or the activity would hold more than one.
     */
    public final ActivityComponentManager createComponentManager() {
        switch (kind) {
            case 1:
                return new ActivityComponentManager((Activity) this);
            case 2:
                return new ActivityComponentManager((Activity) this);
            default:
                return new ActivityComponentManager((Activity) this);
        }
    }

    public final void injectIfNeeded() {
        switch (kind) {
            case 0:
                // The flag is set before the component is fetched, so a later call returns at once
                // even if this one throws, for example on a failed cast.
                if (!injected) {
                    injected = true;
                    ChangePositionActivityInjector changePositionInjector = (ChangePositionActivityInjector) generatedComponent();
                    ChangePositionActivity activity = (ChangePositionActivity) this;
                    // `getClass()` throws NullPointerException when the injector is null, so it
                    // acts only as a null check; no field is assigned for this screen.
                    changePositionInjector.getClass();
                    return;
                }
                return;
            case 1:
                if (!injected) {
                    injected = true;
                    // Kind 1 is the only branch that writes into the activity: it takes the
                    // repository from the app component's provider and stores it in
                    // `commonRepository`.
                    DialBackgroundChangeActivityInjector dialBackgroundInjector = (DialBackgroundChangeActivityInjector) generatedComponent();
                    ((DialBackgroundChangeActivity) this).commonRepository = (CommonRepository) ((ActivityComponentImpl) dialBackgroundInjector).appComponent.commonRepositoryProvider.get();
                    return;
                }
                return;
            // Kind 2 and every value other than 0 and 1 end here and cast the activity to
            // `ScreenSaverActivity`, which fails for any other subclass.
            default:
                if (!injected) {
                    injected = true;
                    ScreenSaverActivityInjector screenSaverInjector = (ScreenSaverActivityInjector) generatedComponent();
                    ScreenSaverActivity activity = (ScreenSaverActivity) this;
                    screenSaverInjector.getClass();
                    return;
                }
                return;
        }
    }

    @Override
    public final Object generatedComponent() {
        // The manager is created on the first call, through `getComponentManager`.
        switch (kind) {
            case 1:
                return getComponentManager().generatedComponent();
            case 2:
                return getComponentManager().generatedComponent();
            default:
                return getComponentManager().generatedComponent();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one from the superclass and falls back to it for view
        // models that Hilt does not provide.
        switch (kind) {
            case 1:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 2:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            default:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        }
    }

    /**
     * Tag passed to the listener per kind: 0 gives 1, 1 gives 2, and every other value gives 4.
     * ComponentHostHomeActivity uses 3.
     */
    public final void registerInjectionListener() {
        // `addOnContextAvailableListener` adds a listener on each call rather than replacing one,
        // so calling this twice would register two listeners.
        switch (kind) {
            case 0:
                addOnContextAvailableListener(new ContextReadyListener(this, 1));
                return;
            case 1:
                addOnContextAvailableListener(new ContextReadyListener(this, 2));
                return;
            default:
                addOnContextAvailableListener(new ContextReadyListener(this, 4));
                return;
        }
    }

    /**
     * Kinds 1 and 2 go through helpers, and other kinds run the same check inline; every path
     * returns the one manager stored in `componentManager`.
     */
    public final ActivityComponentManager getComponentManager() {
        switch (kind) {
            case 1:
                return componentManagerForKind1();
            case 2:
                return componentManagerForKind2();
            default:
                if (componentManager == null) {
                    synchronized (lock) {
                        if (componentManager == null) {
                            componentManager = createComponentManager();
                        }
                    }
                }
                return componentManager;
        }
    }
}
