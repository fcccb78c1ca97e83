/*
 * Serves one of three objects from a ScreenHolder, chosen by id: the DialogConfig for 0, the
 * DialogView for 1, and for any other id a LayoutInflater fetched from the held Application.
 */
package app.di;

import android.view.LayoutInflater;

import app.dialog.DialogConfig;
import app.inject.InstanceProvider;
import app.util.NullChecks;
import app.view.DialogView;

/**
 * Provides the dialog config (id 0), the dialog view (id 1) or a LayoutInflater (any other id).
 */
public final class ServiceFactory implements InstanceProvider {
  public final int id;
  public final ScreenHolder module;

  @Override
  public final Object get() {
    switch (id) {
      case 0: {
        DialogConfig dialogConfig = module.dialogConfig;
        NullChecks.checkNotNull(dialogConfig, "Cannot return null from a non-@Nullable @Provides method");
        return dialogConfig;
      }
      case 1: {
        DialogView dialogView = module.dialogView;
        NullChecks.checkNotNull(dialogView, "Cannot return null from a non-@Nullable @Provides method");
        return dialogView;
      }
      default: {
        // The string is the standard Context layout-inflater service name, and the lookup runs
        // again on every call to get.
        LayoutInflater layoutInflater = (LayoutInflater) module.application.getSystemService("layout_inflater");
        NullChecks.checkNotNull(layoutInflater, "Cannot return null from a non-@Nullable @Provides method");
        return layoutInflater;
      }
    }
  }

  public ServiceFactory(ScreenHolder module, int id) {
    this.id = id;
    this.module = module;
  }
}
