/*
 * Acts as the Hilt component that outlives a single activity instance: it holds the app component
 * and one retained lifecycle, and builds activity components that all point back to it as parent.
 */
package app.di.components;

import dagger.hilt.internal.GeneratedComponent;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.internal.Preconditions;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import dagger.hilt.android.components.ActivityRetainedComponent;

public final class ActivityRetainedComponentImpl implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    public final ActivityRetainedComponentImpl self = this;
    public final AppComponent appComponent;
    /**
     * DoubleCheck returns the first lifecycle it got on every later get(), so all activities
     * sharing this component see one lifecycle object.
     */
    public Provider retainedLifecycleProvider;

    /**
     * Holds the app component and a provider of the retained lifecycle. The provider is made
     * by wrapping RetainedLifecycleProvider with DoubleCheck.provider.
     */
    public ActivityRetainedComponentImpl(AppComponent appComponent) {
        this.appComponent = appComponent;
        this.retainedLifecycleProvider = DoubleCheck.provider(new RetainedLifecycleProvider());
    }

    /** Hilt's ActivityComponentManager builds each activity's component through this. */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                // The activity is only null-checked; nothing about it reaches the built component.
                Preconditions.checkNotNull(activity);
                return this;
            }

            @Override
            public dagger.hilt.android.components.ActivityComponent build() {
                // Each build() yields a new activity component, with this retained component as
                // its parent.
                return new ActivityComponentImpl(appComponent, ActivityRetainedComponentImpl.this);
            }
        };
    }

    /** Hilt clears this lifecycle when the activity's retained view model is cleared. */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // The cast is needed because the field is a raw Provider.
        return (ActivityRetainedLifecycle) retainedLifecycleProvider.get();
    }
}
