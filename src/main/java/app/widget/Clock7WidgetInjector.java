package app.widget;

/** Injector of Clock7Widget: the app component implements it, ClockWidgetReceiver casts to it. */
public interface Clock7WidgetInjector {
}
