package app.widget;

/** Injector of Clock9RomanWidget: the app component implements it, ClockWidgetReceiver casts to it. */
public interface Clock9RomanWidgetInjector {
}
