package app.widget;

/** Injector of Clock11Widget: the app component implements it, ClockWidgetReceiver casts to it. */
public interface Clock11WidgetInjector {
}
