package app.widget;

/** Injector of Clock2DigitalWidget: the app component implements it, ClockWidgetReceiver casts to it. */
public interface Clock2DigitalWidgetInjector {
}
