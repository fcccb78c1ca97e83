package app.di.components;

import dagger.hilt.internal.GeneratedComponent;

import application.ApplicationInjector;

import app.widget.Clock0EntryPoint;
import app.widget.Clock10EntryPoint;
import app.widget.Clock11EntryPoint;
import app.widget.Clock1EntryPoint;
import app.widget.Clock2EntryPoint;
import app.widget.Clock3EntryPoint;
import app.widget.Clock4EntryPoint;
import app.widget.Clock5EntryPoint;
import app.widget.Clock6EntryPoint;
import app.widget.Clock7EntryPoint;
import app.widget.Clock8EntryPoint;
import app.widget.Clock9EntryPoint;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;

/**
 * Application-level contract that AppComponent extends. Any injector interface added to this list
 * must then be satisfied by AppComponent. It declares no members of its own.
 */
public abstract class AbstractAppComponent implements SingletonComponent, ApplicationInjector, Clock0EntryPoint, Clock10EntryPoint, Clock11EntryPoint, Clock1EntryPoint, Clock2EntryPoint, Clock3EntryPoint, Clock4EntryPoint, Clock5EntryPoint, Clock6EntryPoint, Clock7EntryPoint, Clock8EntryPoint, Clock9EntryPoint, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent {
}
