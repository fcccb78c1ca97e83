package app.di.components;

import appcontext.ContextHolder;

import common.TextFormatter;

public final class ComponentBuilder {
    public ContextHolder appModule;
    public AppModule contextModule;

    public final AppComponent build() {
        // contextModule is optional: when it was never set, a new AppModule is used.
        if (this.contextModule == null) {
            this.contextModule = new AppModule();
        }
        // appModule has no default. Set it with setAppModule before calling build().
        TextFormatter.requireModule(this.appModule, ContextHolder.class);
        return new AppComponent(this.contextModule, this.appModule);
    }

    public final void setAppModule(ContextHolder appModule2) {
        this.appModule = appModule2;
    }
}
