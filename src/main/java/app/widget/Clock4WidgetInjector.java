package app.widget;

/** Injector of Clock4Widget: the app component implements it, ClockWidgetReceiver casts to it. */
public interface Clock4WidgetInjector {
}
