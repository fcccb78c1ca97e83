/*
 * Base for the clock wallpaper services: a variant number fixed in the constructor picks which
 * concrete clock service this object is cast to when its repository is injected. The Hilt
 * component manager is created lazily, once per instance, behind double-checked locking on a
 * volatile field, and generatedComponent hands out that manager's component. onCreate injects
 * first and only then lets WallpaperService run its own onCreate, so commonRepository is in place
 * before the service goes on. The injected flag limits the repository lookup to a single run per
 * instance.
 */
package app.clock.render;

import android.service.wallpaper.WallpaperService;

import dagger.hilt.internal.GeneratedComponentManager;

import app.di.components.ServiceComponentImpl;

import com.prilavex.roseclock.service.Clock0Service;
import com.prilavex.roseclock.service.Clock10Service;
import com.prilavex.roseclock.service.Clock11Service;
import com.prilavex.roseclock.service.Clock1Service;
import com.prilavex.roseclock.service.Clock2DigitalService;
import com.prilavex.roseclock.service.Clock3Service;
import com.prilavex.roseclock.service.Clock4Service;
import com.prilavex.roseclock.service.Clock5Service;
import com.prilavex.roseclock.service.Clock6Service;
import com.prilavex.roseclock.service.Clock7Service;
import com.prilavex.roseclock.service.Clock8MinimalService;
import com.prilavex.roseclock.service.Clock9RomanService;

import repository.CommonRepository;

import services.Clock0ServiceInjector;
import services.Clock10ServiceInjector;
import services.Clock11ServiceInjector;
import services.Clock1ServiceInjector;
import services.Clock2DigitalServiceInjector;
import services.Clock3ServiceInjector;
import services.Clock4ServiceInjector;
import services.Clock5ServiceInjector;
import services.Clock6ServiceInjector;
import services.Clock7ServiceInjector;
import services.Clock8MinimalServiceInjector;
import services.Clock9RomanServiceInjector;

/**
 * Each subclass passes its variant to the constructor, and the number has to match the subclass,
 * because injectService casts this to the class the variant names and a mismatch throws
 * ClassCastException.
 */
public abstract class HiltWallpaperService extends WallpaperService implements GeneratedComponentManager {
    // Selects which clock service subclass this instance is and therefore what gets injected.
    public final int variant;
    /**
     * Monitor for creating componentManager in every getter below; nothing else in this class
     * locks on it.
     */
    public final Object lock;
    /**
     * Volatile so the unlocked null check in the getters sees a fully built manager published by
     * another thread; it stays null until the first getter call.
     */
    public volatile dagger.hilt.android.internal.managers.ServiceComponentManager componentManager;
    /**
     * Set by injectService before the lookup; once it is true, later calls to injectService do
     * nothing, so the repository is fetched at most once per instance.
     */
    public boolean injected;

    /**
     * variant stays fixed for the life of the object, and the lock is made here so it exists
     * before any getter can be reached.
     */
    public HiltWallpaperService(int variant) {
        super();
        this.variant = variant;
        this.lock = new Object();
        this.injected = false;
    }

    /**
     * Each of the eleven getters runs the same double-checked creation on the shared
     * componentManager field, so whichever runs first builds the manager and every later call
     * returns that same object.
     */
    private final dagger.hilt.android.internal.managers.ServiceComponentManager getComponentManagerVariant1() {
        if (componentManager == null) {
            // Inside the lock the field is read again, because another thread may have built the
            // manager between the first check and taking the lock.
            synchronized (lock) { if (componentManager == null) componentManager = createComponentManager(); }
        }
        return componentManager;
    }

    private final dagger.hilt.android.internal.managers.ServiceComponentManager getComponentManagerVariant2() {
        if (componentManager == null) {
            synchronized (lock) { if (componentManager == null) componentManager = createComponentManager(); }
        }
        return componentManager;
    }

