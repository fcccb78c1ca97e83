package app.widget;

/** Injector of Clock8MinimalWidget: the app component implements it, ClockWidgetReceiver casts to it. */
public interface Clock8MinimalWidgetInjector {
}
