package app.widget;

/** Injector of Clock6Widget: the app component implements it, ClockWidgetReceiver casts to it. */
public interface Clock6WidgetInjector {
}
