/*
 * Wraps one Application in a final field so ProviderFactory with id 0 can return it.
 */
package app.di;

import android.app.Application;

/**
 * Holds the Application instance.
 */
public final class ApplicationHolder {

    public final Application application;

    public ApplicationHolder(Application application) {
        this.application = application;
    }
}
