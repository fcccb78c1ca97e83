package app.clock2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.y0_2;

import dagger.hilt.android.internal.managers.i_2;

import home.BindingFragment;

import injection.ComponentManaged;

import support.HiltSupport;

/**
 * Same structure as HiltBindingFragment, but it injects as ClockFragment through
 * ClockFragmentInjector. The injected flag makes injection run once across C and D.
 */
public abstract class HiltBindingFragmentBase<B extends binding.ActivityMainBinding> extends BindingFragment<B> implements ComponentManaged {
    public dagger.hilt.android.internal.managers.l_2 contextWrapper;
    public boolean hasHiltContext;
    public volatile i_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void C(Activity activity) {
        this.H = true;
        dagger.hilt.android.internal.managers.l_2 wrapper = this.contextWrapper;
        // Passes on the first call, when no wrapper exists, or when i_2.b of the existing wrapper
        // is this same activity by identity. A different activity fails with the message shown.
        HiltSupport.checkState(wrapper == null || i_2.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // This guard is shared with D, so only the first of the two performs the injection.
        if (!this.injected) {
            this.injected = true;
            // Both casts need this object to be a ClockFragment and the component to be a
            // ClockFragmentInjector. Otherwise ClassCastException is thrown.
            ClockFragmentInjector injector = (ClockFragmentInjector) component();
            ClockFragment fragment = (ClockFragment) this;
            // fails when the component is missing
            injector.getClass();
        }
    }

    @Override
    public final void D(Context context) {
        super.D(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ClockFragmentInjector injector = (ClockFragmentInjector) component();
            ClockFragment fragment = (ClockFragment) this;
            // fails when the component is missing
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater J(Bundle bundle) {
        LayoutInflater inflater = super.J(bundle);
        // A new l_2 is built on every call. Only contextWrapper is kept.
        return inflater.cloneInContext(new dagger.hilt.android.internal.managers.l_2(inflater, this));
    }

    public final void initContextWrapper() {
        // Set once. The first super.p() and hasHiltContext values stay in effect afterwards.
        if (this.contextWrapper == null) {
            this.contextWrapper = new dagger.hilt.android.internal.managers.l_2(super.p(), this);
            this.hasHiltContext = HiltSupport.hasHiltContext(super.p());
        }
    }

    @Override // injection.ComponentManaged
    public final Object component() {
        // Double-checked creation under componentLock. The volatile field ensures readers see a
        // fully built i_2.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new i_2(this);
                }
            }
        }
        return this.componentManager.c();
    }

    @Override
    public final Context p() {
        // Null only when both the base context is missing and hasHiltContext is false. Otherwise
        // it returns the wrapper, created on demand.
        if (super.p() == null && !this.hasHiltContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final y0_2 e() {
        return HiltSupport.wrapFactory(this, super.e());
    }
}
