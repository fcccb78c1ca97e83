/*
 * Handles widget broadcasts for this clock face. Apart from deletes, it drops any broadcast that
 * arrives within one second of the last one it handled. On an update it registers one instance
 * with the default EventBus and, if any widget of this provider is placed, launches a
 * Clock5WidgetUpdate in this object's scope. On a delete it unregisters that instance and cancels
 * the stored job. Most state is static, so every receiver object the system creates for this class
 * shares it; updateSetting only resets lastMinute.
 */
package com.prilavex.roseclock.widgets;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import app.widget.Clock5WidgetUpdate;
import app.widget.ClockWidgetReceiver;

import kotlinx.coroutines.CoroutineScope;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import dispatch.Launcher;

import repository.CommonRepository;

import events.SettingsChangedEvent;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import app.util.Coroutines;

public final class Clock5Widget extends ClockWidgetReceiver {
    public Clock5Widget() {
        super(7);
    }
    /**
     * These are static, so the drawing objects stay with the class between broadcasts instead of
     * with one receiver object.
     */
    public static Bitmap outputBitmap = null;
    public static Canvas outputCanvas = null;
    public static Bitmap faceBitmap = null;
    /**
     * Starts at -1, and updateSetting sets it back to -1 after a settings change.
     */
    public static int lastMinute = -1;
    public CommonRepository commonRepository;
    /**
     * Static, so a delete handled by one receiver object can cancel a job launched by another; the
     * update branch overwrites it through this.
     */
    public static Job updateJob;
    /**
     * Unlike updateJob, this belongs to each instance: every receiver object creates its own scope
     * on the default dispatcher.
     */
    public final CoroutineScope scope = Coroutines.createScope(Dispatchers.getDefault());

    public static long lastUpdateTime = 0L;
    /**
     * The one instance of this class registered on the event bus, so a settings change reaches
     * updateSetting once.
     */
    public static Clock5Widget settingsSubscriber;

    @Override
    public final void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // A delete always gets through the one-second window below, so its cleanup runs.
        if (intent != null && "android.appwidget.action.APPWIDGET_DELETED".equals(intent.getAction())) {
            lastUpdateTime = 0L;
        }
        // Handle at most one broadcast per second
        long currentTime = android.os.SystemClock.elapsedRealtime();
        // Covers every action but a delete, after super.onReceive. Example: handled at 5000 ms, a
        // broadcast at 5999 ms is skipped, one at 6000 ms goes through.
        if (currentTime - lastUpdateTime < 1000L) return; 
        // Stamped before the null check, so a null intent also starts a new one-second window.
        lastUpdateTime = android.os.SystemClock.elapsedRealtime();
        if (intent == null) {
            return;
        }

        String action = intent.getAction();
        if (action != null) {
            // Matches on the string's hash first and then confirms with equals, because different
            // strings can share a hash.
            switch (action.hashCode()) {
                case 1619576947:
                    if (action.equals("android.appwidget.action.APPWIDGET_UPDATE")) {
                        if (context == null) {
                            return;
                        }

                        EventBus eventBus = EventBus.getDefault();
                        // Only the first instance to get here registers, so the bus holds at most
                        // one subscriber of this class until a delete clears it.
                        if (settingsSubscriber == null) {
                            settingsSubscriber = this;
                            eventBus.register(this);
                        }

                        ComponentName thisWidget = new ComponentName(context, Clock5Widget.class);
                        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                        int[] widgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
                        // With no placed widgets the array is empty, so no update job starts.
                        boolean widgetExists = !(widgetIds.length == 0);

                        if (widgetExists) {
                            this.updateJob = Launcher.launch(this.scope, null,
                                    new Clock5WidgetUpdate(this, context, appWidgetManager, thisWidget, null), 3);
                        }
                    }
                    break;

                case 452171151:
                    if (action.equals("android.appwidget.action.APPWIDGET_DELETED")) {
                        // This runs on every delete broadcast, even when other widgets of this
                        // provider are still placed.
                        if (settingsSubscriber != null) {
                            EventBus.getDefault().unregister(settingsSubscriber);
                            settingsSubscriber = null;
                        }
                        Job job = this.updateJob;
                        if (job != null) {
                            Coroutines.cancel(job);
                        }
                    }
                    break;

                default:
                    break;
            }

        }
    }

    @Subscribe
    public final void updateSetting(SettingsChangedEvent changeEvent) {
        lastMinute = -1;
    }
}
