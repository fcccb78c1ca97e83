package app.widget;

/** Injector of Clock0Widget: the app component implements it, ClockWidgetReceiver casts to it. */
public interface Clock0WidgetInjector {
}
