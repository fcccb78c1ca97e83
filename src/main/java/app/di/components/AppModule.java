package app.di.components;

/**
 * The app's own module. Its provider bodies are written out in SwitchingProvider, so the
 * instance carries no state; each provider only checks that it is there.
 */
public final class AppModule {
}
