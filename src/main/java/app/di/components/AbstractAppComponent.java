package app.di.components;

import application.ApplicationInjector;

import entrypoints.SingletonEntryPoint;

import generated.ComponentMarker;

import widgets.Clock0WidgetInjector;
import widgets.Clock10WidgetInjector;
import widgets.Clock11WidgetInjector;
import widgets.Clock1WidgetInjector;
import widgets.Clock2DigitalWidgetInjector;
import widgets.Clock3WidgetInjector;
import widgets.Clock4WidgetInjector;
import widgets.Clock5WidgetInjector;
import widgets.Clock6WidgetInjector;
import widgets.Clock7WidgetInjector;
import widgets.Clock8MinimalWidgetInjector;
import widgets.Clock9RomanWidgetInjector;

/**
 * Application-level contract that AppComponent extends. Any injector interface added to this list
 * must then be satisfied by AppComponent. It declares no members of its own.
 */
public abstract class AbstractAppComponent implements AppComponentContract, ApplicationInjector, Clock0WidgetInjector, Clock10WidgetInjector, Clock11WidgetInjector, Clock1WidgetInjector, Clock2DigitalWidgetInjector, Clock3WidgetInjector, Clock4WidgetInjector, Clock5WidgetInjector, Clock6WidgetInjector, Clock7WidgetInjector, Clock8MinimalWidgetInjector, Clock9RomanWidgetInjector, SingletonEntryPoint, dagger.hilt.android.internal.managers.d_2, dagger.hilt.android.internal.managers.j_2, ComponentMarker {
}
