package app.widget;

/** Injector of Clock10Widget: the app component implements it, ClockWidgetReceiver casts to it. */
public interface Clock10WidgetInjector {
}
