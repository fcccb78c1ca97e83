package app.settings.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.y0_2;

import base.BaseBindingFragment;

import bindings.ActivityMainBinding;

import components.ComponentManaged;

import support.ReceiverFactory;

/**
 * Injection is written out in both C and D rather than in a shared method. Casting to
 * UpgradeProDialogFragment restricts subclasses to that type.
 */
public abstract class HiltInjectedFragmentBase<B extends ActivityMainBinding> extends BaseBindingFragment<B> implements ComponentManaged {
    public dagger.hilt.android.internal.managers.l_2 componentManager;
    public volatile dagger.hilt.android.internal.managers.i_2 generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public boolean needsContextWorkaround;

    @Override
    public final void C(Activity activity) {
        H = true;
        dagger.hilt.android.internal.managers.l_2 contextWrapper = this.componentManager;
        // Only an unset wrapper or the activity i_2.b reports for the existing wrapper passes.
        // Reattaching to another activity throws.
        ReceiverFactory.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.i_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        // Guards against D and C both injecting; whichever runs first sets the flag.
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
            this.componentManager = new dagger.hilt.android.internal.managers.l_2(super.p(), this);
            this.needsContextWorkaround = ReceiverFactory.isContextFixDisabled(super.p());
        }
    }

    @Override
    public final Context p() {
        // Returns null before attach unless needsContextWorkaround is true. Later calls share one
        // wrapper.
        if (super.p() == null && !this.needsContextWorkaround) {
            return null;
        }
        this.ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final void D(Context context) {
        super.D(context);
        this.ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            UpgradeProDialogFragmentInjector injector = (UpgradeProDialogFragmentInjector) this.generatedComponent();
            UpgradeProDialogFragment fragment = (UpgradeProDialogFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater J(Bundle savedInstanceState) {
        LayoutInflater originalInflater = super.J(savedInstanceState);
        return originalInflater.cloneInContext(new dagger.hilt.android.internal.managers.l_2(originalInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponentManager == null) {
            // Double-checked creation under componentLock; the volatile field makes the unlocked
            // read valid.
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new dagger.hilt.android.internal.managers.i_2(this);
                }
            }
        }
        return this.generatedComponentManager.c();
    }

    @Override
    public final y0_2 e() {
        return ReceiverFactory.viewModelFactory(this, super.e());
    }
}
