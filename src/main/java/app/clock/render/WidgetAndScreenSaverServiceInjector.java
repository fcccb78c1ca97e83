package app.clock.render;

/** Injector of WidgetAndScreenSaverService: the service component implements it, BaseInjectedService casts to it. */
public interface WidgetAndScreenSaverServiceInjector {
}
