/*
 * Registers itself as the static instance and lazily builds the app-wide Hilt component through an
 * ApplicationComponentManager. It also serves clock typefaces from that component's font provider.
 */
package com.prilavex.roseclock;

import android.app.Application;
import android.graphics.Typeface;

import app.clock3.FontProvider;
import app.di.components.AppComponent;
import app.di.components.ComponentBuilder;

import appcontext.ContextHolder;

import application.ApplicationInjector;

import com.prilavex.roseclock.util.PrefsManager;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The application. It holds the app component, which Hilt's managers and AppUtils.getHiltComponent
 * reach through generatedComponent(); the component is built once, on first use, from this
 * application's context.
 */
public class AppRoseClock extends Application implements GeneratedComponentManager<Object> {
    private static AppRoseClock instance;

    /**
     * This supplier runs only when the manager first needs the component; capturing this makes the
     * context module wrap this application.
     */
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(() -> {
        ComponentBuilder builder = new ComponentBuilder();
        builder.setApplicationContextModule(new ContextHolder(this));
        return builder.build();
    });

    public static AppRoseClock getInstance() {
        return instance;
    }

    public static PrefsManager getPrefsManager() {
        return PrefsManager.getInstance();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The instance is set before the component is touched, so getInstance and PrefsManager
        // work during the build; before onCreate it is null.
        instance = this;
        // The component is created before any activity, service or receiver asks for it. The
        // application has no injected fields, so the injector only has to be there.
        ((ApplicationInjector) generatedComponent()).getClass();
        super.onCreate();
    }

    /** Typeface of the font at the given index, as the clock faces draw it. */
    public Typeface getTypeface(int index) {
        // Each call goes through the provider and then the FontProvider, which alone decides what
        // a given index loads.
        return ((FontProvider) ((AppComponent) generatedComponent()).typefaceManagerProvider.get()).loadTypeface(index);
    }
}
