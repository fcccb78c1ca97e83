/*
 * Stands for the view-level injection scope; it creates nothing itself and only holds the app
 * component passed to its constructor, which view injections read from.
 */
package app.di.components;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.internal.GeneratedComponent;

import injectors.ViewClockInjector;

/**
 * Component of a view in an activity (ViewClock). It injects only from the app component,
 * which it keeps as singletonComponent.
 */
public final class ViewComponentImpl implements ViewComponent, ViewClockInjector, GeneratedComponent {
    public final AppComponent singletonComponent;

    public ViewComponentImpl(AppComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }
}
