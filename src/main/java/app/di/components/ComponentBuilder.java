package app.di.components;

import appcontext.ContextHolder;

import dagger.internal.Preconditions;

public final class ComponentBuilder {
    public ContextHolder applicationContextModule;
    public AppModule module;

    public final AppComponent build() {
        // module is optional: when it was never set, a new AppModule is used.
        if (this.module == null) {
            this.module = new AppModule();
        }
        // applicationContextModule has no default. Set it with setApplicationContextModule before
        // calling build().
        Preconditions.checkBuilderRequirement(this.applicationContextModule, ContextHolder.class);
        return new AppComponent(this.module, this.applicationContextModule);
    }

    public final void setApplicationContextModule(ContextHolder applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
    }
}
