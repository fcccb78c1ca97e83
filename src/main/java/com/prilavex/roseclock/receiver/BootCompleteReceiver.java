/*
 * Decides on each broadcast whether the widget and screen saver service should run, then starts
 * it. Widgets on the device win outright, and only without them are the two config flags read, so
 * an unset config throws only in that case.
 */
package com.prilavex.roseclock.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import base.BaseReceiver;

import kotlin.jvm.internal.Intrinsics;

import com.prilavex.roseclock.service.WidgetAndScreenSaverService;

import androidx.core.content.ContextCompat;

import app.clock.ClockSettings;

import app.util.AppUtils;

public final class BootCompleteReceiver extends BaseReceiver {
    /**
     * Public and never assigned here. It must be set before a broadcast arrives with no widgets
     * present.
     */
    public ClockSettings config;

    /**
     * Starts the widget and screen saver service when widgets exist, or when speakTimePeriodic or
     * screenSaverEnabled is set in config; otherwise it does nothing.
     */
    @Override // base.BaseReceiver, android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        boolean widgetsActive = false;
        // A null context counts as no widgets, so the flags are still read, though nothing is
        // started later.
        if (context != null && AppUtils.hasWidgets(context)) {
            widgetsActive = true;
        }
        if (!widgetsActive) {
            ClockSettings nConfig = this.config;
            // Stays true unless both flags are off.
            boolean enabled = true;
            if (nConfig == null) {
                Intrinsics.throwUninitializedPropertyAccessException("nConfig");
                throw null;
            } else if (!nConfig.speakTimePeriodic) {
                ClockSettings nConfig2 = this.config;
                if (nConfig2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("nConfig");
                    throw null;
                } else if (!nConfig2.screenSaverEnabled) {
                    enabled = false;
                }
                if (!enabled) {
                    return;
                }
            }
        }
        Intent serviceIntent = new Intent(context, WidgetAndScreenSaverService.class);
        // From API 26 the service is started through the foreground-service path, and earlier
        // through startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (context != null) {
                ContextCompat.startForegroundService(context, serviceIntent);
            }
        } else if (context != null) {
            context.startService(serviceIntent);
        }
    }
}
