package app.di.components;

import app.clock.render.Clock0ServiceInjector;
import app.clock.render.Clock10ServiceInjector;
import app.clock.render.Clock11ServiceInjector;
import app.clock.render.Clock1ServiceInjector;
import app.clock.render.Clock2DigitalServiceInjector;
import app.clock.render.Clock3ServiceInjector;
import app.clock.render.Clock4ServiceInjector;
import app.clock.render.Clock5ServiceInjector;
import app.clock.render.Clock6ServiceInjector;
import app.clock.render.Clock7ServiceInjector;
import app.clock.render.Clock8MinimalServiceInjector;
import app.clock.render.Clock9RomanServiceInjector;
import app.clock.render.WidgetAndScreenSaverServiceInjector;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Service-level component for the twelve clock services and the screen saver service. It holds
 * only the app component, so anything it supplies must come from AppComponent.
 */
public final class ActivityComponent implements ServiceComponent, Clock0ServiceInjector, Clock10ServiceInjector, Clock11ServiceInjector, Clock1ServiceInjector, Clock2DigitalServiceInjector, Clock3ServiceInjector, Clock4ServiceInjector, Clock5ServiceInjector, Clock6ServiceInjector, Clock7ServiceInjector, Clock8MinimalServiceInjector, Clock9RomanServiceInjector, WidgetAndScreenSaverServiceInjector, GeneratedComponent {
    public final AppComponent appComponent;

    public ActivityComponent(AppComponent appComponent2) {
        this.appComponent = appComponent2;
    }
}
