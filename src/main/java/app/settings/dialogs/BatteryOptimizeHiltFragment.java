/*
 * Gives the battery-optimization fragment its injection context. getContext, onAttach and
 * onGetLayoutInflater all hand out context wrappers tied to this fragment, so views and code under
 * it can find the fragment component, which is built on first demand. On attach, the PrefsStore is
 * taken from the app component and written into the subclass's preferences field, so that field is
 * unset until the first onAttach runs. None of the state fields is ever cleared, which is why a
 * second attach must come from the same activity.
 */
package app.settings.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseBindingFragment;

import androidx.viewbinding.ViewBinding;

import fragments.BatteryOptimizeFragmentInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.di.components.FragmentComponentImpl;

import app.prefs.PrefsStore;

/**
 * Lazily builds the dependency component and injects once. injectIfNeeded casts this to
 * BatteryOptimizeFragment, so any other subclass gets a ClassCastException.
 */
public abstract class BatteryOptimizeHiltFragment<B extends ViewBinding> extends BaseBindingFragment<B> implements GeneratedComponentManager {
    /**
     * The wrapper getContext returns; built once from the first context seen and reused for the
     * fragment's life.
     */
    public ContextWrapper componentManager;
    public boolean injected = false;
    /**
     * When true, getContext still builds and returns the wrapper while the fragment has no context
     * of its own.
     */
    public boolean needsContextWorkaround;
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager;
        // On first attach componentManager is null and the check passes. A later attach must pass
        // the activity that findActivity reports for the existing wrapper.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        // Both onAttach forms reach here; the injected flag keeps injection to a single run.
        this.injectIfNeeded();
    }

    @Override
    public final Context getContext() {
        // Before attach this returns null unless needsContextWorkaround is set. Otherwise it
        // returns the one wrapper, created on first use.
        if (super.getContext() == null && !this.needsContextWorkaround) {
            return null;
        }
        this.ensureComponentManager();
        return this.componentManager;
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            Context superContext = super.getContext();
            this.componentManager = FragmentComponentManager.createContextWrapper(superContext, this);
            // Worked out once, from the context seen when the wrapper is first built.
            this.needsContextWorkaround = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentManager();
        this.injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater originalInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a wrapper around the original inflater's
        // context, so they too can reach the fragment's component.
        return originalInflater.cloneInContext(FragmentComponentManager.createContextWrapper(originalInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The field is volatile, so other threads never see a half-built
        // manager.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    public final void injectIfNeeded() {
        if (!this.injected) {
            // The flag is set before the lookup, so a lookup that throws is not retried on the
            // next attach.
            this.injected = true;
            // generatedComponent() is expected to be a FragmentComponentImpl; the PrefsStore is
            // read through its app component's preferenceProvider, not from a fragment-level
            // binding.
            BatteryOptimizeFragmentInjector injector = (BatteryOptimizeFragmentInjector) this.generatedComponent();
            ((BatteryOptimizeFragment) this).preferences = (PrefsStore) ((FragmentComponentImpl) injector).appComponent.preferenceProvider.get();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models can also be built from the Hilt view-model map
        // that ViewModelComponentImpl supplies, with the plain factory used for the rest.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
