/*
 * Acts as the activity-level Hilt component: it hands out builders for fragment and view
 * components and the factory Hilt uses for view models. Each instance keeps the app component and
 * activity-retained component it was created from. Fragment components built here get both of
 * those plus this component, view components get only the app component, and the view-model
 * factory pairs the key set with a new view-model component builder on the same two parents.
 * Nothing is cached, so every builder or factory call returns a new object.
 */
package app.di.components;

import app.clock.callbacks.DialBackgroundChangeActivityInjector;

import dagger.hilt.internal.GeneratedComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint;

import activities.ChangePositionActivityInjector;
import activities.InAppActivityInjector;
import activities.MainActivityInjector;
import activities.ScreenSaverActivityInjector;

import clockactivities.Clock0ActivityInjector;
import clockactivities.Clock10ActivityInjector;
import clockactivities.Clock11ActivityInjector;
import clockactivities.Clock1ActivityInjector;
import clockactivities.Clock2DigitalActivityInjector;
import clockactivities.Clock3ActivityInjector;
import clockactivities.Clock4ActivityInjector;
import clockactivities.Clock5ActivityInjector;
import clockactivities.Clock6ActivityInjector;
import clockactivities.Clock7ActivityInjector;
import clockactivities.Clock8MinimalActivityInjector;
import clockactivities.Clock9RomanActivityInjector;

import collect.KeySet;

import androidx.fragment.app.Fragment;

import android.view.View;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.Contexts;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.internal.Preconditions;

/**
 * Activity-level component for the main, in-app, screen saver, change-position and twelve clock
 * activities. It keeps the app component and activity-retained component it was built from.
 */
public final class ActivityComponentImpl implements dagger.hilt.android.components.ActivityComponent, ChangePositionActivityInjector, DialBackgroundChangeActivityInjector, InAppActivityInjector, MainActivityInjector, ScreenSaverActivityInjector, Clock0ActivityInjector, Clock10ActivityInjector, Clock11ActivityInjector, Clock1ActivityInjector, Clock2DigitalActivityInjector, Clock3ActivityInjector, Clock4ActivityInjector, Clock5ActivityInjector, Clock6ActivityInjector, Clock7ActivityInjector, Clock8MinimalActivityInjector, Clock9RomanActivityInjector, ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    public final ActivityComponentImpl self = this;

    /**
     * Shared by every component built here; the view-model factory also reads its application
     * context module.
     */
    public final AppComponent appComponent;

    /**
     * Parent for every fragment and view-model component this activity component builds.
     */
    public final ActivityRetainedComponentImpl activityRetainedComponent;

    /**
     * Builds a new factory on every call, and nothing is cached between calls. The key set and the
     * view-model component builder are passed to Hilt's factory as they are.
     */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Class names of the view models this activity can create.
        Object[] classNames = {
                "com.prilavex.roseclock.viewmodels.ChangePositionViewModel",
                "com.prilavex.roseclock.viewmodels.Clock0ViewModel",
                "com.prilavex.roseclock.viewmodels.Clock10ViewModel",
                "com.prilavex.roseclock.viewmodels.Clock11ViewModel",
                "com.prilavex.roseclock.viewmodels.Clock1ViewModel",
                "com.prilavex.roseclock.viewmodels.Clock2DigitalViewModel",
                "com.prilavex.roseclock.viewmodels.Clock3ViewModel",
                "com.prilavex.roseclock.viewmodels.Clock4ViewModel",
                "com.prilavex.roseclock.viewmodels.Clock5ViewModel",
                "com.prilavex.roseclock.viewmodels.Clock6ViewModel",
                "com.prilavex.roseclock.viewmodels.Clock7ViewModel",
                "com.prilavex.roseclock.viewmodels.Clock8MinimalViewModel",
                "com.prilavex.roseclock.viewmodels.Clock9RomanViewModel",
                "com.prilavex.roseclock.viewmodels.InAppViewModel",
                "com.prilavex.roseclock.viewmodels.ScreenSaverViewModel"
        };
        // 15 is the number of names in classNames. Keep the two in step when a view model is added
        // or removed.
        KeySet classes = KeySet.of(15, classNames);
        // A fresh builder is created for each factory. It is tied to this component's
        // app and activity-retained components.
        ViewModelComponentBuilderImpl viewModelComponentBuilder = new ViewModelComponentBuilderImpl(this.appComponent, this.activityRetainedComponent);
        // Contexts.getApplication resolves the stored application context to its Application
        // before the factory is made; the factory gets that, the key set and the builder.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(Contexts.getApplication(appComponent.applicationContextModule.context), classes, viewModelComponentBuilder);
    }

    /** Hilt's FragmentComponentManager builds each fragment's component through this. */
    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        // A new anonymous builder on every call; its build() reads this component's fields when it
        // runs.
        return new FragmentComponentBuilder() {
            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                // The fragment is only null-checked and not kept, so every component built from
                // this builder has the same parents whichever fragment asked.
                Preconditions.checkNotNull(fragment);
                return this;
            }

            @Override
            public FragmentComponent build() {
                // ActivityComponentImpl.this is needed because a bare this here would be the
                // anonymous builder; each build() returns a new component.
                return new FragmentComponentImpl(appComponent, activityRetainedComponent, ActivityComponentImpl.this);
            }
        };
    }

    /** Hilt's ViewComponentManager builds the component of a view in this activity (ViewClock). */
    @Override
    public final ViewComponentBuilder viewComponentBuilder() {
        // Like the fragment builder, a fresh builder object is made per call.
        return new ViewComponentBuilder() {
            @Override
            public ViewComponentBuilder view(View view) {
                // As with fragments, the view is checked for null and then dropped.
                Preconditions.checkNotNull(view);
                return this;
            }

            @Override
            public dagger.hilt.android.components.ViewComponent build() {
                // Only the app component is passed, so a view's dependencies cannot come from this
                // activity's or the retained component's graph.
                return new ViewComponentImpl(appComponent);
            }
        };
    }

    /**
     * Both references are stored as given, with no null check.
     */
    public ActivityComponentImpl(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        // Both fields are final, so a component's parents are fixed for its whole life.
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }
}
