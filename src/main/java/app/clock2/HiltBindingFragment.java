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
 * Fragment base that builds its component lazily and wraps its context and inflater in l_2
 * instances bound to this fragment. The injected flag makes the injection block run once across C
 * and D.
 */
public abstract class HiltBindingFragment<B extends binding.ActivityMainBinding> extends BindingFragment<B> implements ComponentManaged {
    public dagger.hilt.android.internal.managers.l_2 contextWrapper;
    public boolean hasHiltContext;
    public volatile i_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void C(Activity activity) {
        this.H = true;
        dagger.hilt.android.internal.managers.l_2 wrapper = this.contextWrapper;
        // Passes on the first call, when no wrapper exists yet, or when i_2.b of the existing
        // wrapper is this same activity by identity. Otherwise it fails with the message shown.
        HiltSupport.checkState(wrapper == null || i_2.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // This guard is shared with D, so whichever runs first does the injection and the other
        // skips it.
        if (!this.injected) {
            this.injected = true;
            // Both casts need this object to be a Clock0Fragment and the component to be a
            // Clock0FragmentInjector. Otherwise ClassCastException is thrown.
            Clock0FragmentInjector injector = (Clock0FragmentInjector) component();
            Clock0Fragment fragment = (Clock0Fragment) this;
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
            Clock0FragmentInjector injector = (Clock0FragmentInjector) component();
            Clock0Fragment fragment = (Clock0Fragment) this;
            // fails when the component is missing
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater J(Bundle bundle) {
        LayoutInflater inflater = super.J(bundle);
        // The clone gets a new l_2 on every call, unlike contextWrapper, which is created once.
        return inflater.cloneInContext(new dagger.hilt.android.internal.managers.l_2(inflater, this));
    }

    public final void initContextWrapper() {
        // Created once. Later calls keep the first wrapper and the first hasHiltContext value even
        // if super.p() changes.
        if (this.contextWrapper == null) {
            this.contextWrapper = new dagger.hilt.android.internal.managers.l_2(super.p(), this);
            this.hasHiltContext = HiltSupport.hasHiltContext(super.p());
        }
    }

    @Override // injection.ComponentManaged
    public final Object component() {
        // Double-checked creation. componentManager is volatile, so a thread that reads it as
        // non-null sees a fully built i_2.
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
        // Returns null only when there is no base context and hasHiltContext is false. Otherwise
        // it returns the wrapper, creating it if needed.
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
