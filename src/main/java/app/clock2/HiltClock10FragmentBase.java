/*
 * Supplies a fragment with a Hilt component manager created on first use, a context wrapper bound
 * to this fragment, and inflaters cloned with a fresh wrapper. Either onAttach overload builds
 * contextWrapper from the base context and then runs a one-time type check of the component and
 * this fragment, guarded by injected. getContext returns the wrapper in place of the plain
 * context, and default ViewModel creation goes through Hilt's fragment factory.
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

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

/**
 * Same structure as HiltClock0FragmentBase, but it injects as Clock10Fragment through
 * clockfragments.Clock10FragmentInjector. The injected flag makes injection run once across both
 * onAttach overloads.
 */
public abstract class HiltClock10FragmentBase<B extends ViewBinding> extends BindingFragment<B> implements GeneratedComponentManager {
    /**
     * Made once by initContextWrapper; returned by getContext and checked against the activity on
     * a repeated onAttach(Activity).
     */
    public ContextWrapper contextWrapper;
    /**
     * Lets getContext return the wrapper after the base context has become null.
     */
    public boolean hasHiltContext;
    /**
     * Stays null until generatedComponent first runs.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards the one-time creation of componentManager.
     */
    public final Object componentLock = new Object();
    /**
     * Raised by the first onAttach of either kind; nothing in this class resets it.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Taken before initContextWrapper, so a first attach sees null and passes the check.
        ContextWrapper wrapper = this.contextWrapper;
        // Passes on the first call, when no wrapper exists, or when findActivity of the existing wrapper
        // is this same activity by identity. A different activity fails with the message shown.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // This guard is shared with onAttach(Context), so only the first of the two performs the
        // injection.
        if (!this.injected) {
            this.injected = true;
            // Both casts need this object to be a Clock10Fragment and the component to be a
            // clockfragments.Clock10FragmentInjector. Otherwise ClassCastException is thrown.
            clockfragments.Clock10FragmentInjector injector = (clockfragments.Clock10FragmentInjector) generatedComponent();
            Clock10Fragment fragment = (Clock10Fragment) this;
            // fails when the component is missing
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // This overload skips the activity check and goes straight to building the wrapper.
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            clockfragments.Clock10FragmentInjector injector = (clockfragments.Clock10FragmentInjector) generatedComponent();
            Clock10Fragment fragment = (Clock10Fragment) this;
            // fails when the component is missing
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // The inflater returned by the superclass is left as it is; only its clone carries the
        // wrapper.
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // A new wrapper is built on every call. Only contextWrapper is kept.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContextWrapper() {
        // Set once. The first super.getContext() and hasHiltContext values stay in effect
        // afterwards.
        if (this.contextWrapper == null) {
            // Calls super.getContext() because this class's getContext would call
            // initContextWrapper again while the wrapper is still null.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked creation under componentLock. The volatile field ensures readers see a
        // fully built FragmentComponentManager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Delegates to the single manager on every call.
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null only when both the base context is missing and hasHiltContext is false. Otherwise
        // it returns the wrapper, created on demand.
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the one from the superclass, so default ViewModel creation
        // goes through it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
