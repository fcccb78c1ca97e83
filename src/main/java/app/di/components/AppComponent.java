package app.di.components;

import appcontext.ContextHolder;

import android.app.Service;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

import switching.SwitchingProviders;

/**
 * Application-wide component. Each provider field is created from this component plus a numeric
 * id, and the ids match the case numbers in SwitchingProvider.get().
 */
public final class AppComponent extends AbstractAppComponent {
    public Provider adConfigProvider;
    public Provider adProviderProvider;

    public final ContextHolder applicationContextModule;

    public final AppComponent self = this;
    public Provider nConfigProvider;
    public Provider speakManagerProvider;
    public final AppModule module;
    public Provider clockHandsProvider;
    public Provider clockUtilProvider;
    public Provider clock0Provider;
    public Provider clock1Provider;
    public Provider clock2DigitalProvider;
    public Provider clock3Provider;
    public Provider clock4Provider;
    public Provider clock5Provider;
    public Provider clock6Provider;
    public Provider clock7Provider;
    public Provider clock8MinimalProvider;
    public Provider clock9RomanProvider;
    public Provider clock10Provider;
    public Provider clock11Provider;
    public Provider reviewManagerProvider;
    public Provider commonRepositoryProvider;
    public Provider preferenceProvider;
    public Provider sharedPreferencesProvider;
    public Provider typefaceManagerProvider;
    public Provider inAppManagerProvider;

    /**
     * Both modules are stored before any provider is created. SwitchingProvider.get() reads
     * them through this component.
     */
    public AppComponent(AppModule module, ContextHolder applicationContextModule) {
        this.module = module;
        this.applicationContextModule = applicationContextModule;
        // Providers look up their dependencies through these fields when get() runs. Every field
        // below must be assigned before the first value is requested.
        this.sharedPreferencesProvider = SwitchingProviders.create(this, 2);
        this.preferenceProvider = SwitchingProviders.create(this, 1);
        this.nConfigProvider = SwitchingProviders.create(this, 0);
        this.reviewManagerProvider = SwitchingProviders.create(this, 4);
        this.adConfigProvider = SwitchingProviders.create(this, 6);
        this.adProviderProvider = SwitchingProviders.create(this, 5);
        this.speakManagerProvider = SwitchingProviders.create(this, 7);
        this.typefaceManagerProvider = SwitchingProviders.create(this, 8);
        this.clockHandsProvider = SwitchingProviders.create(this, 9);
        this.clockUtilProvider = SwitchingProviders.create(this, 10);
        this.clock0Provider = SwitchingProviders.create(this, 11);
        this.clock1Provider = SwitchingProviders.create(this, 12);
        this.clock2DigitalProvider = SwitchingProviders.create(this, 13);
        this.clock3Provider = SwitchingProviders.create(this, 14);
        this.clock4Provider = SwitchingProviders.create(this, 15);
        this.clock5Provider = SwitchingProviders.create(this, 16);
        this.clock6Provider = SwitchingProviders.create(this, 17);
        this.clock7Provider = SwitchingProviders.create(this, 18);
        this.clock8MinimalProvider = SwitchingProviders.create(this, 19);
        this.clock9RomanProvider = SwitchingProviders.create(this, 20);
        this.clock10Provider = SwitchingProviders.create(this, 21);
        this.clock11Provider = SwitchingProviders.create(this, 22);
        // The repository (id 3) is created after all the providers it reads from.
        this.commonRepositoryProvider = SwitchingProviders.create(this, 3);
        // 23 is the highest case. A new provider needs a new id here and a matching case in
        // SwitchingProvider.get().
        this.inAppManagerProvider = SwitchingProviders.create(this, 23);
    }

    /** Hilt's activity managers build one retained component per activity through this. */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponent build() {
                return new ActivityRetainedComponentImpl(AppComponent.this);
            }
        };
    }

    /**
     * Hilt's ServiceComponentManager builds each service's component through this. The service
     * itself is not kept: the services inject only what this component provides.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceComponentBuilder() {
            @Override
            public ServiceComponentBuilder service(Service service) {
                Preconditions.checkNotNull(service);
                return this;
            }

            @Override
            public ServiceComponent build() {
                return new ServiceComponentImpl(AppComponent.this);
            }
        };
    }

    /** No module disables Hilt's fragment getContext() fix, so the set is empty. */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }
}
