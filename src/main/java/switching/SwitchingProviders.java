/*
 * Wraps each numbered SwitchingProvider in Dagger's DoubleCheck, which builds the object on the
 * first get() under a lock, so two threads asking at once still get the one instance.
 */
package switching;

import app.di.components.AppComponent;
import app.di.components.SwitchingProvider;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Provider for one id of AppComponent. The first get() builds the object through
 * SwitchingProvider and every later get() returns that same object, so each id is one
 * app-wide instance (one ClockSettings, one CommonRepository, one ClockSpeaker and its TTS engine).
 */
public final class SwitchingProviders {
    private SwitchingProviders() {
    }

    public static Provider create(AppComponent appComponent, int id) {
        return DoubleCheck.provider(new SwitchingProvider(appComponent, id));
    }
}
