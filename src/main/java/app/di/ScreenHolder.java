/*
 * Carries the dialog view, its window configuration and the Application for one screen;
 * ServiceFactory reads these three fields to serve its ids.
 */
package app.di;

import android.app.Application;

import app.dialog.DialogConfig;
import app.view.DialogView;

public final class ScreenHolder {

    public final DialogView dialogView;

    public final DialogConfig dialogConfig;

    public final Application application;

    public ScreenHolder(
            final DialogView dialogView,
            final DialogConfig dialogConfig,
            final Application application) {
        this.dialogView = dialogView;
        this.dialogConfig = dialogConfig;
        this.application = application;
    }
}
