package lazyload;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import provision.InstanceProvider;

/**
 * Wraps a provider so its first get() builds the object and every later get() returns that same
 * object; hands on to Dagger's DoubleCheck.
 */
public final class LazyProviders {
    private LazyProviders() {
    }

    public static InstanceProvider of(Provider delegate) {
        return DoubleCheck.provider(delegate)::get;
    }
}
