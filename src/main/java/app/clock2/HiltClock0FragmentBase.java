/*
 * Gives a fragment a lazily built FragmentComponentManager, a context wrapped around this
 * fragment, and inflaters cloned with such a wrapper. Both onAttach overloads build contextWrapper
 * through initContextWrapper and then run a one-time type check of the component and this
 * fragment. getContext hands out the wrapper instead of the plain context, and the default
 * ViewModel factory is routed through Hilt's fragment factory.
 */
package app.clock2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import home.BindingFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import clockfragments.Clock0FragmentInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

/**
 * Fragment base that builds its component lazily and wraps its context and inflater in
 * FragmentContextWrapper instances bound to this fragment. The injected flag makes the injection
 * block run once across both onAttach overloads.
 */
public abstract class HiltClock0FragmentBase<B extends ViewBinding> extends BindingFragment<B> implements GeneratedComponentManager {
    /**
     * Built once by initContextWrapper; getContext returns it, and a later onAttach(Activity)
     * checks its activity.
     */
    public ContextWrapper contextWrapper;
    /**
     * When true, getContext keeps returning the wrapper even after the base context is gone.
     */
    public boolean hasHiltContext;
    /**
     * Created on first use by generatedComponent and reused afterwards.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Monitor for creating componentManager in generatedComponent.
     */
    public final Object componentLock = new Object();
    /**
     * Set by whichever onAttach runs first and not cleared in this class.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before initContextWrapper, so the check sees only a wrapper left from an earlier
        // attach.
        ContextWrapper wrapper = this.contextWrapper;
        // Passes on the first call, when no wrapper exists yet, or when findActivity of the
        // existing wrapper is this same activity by identity. Otherwise it fails with the message shown.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // This guard is shared with onAttach(Context), so whichever runs first does the injection and
        // the other skips it.
        if (!this.injected) {
            this.injected = true;
            // Both casts need this object to be a Clock0Fragment and the component to be a
            // Clock0FragmentInjector. Otherwise ClassCastException is thrown.
            Clock0FragmentInjector injector = (Clock0FragmentInjector) generatedComponent();
            Clock0Fragment fragment = (Clock0Fragment) this;
            // fails when the component is missing
            injector.getClass();
        }
    }

    /**
     * Unlike the Activity overload, this one builds the wrapper without a same-activity check.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            Clock0FragmentInjector injector = (Clock0FragmentInjector) generatedComponent();
            Clock0Fragment fragment = (Clock0Fragment) this;
            // fails when the component is missing
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // cloneInContext gives a new inflater, so the one from the superclass keeps its own
        // context.
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone gets a new wrapper on every call, unlike contextWrapper, which is created once.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContextWrapper() {
        // Created once. Later calls keep the first wrapper and the first hasHiltContext value even
        // if super.getContext() changes.
        if (this.contextWrapper == null) {
            // super.getContext() avoids this class's getContext, which would call
            // initContextWrapper again before the wrapper is set.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked creation. componentManager is volatile, so a thread that reads it as
        // non-null sees a fully built FragmentComponentManager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Each call delegates to the one manager for the component object.
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and hasHiltContext is false. Otherwise
        // it returns the wrapper, creating it if needed.
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory in Hilt's fragment factory, so ViewModels obtained without
        // an explicit factory go through it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
