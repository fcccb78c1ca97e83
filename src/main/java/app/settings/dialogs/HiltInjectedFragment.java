package app.settings.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.y0_2;

import base.BaseBindingFragment;

import bindings.ActivityMainBinding;

import components.ComponentManaged;

import di.FragmentComponentImpl;

import store.PrefsStore;

import support.ReceiverFactory;

/**
 * Lazily builds the dependency component and injects once. injectIfNeeded casts this to
 * BatteryOptimizeFragment, so any other subclass gets a ClassCastException.
 */
public abstract class HiltInjectedFragment<B extends ActivityMainBinding> extends BaseBindingFragment<B> implements ComponentManaged {
    public dagger.hilt.android.internal.managers.l_2 componentManager;
    public boolean injected = false;
    public boolean needsContextWorkaround;
    public volatile dagger.hilt.android.internal.managers.i_2 generatedComponentManager;
    public final Object componentLock = new Object();

    @Override
    public final void C(Activity activity) {
        H = true;
        dagger.hilt.android.internal.managers.l_2 contextWrapper = this.componentManager;
        // On first attach componentManager is null and the check passes. A later attach must pass
        // the activity that i_2.b reports for the existing wrapper.
        ReceiverFactory.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.i_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        // C and D both reach here; the injected flag keeps injection to a single run.
        this.injectIfNeeded();
    }

    @Override
    public final Context p() {
        // Before attach this returns null unless needsContextWorkaround is set. Otherwise it
        // returns the one wrapper, created on first use.
        if (super.p() == null && !this.needsContextWorkaround) {
            return null;
        }
        this.ensureComponentManager();
        return this.componentManager;
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            Context superContext = super.p();
            this.componentManager = new dagger.hilt.android.internal.managers.l_2(superContext, this);
            // Worked out once, from the context seen when the wrapper is first built.
            this.needsContextWorkaround = ReceiverFactory.isContextFixDisabled(super.p());
        }
    }

    @Override
    public final void D(Context context) {
        super.D(context);
        this.ensureComponentManager();
        this.injectIfNeeded();
    }

    @Override
    public final LayoutInflater J(Bundle savedInstanceState) {
        LayoutInflater originalInflater = super.J(savedInstanceState);
        return originalInflater.cloneInContext(new dagger.hilt.android.internal.managers.l_2(originalInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The field is volatile, so other threads never see a half-built
        // manager.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new dagger.hilt.android.internal.managers.i_2(this);
                }
            }
        }
        return this.generatedComponentManager.c();
    }

    public final void injectIfNeeded() {
        if (!this.injected) {
            // The flag is set before the lookup, so a lookup that throws is not retried on the
            // next attach.
            this.injected = true;
            BatteryOptimizeFragmentInjector injector = (BatteryOptimizeFragmentInjector) this.generatedComponent();
            ((BatteryOptimizeFragment) this).preferences = (PrefsStore) ((FragmentComponentImpl) injector).singletonComponent.preferenceProvider.get();
        }
    }

    @Override
    public final y0_2 e() {
        return ReceiverFactory.viewModelFactory(this, super.e());
    }
}
