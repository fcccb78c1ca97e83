package app.widget;

/** Injector of Clock1Widget: the app component implements it, ClockWidgetReceiver casts to it. */
public interface Clock1WidgetInjector {
}
