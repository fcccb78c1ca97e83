/*
 * Serves either the screen's DisplayMetrics (id 4) or a DialogConfig whose size and window
 * settings depend on id. The id 4 instance reads an Application from its provider and measures the
 * default display. Instances with other ids need a provider that returns DisplayMetrics, such as
 * an id 4 instance, because createDialogConfig casts that result and scales the screen size by
 * per-id fractions.
 */
package app.di;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import app.dialog.DialogConfig;
import app.heartbeat.AppModule;
import app.inject.InstanceProvider;

/**
 * Builds the dialog window configurations sized from the display metrics,
 * and (id 4) the display metrics themselves.
 */
public final class ConfigFactory implements InstanceProvider {
  /**
   * Picks the product: 4 yields DisplayMetrics from get; 0, 1, 2, 3, 6 and 7 select a dialog
   * layout; every other value falls to the default layout.
   */
  public final int id;
  public final AppModule module;
  /**
   * Must return an Application for id 4 and DisplayMetrics for any other id, or the cast that
   * reads it throws ClassCastException.
   */
  public final InstanceProvider provider;

  /**
   * Builds a new DialogConfig on each call, with sizes as fractions of the current pixel metrics,
   * truncated toward zero by the int casts.
   */
  public final DialogConfig createDialogConfig() {
    DisplayMetrics metrics = (DisplayMetrics) provider.get();
    DialogConfig config = new DialogConfig();
    // gravity 48 is top, 17 is center; -1 / -2 are match-parent / wrap-content layout sizes
    switch (id) {
      case 0:
      case 1:
        config.alpha = 0.3F;
        config.dimAmount = 0.3F;
        // On a 1080 x 2400 display this gives height 1200 and width 972; ids 0 and 1 are the only
        // cancelable, animated, top-placed layouts.
        config.height = (int) (metrics.heightPixels * 0.5F);
        config.width = (int) (metrics.widthPixels * 0.9F);
        config.gravity = 48;
        config.flags = 65824;
        config.layoutWidth = -1;
        config.layoutHeight = -2;
        config.cancelable = Boolean.TRUE;
        config.cancelOnTouchOutside = Boolean.TRUE;
        config.animated = Boolean.TRUE;
        return config;
      case 2:
        // Uses a double 0.8, so 2400 pixels give 1920, and 2401 gives 1920.8, truncated to 1920.
        config.height = (int) (metrics.heightPixels * 0.8);
        config.width = metrics.widthPixels;
        config.alpha = 1.0F;
        config.dimAmount = 0.5F;
        config.gravity = 17;
        config.flags = 327970;
        config.layoutWidth = -2;
        config.layoutHeight = -2;
        config.cancelable = Boolean.FALSE;
        config.cancelOnTouchOutside = Boolean.FALSE;
        config.animated = Boolean.FALSE;
        return config;
      case 3:
        config.height = (int) (metrics.heightPixels * 0.8);
        config.width = (int) (metrics.widthPixels * 0.7F);
        config.alpha = 0.6F;
        config.dimAmount = 1.0F;
        config.gravity = 17;
        config.flags = 327970;
        config.layoutWidth = -2;
        config.layoutHeight = -2;
        config.cancelable = Boolean.FALSE;
        config.cancelOnTouchOutside = Boolean.FALSE;
        config.animated = Boolean.FALSE;
        return config;
      case 6:
        config.height = (int) (metrics.heightPixels * 0.8);
        config.width = metrics.widthPixels;
        config.alpha = 1.0F;
        config.dimAmount = 0.4F;
        config.gravity = 17;
        config.flags = 327938;
        config.layoutWidth = -1;
        config.layoutHeight = -1;
        config.cancelable = Boolean.FALSE;
        config.cancelOnTouchOutside = Boolean.FALSE;
        config.animated = Boolean.FALSE;
        return config;
      case 7:
        config.height = (int) (metrics.heightPixels * 0.8);
        config.width = (int) (metrics.widthPixels * 0.7F);
        config.alpha = 0.6F;
        config.dimAmount = 0.9F;
        config.gravity = 17;
        config.flags = 327938;
        config.layoutWidth = -1;
        config.layoutHeight = -2;
        config.cancelable = Boolean.FALSE;
        config.cancelOnTouchOutside = Boolean.FALSE;
        config.animated = Boolean.FALSE;
        return config;
      case 5:
      // Covers 5 and any unknown id, including 4 if this method is called directly: 90 percent of
      // each dimension, so 972 x 2160 on a 1080 x 2400 display.
      default:
        config.height = (int) (metrics.heightPixels * 0.9F);
        config.width = (int) (metrics.widthPixels * 0.9F);
        config.dimAmount = 0.8F;
        config.alpha = 0.8F;
        config.gravity = 17;
        config.flags = 327938;
        config.layoutWidth = -2;
        config.layoutHeight = -2;
        config.cancelable = Boolean.FALSE;
        config.cancelOnTouchOutside = Boolean.FALSE;
        config.animated = Boolean.FALSE;
        return config;
    }
  }

  @Override
  public final Object get() {
    switch (id) {
      case 4: {
        // For id 4 the provider must supply the Application, whose window service gives the
        // default display to measure.
        Context context = (Application) provider.get();
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getMetrics(metrics);
        return metrics;
      }
      default:
        return createDialogConfig();
    }
  }

  public ConfigFactory(AppModule module, InstanceProvider provider, int id) {
    this.id = id;
    this.module = module;
    this.provider = provider;
  }
}
