/*
 * Gathers the application's singleton-scope injector interfaces into one abstract type with no
 * members of its own: the application injector, one injector per clock widget, and Hilt's entry
 * points for the fragment getContext() fix, retained activity components and service components.
 * AppComponent extends it and supplies the implementations.
 */
package app.di.components;

import dagger.hilt.internal.GeneratedComponent;

import application.ApplicationInjector;

import app.widget.Clock0WidgetInjector;
import app.widget.Clock10WidgetInjector;
import app.widget.Clock11WidgetInjector;
import app.widget.Clock1WidgetInjector;
import app.widget.Clock2DigitalWidgetInjector;
import app.widget.Clock3WidgetInjector;
import app.widget.Clock4WidgetInjector;
import app.widget.Clock5WidgetInjector;
import app.widget.Clock6WidgetInjector;
import app.widget.Clock7WidgetInjector;
import app.widget.Clock8MinimalWidgetInjector;
import app.widget.Clock9RomanWidgetInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;

/**
 * AppComponent is the concrete subclass, so any abstract method that a newly listed interface adds
 * must be implemented there.
 */
public abstract class AbstractAppComponent implements SingletonComponent, ApplicationInjector, Clock0WidgetInjector, Clock10WidgetInjector, Clock11WidgetInjector, Clock1WidgetInjector, Clock2DigitalWidgetInjector, Clock3WidgetInjector, Clock4WidgetInjector, Clock5WidgetInjector, Clock6WidgetInjector, Clock7WidgetInjector, Clock8MinimalWidgetInjector, Clock9RomanWidgetInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent {
}
