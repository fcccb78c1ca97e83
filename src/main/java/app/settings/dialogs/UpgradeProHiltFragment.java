/*
 * Supplies the upgrade dialog fragment with Hilt's component, context and view-model factory by
 * hand. On the first attach it creates one context wrapper around the host context and keeps it.
 * getContext and the layout inflater then hand out wrappers so that views and callers reach this
 * fragment's component. The component manager is built lazily under a lock, and the injector is
 * fetched on the first attach, whichever onAttach form runs. The fragment must not be carried to
 * another activity, because reattaching there fails the state check.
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

import fragments.UpgradeProDialogFragmentInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Injection is written out in both onAttach forms rather than in a shared method. Casting to
 * UpgradeProDialogFragment restricts subclasses to that type.
 */
public abstract class UpgradeProHiltFragment<B extends ViewBinding> extends BaseBindingFragment<B> implements GeneratedComponentManager {
    /**
     * The context wrapper, created on first attach or on first getContext and kept afterwards;
     * onAttach compares its activity with the new one.
     */
    public ContextWrapper componentManager;
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Set by whichever onAttach form runs first, so the injector is fetched once per instance.
     */
    public boolean injected = false;
    /**
     * Taken from the Hilt flag when the wrapper is made; when true, getContext keeps returning the
     * wrapper after the base context is gone.
     */
    public boolean needsContextWorkaround;

    /**
     * androidx Fragment's onAttach(Context) calls this form when the host has an activity, so it
     * normally runs inside the Context form's super call.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager;
        // Only an unset wrapper or the activity findActivity reports for the existing wrapper passes.
        // Reattaching to another activity throws.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Creates the wrapper on first attach; a reattach to the same activity keeps the old one.
        this.ensureComponentManager();
        // Guards against both onAttach forms injecting; whichever runs first sets the flag.
        if (!this.injected) {
            this.injected = true;
            UpgradeProDialogFragmentInjector injector = (UpgradeProDialogFragmentInjector) this.generatedComponent();
            UpgradeProDialogFragment fragment = (UpgradeProDialogFragment) this;
            // No field is assigned. getClass only throws if the component is null, and fragment is
            // otherwise unused.
            injector.getClass();
        }
    }

    private void ensureComponentManager() {
        if (this.componentManager == null) {
            // super.getContext bypasses this class's override, so the wrapper wraps the host's own
            // context rather than another wrapper.
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.needsContextWorkaround = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null before attach unless needsContextWorkaround is true. Later calls share one
        // wrapper.
        if (super.getContext() == null && !this.needsContextWorkaround) {
            return null;
        }
        this.ensureComponentManager();
        return this.componentManager;
    }

    /**
     * Repeats the Activity form's steps without the state check; when that form already ran inside
     * the super call, both steps here do nothing.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            UpgradeProDialogFragmentInjector injector = (UpgradeProDialogFragmentInjector) this.generatedComponent();
            UpgradeProDialogFragment fragment = (UpgradeProDialogFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Cloning the inflater into a Hilt wrapper lets views inflated by this fragment reach its
        // component; every call makes a new wrapper.
        LayoutInflater originalInflater = super.onGetLayoutInflater(savedInstanceState);
        return originalInflater.cloneInContext(FragmentComponentManager.createContextWrapper(originalInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponentManager == null) {
            // Double-checked creation under componentLock; the volatile field makes the unlocked
            // read valid.
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        // The first call after creation asks FragmentComponentManager to build the component,
        // which is then returned on later calls.
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models known to Hilt are built from this
        // fragment's component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
