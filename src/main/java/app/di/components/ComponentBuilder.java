package app.di.components;

import appcontext.ContextHolder;

import common.TextFormatter;

import com.google.android.gms.internal.ads.bj;

public final class ComponentBuilder {
    public ContextHolder appModule;
    public bj contextModule;

    public final AppComponent build() {
        // contextModule is optional: when it was never set, a new bj is used.
        if (this.contextModule == null) {
            this.contextModule = new bj(26, (Object) null);
        }
        // appModule has no default. Set it with setAppModule before calling build().
        TextFormatter.requireModule(this.appModule, ContextHolder.class);
        return new AppComponent(this.contextModule, this.appModule);
    }

    public final void setAppModule(ContextHolder appModule2) {
        this.appModule = appModule2;
    }
}
