package app.clock2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import components.ComponentManaged;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import hiltsupport.ReceiverFactory;
import home.BaseFragment;
import viewbinding.ActivityMainBinding;

/**
 * Holds the Hilt component and context wrapper. The attach hooks cast this to ClockFragmentE, so
 * that is the only subclass it accepts.
 */
public abstract class HiltComponentFragmentBaseE<B extends ActivityMainBinding> extends BaseFragment<B> implements ComponentManaged {
    public FragmentContextWrapper componentManager;
    public volatile FragmentComponentManager componentImpl;
    public boolean isContextWrapped;
    public final Object componentLock = new Object();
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


    public final void initComponentManager() {
        if (componentManager == null) {
            componentManager = new FragmentContextWrapper(super.p(), this);
            isContextWrapped = ReceiverFactory.isGetContextFixDisabled(super.p());
        }
    }


    @Override
    public final Context p() {
        // When isContextWrapped is set, the wrapper keeps being returned even after the base
        // context turns null.
        if (super.p() == null && !isContextWrapped) { return null; }
        initComponentManager();
        return componentManager;
    }


    @Override
    public final ViewModelProvider.Factory e() {
        return ReceiverFactory.getFragmentFactory(this, super.e());
    }


    @Override
    public final void C(Activity activity) {
        H = true;
        FragmentContextWrapper manager = componentManager;
        // Throws if the fragment is attached again to a different activity once the wrapper
        // exists.
        ReceiverFactory.checkState(
                manager == null || FragmentComponentManager.findActivity(manager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initComponentManager();
        // injected is shared with D, so the cast check runs once, whichever hook comes first.
        if (!injected) {
            injected = true;
            // Nothing to inject; the casts only check the component and fragment types.
            ClockFragmentEInjector component = (ClockFragmentEInjector) generatedComponent();
            ClockFragmentE fragment = (ClockFragmentE) this;
            component.getClass();
        }
    }


    @Override
    public final void D(Context context) {
        super.D(context);
        initComponentManager();
        if (!injected) {
            injected = true;
            ClockFragmentEInjector component = (ClockFragmentEInjector) generatedComponent();
            ClockFragmentE fragment = (ClockFragmentE) this;
            component.getClass();
        }
    }


    @Override
    public final LayoutInflater J(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.J(savedInstanceState);
        // Views inflated here get a context wrapped around this fragment.
        return localInflater.cloneInContext(new FragmentContextWrapper(localInflater, this));
    }
}
