package app.widget;

/** Injector of Clock5Widget: the app component implements it, ClockWidgetReceiver casts to it. */
public interface Clock5WidgetInjector {
}
