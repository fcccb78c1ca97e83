/*
 * Supplies Hilt plumbing for a view-binding fragment: a lazily built FragmentComponentManager in
 * componentInstance, a FragmentContextWrapper kept in componentManager and returned by getContext,
 * an inflater cloned around a fragment wrapper, and a Hilt-aware default ViewModel factory. The
 * attach path runs onAttach, then ensureComponentManager, then injectIfNecessary. getContext may
 * build the wrapper earlier, once a base context exists. The injected flag makes the type check
 * run once across both overloads.
 */
package app.clock2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import home.BindingFragment;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt base for Clock6Fragment; both onAttach overloads build the context wrapper and run the
 * one-time inject step.
 */
public abstract class HiltClock6FragmentBase<B extends ViewBinding> extends
        BindingFragment<B> implements GeneratedComponentManager {

    /**
     * Created on the first generatedComponent call, from any caller, and never replaced afterward.
     */
    public volatile FragmentComponentManager componentInstance;

    public final Object componentLock = new Object();

    /**
     * Null until ensureComponentManager first runs, then kept; onAttach(Activity) compares each
     * later activity with the one found in it.
     */
    public ViewComponentManager.FragmentContextWrapper componentManager;

    /**
     * Copied from FragmentGetContextFix when the wrapper is built and not changed afterward.
     */
    public boolean hasBaseContext;

    /**
     * Not volatile and never reset here; it is set on the first attach through either overload.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper componentManager = this.componentManager;
        // The field is copied before ensureComponentManager runs, so a first attach passes;
        // reattaching to another activity fails here.
        Preconditions.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentManager();
        injectIfNecessary();
    }

    /**
     * Unlike the Activity overload, no reattach check is made here; it only builds the wrapper and
     * runs the one-time step.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectIfNecessary();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a wrapper context tied to this fragment instead of the host's.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    /**
     * Uses super.getContext() because the overridden getContext calls this method and would
     * recurse; the base context seen on the first call is the one the wrapper keeps.
     */
    public final void ensureComponentManager() {
        if (componentManager == null) {
            // Hilt's wrapper constructor is package-private; its factory builds the same wrapper.
            componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking keeps one FragmentComponentManager per fragment; volatile lets
        // other threads see it fully built.
        if (componentInstance == null) {
            synchronized (componentLock) {
                if (componentInstance == null) {
                    componentInstance = new FragmentComponentManager(this);
                }
            }
        }
        return componentInstance.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null only when the base has no context and ensureComponentManager never set
        // hasBaseContext; otherwise the wrapper is returned.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        // Builds the wrapper here if no onAttach has done so yet.
        ensureComponentManager();
        return componentManager;
    }

    /**
     * Protected and not final, unlike the other hooks, so a subclass may override it; both
     * onAttach overloads call it right after ensureComponentManager.
     */
    protected void injectIfNecessary() {
        if (!injected) {
            // Set before the casts so a repeated onAttach skips them; a wrong component or
            // subclass throws ClassCastException.
            injected = true;
            // Nothing is injected into this fragment; the casts only check the component and fragment types.
            clockfragments.Clock6FragmentInjector injector = (clockfragments.Clock6FragmentInjector) generatedComponent();
            Clock6Fragment fragment = (Clock6Fragment) this;
        }
    }

    /**
     * Hands this fragment and the superclass factory to Hilt, which returns the factory
     * ViewModelProvider uses when none is passed explicitly.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this,super.getDefaultViewModelProviderFactory());
    }

}
