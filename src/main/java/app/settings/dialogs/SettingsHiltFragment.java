package app.settings.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.y0_2;

import base.BaseBindingFragment;

import bindings.ActivityMainBinding;

import components.ComponentManaged;

import di.FragmentComponentImpl;

import repository.CommonRepository;

import support.ReceiverFactory;

/**
 * Same lazy component setup as HiltInjectedFragment, but it fills
 * SettingsFragment.commonRepository. The cast means only SettingsFragment may extend it.
 */
public abstract class SettingsHiltFragment<B extends ActivityMainBinding> extends BaseBindingFragment<B> implements ComponentManaged {
    public dagger.hilt.android.internal.managers.l_2 componentManager;
    public volatile dagger.hilt.android.internal.managers.i_2 generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public boolean needsContextWorkaround;

    @Override
    public final void C(Activity activity) {
        H = true;
        dagger.hilt.android.internal.managers.l_2 contextWrapper = this.componentManager;
        // Passes when no wrapper exists yet. Otherwise the activity must match the one i_2.b gives
        // for the current wrapper.
        ReceiverFactory.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.i_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        // Reached from both C and D; injectIfNeeded guards against injecting twice.
        this.injectIfNeeded();
    }

    private void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = new dagger.hilt.android.internal.managers.l_2(super.p(), this);
            // Read from the same context used for the wrapper, and never recomputed.
            this.needsContextWorkaround = ReceiverFactory.isContextFixDisabled(super.p());
        }
    }

    @Override
    public final Context p() {
        // Null before attach unless the workaround flag is set; after that, always the same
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
        this.injectIfNeeded();
    }

    @Override
    public final LayoutInflater J(Bundle savedInstanceState) {
        LayoutInflater originalInflater = super.J(savedInstanceState);
        return originalInflater.cloneInContext(new dagger.hilt.android.internal.managers.l_2(originalInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponentManager == null) {
            // Double-checked locking on componentLock; volatile makes the first null check
            // reliable across threads.
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new dagger.hilt.android.internal.managers.i_2(this);
                }
            }
        }
        return this.generatedComponentManager.c();
    }

    public final void injectIfNeeded() {
        if (!this.injected) {
            // Set before injecting, so a failing provider is not called again on a later attach.
            this.injected = true;
            SettingsFragmentInjector injector = (SettingsFragmentInjector) this.generatedComponent();
            ((SettingsFragment) this).commonRepository = (CommonRepository) ((FragmentComponentImpl) injector).singletonComponent.commonRepositoryProvider.get();
        }
    }

    @Override
    public final y0_2 e() {
        return ReceiverFactory.viewModelFactory(this, super.e());
    }
}
