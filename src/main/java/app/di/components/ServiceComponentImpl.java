/*
 * Gathers the clock and screen saver service injector interfaces under Hilt's ServiceComponent, so
 * one class answers for all of those services.
 */
package app.di.components;

import app.clock.render.WidgetAndScreenSaverServiceInjector;

import dagger.hilt.internal.GeneratedComponent;

import services.Clock0ServiceInjector;
import services.Clock10ServiceInjector;
import services.Clock11ServiceInjector;
import services.Clock1ServiceInjector;
import services.Clock2DigitalServiceInjector;
import services.Clock3ServiceInjector;
import services.Clock4ServiceInjector;
import services.Clock5ServiceInjector;
import services.Clock6ServiceInjector;
import services.Clock7ServiceInjector;
import services.Clock8MinimalServiceInjector;
import services.Clock9RomanServiceInjector;

import dagger.hilt.android.components.ServiceComponent;

/**
 * Service-level component for the twelve clock services and the screen saver service. It holds
 * only the app component, so anything it supplies must come from AppComponent.
 */
public final class ServiceComponentImpl implements ServiceComponent, Clock0ServiceInjector, Clock10ServiceInjector, Clock11ServiceInjector, Clock1ServiceInjector, Clock2DigitalServiceInjector, Clock3ServiceInjector, Clock4ServiceInjector, Clock5ServiceInjector, Clock6ServiceInjector, Clock7ServiceInjector, Clock8MinimalServiceInjector, Clock9RomanServiceInjector, WidgetAndScreenSaverServiceInjector, GeneratedComponent {
    public final AppComponent appComponent;

    /**
     * The app component is stored as given; no retained or activity parent is involved, so nothing
     * scoped to an activity can reach a service through this component.
     */
    public ServiceComponentImpl(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
