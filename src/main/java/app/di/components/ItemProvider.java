package app.di.components;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;

import provision.InstanceProvider;

/**
 * Returns a new retained lifecycle on every get(); it keeps no instance itself.
 */
public final class ItemProvider implements InstanceProvider {
            @Override
            public final Object get() {
                return ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            }
        }
