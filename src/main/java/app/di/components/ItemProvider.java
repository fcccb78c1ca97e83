package app.di.components;

import lifecycle.RetainedLifecycle;

import provision.InstanceProvider;

/**
 * Returns a new RetainedLifecycle on every get(); it keeps no instance itself.
 */
public final class ItemProvider implements InstanceProvider {
            @Override
            public final Object get() {
                return new RetainedLifecycle();
            }
        }
