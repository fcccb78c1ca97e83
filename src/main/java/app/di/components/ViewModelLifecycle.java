package app.di.components;

import generated.ComponentMarker;

import lazyload.LazyProviders;

import provision.InstanceProvider;

import retained.RetainedComponentContract;

public final class ViewModelLifecycle implements RetainedComponentContract, dagger.hilt.android.internal.managers.a_2, dagger.hilt.android.internal.managers.f_2, ComponentMarker {
    public final ViewModelLifecycle self = this;
    public final AppComponent appComponent;
    public InstanceProvider viewModelStoreProvider;

    /**
     * Holds the app component and a provider of RetainedLifecycle instances. The provider is made
     * by wrapping ItemProvider with LazyProviders.of.
     */
    public ViewModelLifecycle(AppComponent appComponent2) {
        this.appComponent = appComponent2;
        this.viewModelStoreProvider = LazyProviders.of(new ItemProvider());
    }
}
