/*
 * Receives widget broadcasts for this clock face and lets through at most one per second, but a
 * delete always passes. On an update it registers one instance on the default EventBus and, if any
 * widget of this provider is placed, launches a Clock8MinimalWidgetUpdate in its own scope. On a
 * delete it unregisters that instance and cancels the stored job. The throttle time, job,
 * subscriber and drawing fields are static and shared by all receiver objects of this class;
 * updateSetting only resets lastMinute to -1.
 */
package com.prilavex.roseclock.widgets;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import widget.Clock8MinimalWidgetUpdate;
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

public final class Clock8MinimalWidget extends ClockWidgetReceiver {
    public Clock8MinimalWidget() {
        super(10);
    }
    /**
     * Static, so the drawing objects persist with the class across broadcasts.
     */
    public static Bitmap outputBitmap = null;
    public static Canvas outputCanvas = null;
    public static Bitmap faceBitmap = null;
    public static int lastMinute = -1;
    public CommonRepository commonRepository;
    /**
     * Static, so a delete can cancel the job started by a different receiver object.
     */
    public static Job updateJob;
    /**
     * Each receiver object has its own scope on the default dispatcher.
     */
    public final CoroutineScope scope = Coroutines.createScope(Dispatchers.getDefault());

    public static long lastUpdateTime = 0L;
    /**
     * The one instance of this class registered on the event bus, so a settings change reaches
     * updateSetting once.
     */
    public static Clock8MinimalWidget settingsSubscriber;

    @Override
    public final void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // A delete always gets through the one-second window below, so its cleanup runs.
        if (intent != null && "android.appwidget.action.APPWIDGET_DELETED".equals(intent.getAction())) {
            lastUpdateTime = 0L;
        }
        // Handle at most one broadcast per second
        long currentTime = android.os.SystemClock.elapsedRealtime();
        // All but a delete are subject to this; a broadcast inside the window is ignored after
        // super.onReceive ran. Example: 5000 ms handled, 5999 ms skipped.
        if (currentTime - lastUpdateTime < 1000L) return;
        // Recorded before the null check, so a null intent still starts a new one-second window.
        lastUpdateTime = android.os.SystemClock.elapsedRealtime();
        if (intent == null) {
            return;
        }

        String action = intent.getAction();
        if (action != null) {
            // Every handled branch leaves through the label. A hash match with a different string
            // falls off the end of the switch without action.
            handleAction: {
                switch(action.hashCode()) {
                    case 1619576947:
                        // A null context skips registration and launch, just as a non-matching
                        // action does, and then reaches the break.
                        if (action.equals("android.appwidget.action.APPWIDGET_UPDATE") && context != null) {
                            EventBus eventBus = EventBus.getDefault();
                            // The first instance to handle an update becomes the sole subscriber,
                            // so a settings change reaches updateSetting once.
                            if (settingsSubscriber == null) {
                                settingsSubscriber = this;
                                eventBus.register(this);
                            }

                            ComponentName thisWidget = new ComponentName(context, Clock8MinimalWidget.class);
                            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                            int[] widgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
                            // With no placed widgets the id array is empty, so no job is launched.
                            boolean widgetExists = !(widgetIds.length == 0);
                            if (widgetExists) {
                                this.updateJob = Launcher.launch(this.scope, null, new Clock8MinimalWidgetUpdate(this, context, appWidgetManager, thisWidget, null), 3);
                            }

                        }
                        break handleAction;
                    case 452171151:
                        if (action.equals("android.appwidget.action.APPWIDGET_DELETED")) {
                            // This runs on any delete broadcast, even when other widgets of this
                            // provider remain.
                            if (settingsSubscriber != null) {
                                EventBus.getDefault().unregister(settingsSubscriber);
                                settingsSubscriber = null;
                            }
                            // Null if no receiver object has started an update.
                            Job job = this.updateJob;
                            if (job != null) {
                                Coroutines.cancel(job);
                            }
                            break handleAction;
                        }
                }
            }

        }
    }

    @Subscribe
    public final void updateSetting(SettingsChangedEvent changeEvent) {
        lastMinute = -1;
    }
}
