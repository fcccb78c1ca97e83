/*
 * Gives SettingsFragment a Hilt base that wraps its context so Hilt can find the fragment
 * component, builds that component lazily, and injects the repository on first attach. Both
 * onAttach forms call ensureComponentManager and then injectIfNeeded, so the wrapper exists before
 * injection asks for the component. getContext and onGetLayoutInflater hand out the wrapped
 * context, and the view model factory is routed through Hilt's defaults.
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

import fragments.SettingsFragmentInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.di.components.FragmentComponentImpl;

import repository.CommonRepository;

/**
 * Same lazy component setup as BatteryOptimizeHiltFragment, but it fills
 * SettingsFragment.commonRepository. The cast means only SettingsFragment may extend it.
 */
public abstract class SettingsHiltFragment<B extends ViewBinding> extends BaseBindingFragment<B> implements GeneratedComponentManager {
    /**
     * Created once per fragment by ensureComponentManager and reused afterwards, including by
     * getContext.
     */
    public ContextWrapper componentManager;
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    /**
     * Set from the Hilt flag when the wrapper is created; when true, getContext keeps returning
     * the wrapper even if the fragment has no context of its own.
     */
    public boolean needsContextWorkaround;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager;
        // Passes when no wrapper exists yet. Otherwise the activity must match the one findActivity gives
        // for the current wrapper.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        // Reached from both onAttach forms; injectIfNeeded guards against injecting twice.
        this.injectIfNeeded();
    }

    private void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.needsContextWorkaround = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Without a base context and without the flag, null is returned, as a plain Fragment would
        // when detached.
        if (super.getContext() == null && !this.needsContextWorkaround) {
            return null;
        }
        this.ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentManager();
        this.injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater originalInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with this inflater get a context that leads back to this fragment's
        // component.
        return originalInflater.cloneInContext(FragmentComponentManager.createContextWrapper(originalInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the second check inside the lock stops two threads from each creating one.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    public final void injectIfNeeded() {
        if (!this.injected) {
            // The flag is set before the component is fetched, so a repeat attach does not inject
            // again, even if this attempt throws.
            this.injected = true;
            SettingsFragmentInjector injector = (SettingsFragmentInjector) this.generatedComponent();
            ((SettingsFragment) this).commonRepository = (CommonRepository) ((FragmentComponentImpl) injector).appComponent.commonRepositoryProvider.get();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
