package app.widget;

/** Injector of Clock3Widget: the app component implements it, ClockWidgetReceiver casts to it. */
public interface Clock3WidgetInjector {
}