    private final dagger.hilt.android.internal.managers.ServiceComponentManager getComponentManagerVariant3() {
        if (componentManager == null) {
            synchronized (lock) { if (componentManager == null) componentManager = createComponentManager(); }
        }
        return componentManager;
    }

    private final dagger.hilt.android.internal.managers.ServiceComponentManager getComponentManagerVariant4() {
        if (componentManager == null) {
            synchronized (lock) { if (componentManager == null) componentManager = createComponentManager(); }
        }
        return componentManager;
    }

    private final dagger.hilt.android.internal.managers.ServiceComponentManager getComponentManagerVariant5() {
        if (componentManager == null) {
            synchronized (lock) { if (componentManager == null) componentManager = createComponentManager(); }
        }
        return componentManager;
    }

    private final dagger.hilt.android.internal.managers.ServiceComponentManager getComponentManagerVariant6() {
        if (componentManager == null) {
            synchronized (lock) { if (componentManager == null) componentManager = createComponentManager(); }
        }
        return componentManager;
    }

    private final dagger.hilt.android.internal.managers.ServiceComponentManager getComponentManagerVariant7() {
        if (componentManager == null) {
            synchronized (lock) { if (componentManager == null) componentManager = createComponentManager(); }
        }
        return componentManager;
    }

    private final dagger.hilt.android.internal.managers.ServiceComponentManager getComponentManagerVariant8() {
        if (componentManager == null) {
            synchronized (lock) { if (componentManager == null) componentManager = createComponentManager(); }
        }
        return componentManager;
    }

    private final dagger.hilt.android.internal.managers.ServiceComponentManager getComponentManagerVariant9() {
        if (componentManager == null) {
            synchronized (lock) { if (componentManager == null) componentManager = createComponentManager(); }
        }
        return componentManager;
    }

    private final dagger.hilt.android.internal.managers.ServiceComponentManager getComponentManagerVariant10() {
        if (componentManager == null) {
            synchronized (lock) { if (componentManager == null) componentManager = createComponentManager(); }
        }
        return componentManager;
    }

    private final dagger.hilt.android.internal.managers.ServiceComponentManager getComponentManagerVariant11() {
        if (componentManager == null) {
            synchronized (lock) { if (componentManager == null) componentManager = createComponentManager(); }
        }
        return componentManager;
    }

