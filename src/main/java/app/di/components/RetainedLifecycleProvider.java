/*
 * Feeds ActivityRetainedComponentImpl's lifecycle provider; the DoubleCheck wrapper there keeps
 * only the first object this creates.
 */
package app.di.components;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;

import javax.inject.Provider;

/**
 * Returns a new retained lifecycle on every get(); it keeps no instance itself.
 */
public final class RetainedLifecycleProvider implements Provider {
            @Override
            public final Object get() {
                return ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            }
        }
