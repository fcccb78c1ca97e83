/*
 * Gives a view-binding fragment its Hilt plumbing: a lazily built FragmentComponentManager, a
 * FragmentContextWrapper that getContext and the layout inflater hand out in place of the host
 * context, and a Hilt-aware default ViewModel factory. Either onAttach overload builds the wrapper
 * through initComponentManager and then runs a one-time type check, guarded by the shared injected
 * flag. getContext can also build the wrapper first, once a base context exists, so the wrapper
 * appears on whichever of these runs first.
 */
package app.clock2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import home.BindingFragment;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the Hilt component and context wrapper. The attach hooks cast this to Clock4Fragment, so
 * that is the only subclass it accepts.
 */
public abstract class HiltClock4FragmentBase<B extends ViewBinding> extends BindingFragment<B> implements GeneratedComponentManager {
    /**
     * Null until initComponentManager first runs, then kept for the life of the instance, which
     * lets onAttach(Activity) compare a later activity with the first one.
     */
    public FragmentContextWrapper componentManager;
    /**
     * Created on the first generatedComponent call, from any caller, and never replaced afterward.
     */
    public volatile FragmentComponentManager componentImpl;
    public boolean isContextWrapped;
    public final Object componentLock = new Object();
    /**
     * Not volatile and never reset here, so the type check runs at most once per instance.
     */
    public boolean injected = false;


    /**
     * Double-checked creation. The volatile componentImpl and componentLock ensure a single
     * FragmentComponentManager under concurrent first calls.
     */
    @Override
    public final Object generatedComponent() {
        if (componentImpl == null) {
            synchronized (componentLock) {
                if (componentImpl == null) {
                    componentImpl = new FragmentComponentManager(this);
                }
            }
        }
        return componentImpl.generatedComponent();
    }


    /**
     * Uses super.getContext() because this class's getContext calls back into this method and
     * would recurse; the base context seen on the first call is the one the wrapper keeps, since
     * later calls return early.
     */
    public final void initComponentManager() {
        if (componentManager == null) {
            // Hilt's wrapper constructor is package-private; its factory builds the same wrapper.
            componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isContextWrapped = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


    @Override
    public final Context getContext() {
        // When isContextWrapped is set, the wrapper keeps being returned even after the base
        // context turns null.
        if (super.getContext() == null && !isContextWrapped) { return null; }
        // Builds the wrapper here if neither onAttach overload has done so yet.
        initComponentManager();
        return componentManager;
    }


    /**
     * Hands this fragment and the superclass factory to Hilt, which returns the factory
     * ViewModelProvider uses when none is passed explicitly.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }


    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before initComponentManager runs, so on a first attach it is null and the check
        // passes.
        FragmentContextWrapper manager = componentManager;
        // Throws if the fragment is attached again to a different activity once the wrapper
        // exists.
        Preconditions.checkState(
                manager == null || FragmentComponentManager.findActivity(manager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initComponentManager();
        // injected is shared with onAttach(Context), so the cast check runs once, whichever hook comes
        // first.
        if (!injected) {
            injected = true;
            // Nothing to inject; the casts only check the component and fragment types.
            clockfragments.Clock4FragmentInjector component = (clockfragments.Clock4FragmentInjector) generatedComponent();
            Clock4Fragment fragment = (Clock4Fragment) this;
            // getClass() dereferences the component, so a null component throws
            // NullPointerException here.
            component.getClass();
        }
    }


    /**
     * Unlike the Activity overload, no comparison with the wrapper's activity is made before
     * building the wrapper.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!injected) {
            injected = true;
            clockfragments.Clock4FragmentInjector component = (clockfragments.Clock4FragmentInjector) generatedComponent();
            Clock4Fragment fragment = (Clock4Fragment) this;
            component.getClass();
        }
    }


    /**
     * Clones the superclass inflater rather than changing it, so only inflation through this
     * fragment sees the wrapper context.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here get a context wrapped around this fragment.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }
}