    /**
     * Dispatches on variant, but every branch ends at the same field, so for any variant, e.g. 3
     * or 42, the result is this instance's single manager; the default branch inlines the same
     * locking for values outside 1 to 11.
     */
    public final dagger.hilt.android.internal.managers.ServiceComponentManager getComponentManager() {
        switch (variant) {
            case 1:
                return getComponentManagerVariant1();
            case 2:
                return getComponentManagerVariant2();
            case 3:
                return getComponentManagerVariant3();
            case 4:
                return getComponentManagerVariant4();
            case 5:
                return getComponentManagerVariant5();
            case 6:
                return getComponentManagerVariant6();
            case 7:
                return getComponentManagerVariant7();
            case 8:
                return getComponentManagerVariant8();
            case 9:
                return getComponentManagerVariant9();
            case 10:
                return getComponentManagerVariant10();
            case 11:
                return getComponentManagerVariant11();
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

    /**
     * Every case asks getComponentManager for the manager and returns its component, so if nothing
     * has created the manager yet, the first call here is what creates it.
     */
    @Override
    public final Object generatedComponent() {
        switch (variant) {
            case 1: return getComponentManager().generatedComponent();
            case 2: return getComponentManager().generatedComponent();
            case 3: return getComponentManager().generatedComponent();
            case 4: return getComponentManager().generatedComponent();
            case 5: return getComponentManager().generatedComponent();
            case 6: return getComponentManager().generatedComponent();
            case 7: return getComponentManager().generatedComponent();
            case 8: return getComponentManager().generatedComponent();
            case 9: return getComponentManager().generatedComponent();
            case 10: return getComponentManager().generatedComponent();
            case 11: return getComponentManager().generatedComponent();
            default: return getComponentManager().generatedComponent();
        }
    }

    /**
     * Builds a fresh ServiceComponentManager bound to this service for every variant; it stores
     * nothing itself, and only the getters assign the result to componentManager.
     */
    public final dagger.hilt.android.internal.managers.ServiceComponentManager createComponentManager() {
        switch (variant) {
            case 1: return new dagger.hilt.android.internal.managers.ServiceComponentManager(this);
            case 2: return new dagger.hilt.android.internal.managers.ServiceComponentManager(this);
            case 3: return new dagger.hilt.android.internal.managers.ServiceComponentManager(this);
            case 4: return new dagger.hilt.android.internal.managers.ServiceComponentManager(this);
            case 5: return new dagger.hilt.android.internal.managers.ServiceComponentManager(this);
            case 6: return new dagger.hilt.android.internal.managers.ServiceComponentManager(this);
            case 7: return new dagger.hilt.android.internal.managers.ServiceComponentManager(this);
            case 8: return new dagger.hilt.android.internal.managers.ServiceComponentManager(this);
            case 9: return new dagger.hilt.android.internal.managers.ServiceComponentManager(this);
            case 10: return new dagger.hilt.android.internal.managers.ServiceComponentManager(this);
            case 11: return new dagger.hilt.android.internal.managers.ServiceComponentManager(this);
            default: return new dagger.hilt.android.internal.managers.ServiceComponentManager(this);
        }
    }

    // Injects the repository into the concrete clock service once.
    public final void injectService() {
        // Variant to class: 0 Clock0Service, 1 Clock10Service, 2 Clock11Service, 3 Clock1Service,
        // 4 Clock2DigitalService, 5 Clock3Service, 6 Clock4Service, 7 Clock5Service, 8
        // Clock6Service, 9 Clock7Service, 10 Clock8MinimalService; the default, written before
        // case 0, still takes only unlisted values, so 11 or any other number goes to
        // Clock9RomanService.
        switch (variant) {
            case 1:
                // The flag is set before the component lookup, so if a cast below throws, a later
                // call still finds it true and does not try again.
                if (!injected) {
                    injected = true;
                    // generatedComponent creates the component manager on first use, so if
                    // onCreate is the first caller, this is where that manager comes into being.
                    Clock10ServiceInjector component = (Clock10ServiceInjector) generatedComponent();
                    // Casting this, not the component, ties variant 1 to Clock10Service; any other
                    // class built with variant 1 fails at this cast.
                    Clock10Service service = (Clock10Service) this;
                    // The repository comes from the app component's provider, reached through the
                    // component cast to ServiceComponentImpl. That cast has to succeed for every
                    // variant.
                    service.commonRepository = (CommonRepository) ((ServiceComponentImpl) component).appComponent.commonRepositoryProvider.get();
                }
                break;
            case 2:
                if (!injected) {
                    injected = true;
                    // Variant numbers do not follow the class names: 2 maps to Clock11Service,
                    // just as 1 maps to Clock10Service and 3 to Clock1Service.
                    Clock11ServiceInjector component = (Clock11ServiceInjector) generatedComponent();
                    Clock11Service service = (Clock11Service) this;
                    service.commonRepository = (CommonRepository) ((ServiceComponentImpl) component).appComponent.commonRepositoryProvider.get();
                }
                break;
            case 3:
                if (!injected) {
                    injected = true;
                    // Example: a Clock1Service built with variant 3 reaches this branch, casts
                    // itself to Clock1Service and takes its repository from the same app-wide
                    // provider that every other branch uses.
                    Clock1ServiceInjector component = (Clock1ServiceInjector) generatedComponent();
                    Clock1Service service = (Clock1Service) this;
                    service.commonRepository = (CommonRepository) ((ServiceComponentImpl) component).appComponent.commonRepositoryProvider.get();
                }
                break;
            case 4:
                if (!injected) {
                    injected = true;
                    Clock2DigitalServiceInjector component = (Clock2DigitalServiceInjector) generatedComponent();
                    Clock2DigitalService service = (Clock2DigitalService) this;
                    service.commonRepository = (CommonRepository) ((ServiceComponentImpl) component).appComponent.commonRepositoryProvider.get();
                }
                break;
            case 5:
                if (!injected) {
                    injected = true;
                    Clock3ServiceInjector component = (Clock3ServiceInjector) generatedComponent();
                    Clock3Service service = (Clock3Service) this;
                    service.commonRepository = (CommonRepository) ((ServiceComponentImpl) component).appComponent.commonRepositoryProvider.get();
                }
                break;
            case 6:
                if (!injected) {
                    injected = true;
                    Clock4ServiceInjector component = (Clock4ServiceInjector) generatedComponent();
                    Clock4Service service = (Clock4Service) this;
                    service.commonRepository = (CommonRepository) ((ServiceComponentImpl) component).appComponent.commonRepositoryProvider.get();
                }
                break;
            case 7:
                if (!injected) {
                    injected = true;
                    Clock5ServiceInjector component = (Clock5ServiceInjector) generatedComponent();
                    Clock5Service service = (Clock5Service) this;
                    service.commonRepository = (CommonRepository) ((ServiceComponentImpl) component).appComponent.commonRepositoryProvider.get();
                }
                break;
            case 8:
                if (!injected) {
                    injected = true;
                    Clock6ServiceInjector component = (Clock6ServiceInjector) generatedComponent();
                    Clock6Service service = (Clock6Service) this;
                    service.commonRepository = (CommonRepository) ((ServiceComponentImpl) component).appComponent.commonRepositoryProvider.get();
                }
                break;
            case 9:
                if (!injected) {
                    injected = true;
                    Clock7ServiceInjector component = (Clock7ServiceInjector) generatedComponent();
                    Clock7Service service = (Clock7Service) this;
                    service.commonRepository = (CommonRepository) ((ServiceComponentImpl) component).appComponent.commonRepositoryProvider.get();
                }
                break;
            case 10:
                if (!injected) {
                    injected = true;
                    Clock8MinimalServiceInjector component = (Clock8MinimalServiceInjector) generatedComponent();
                    Clock8MinimalService service = (Clock8MinimalService) this;
                    service.commonRepository = (CommonRepository) ((ServiceComponentImpl) component).appComponent.commonRepositoryProvider.get();
                }
                break;
            // Reached for 11 and for any value not listed, negatives included, so the object must
            // then be a Clock9RomanService.
            default:
                if (!injected) {
                    injected = true;
                    Clock9RomanServiceInjector component = (Clock9RomanServiceInjector) generatedComponent();
                    Clock9RomanService service = (Clock9RomanService) this;
                    service.commonRepository = (CommonRepository) ((ServiceComponentImpl) component).appComponent.commonRepositoryProvider.get();
                }
                break;
            // Case order does not matter to a switch, so variant 0 lands here even though the
            // default is written above it.
            case 0:
                if (!injected) {
                    injected = true;
                    Clock0ServiceInjector component = (Clock0ServiceInjector) generatedComponent();
                    Clock0Service service = (Clock0Service) this;
                    service.commonRepository = (CommonRepository) ((ServiceComponentImpl) component).appComponent.commonRepositoryProvider.get();
                }
                break;
        }
    }

    /**
     * Each subclass holds its injected repository; the wallpaper's double-tap action reads the
     * speaker from it.
     */
    public abstract CommonRepository getCommonRepository();

    // How many of this service's engines are created and not yet destroyed. The engines put the
    // service on the event bus; the last one destroyed takes it off.
    public int liveEngines;

    /**
     * Declared final, so no subclass can override it and skip the injection.
     */
    @Override
    public final void onCreate() {
        // Injection comes first so that the repository field is already set while super.onCreate
        // and every later callback run.
        injectService();
        super.onCreate();
    }
}
