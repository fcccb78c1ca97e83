package lazyload;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;


/**
 * Wraps a provider so its first get() builds the object and every later get() returns that same
 * object; hands on to Dagger's DoubleCheck.
 */
public final class LazyProviders {
    private LazyProviders() {
    }

    public static Provider of(Provider delegate) {
        return DoubleCheck.provider(delegate);
    }
}
