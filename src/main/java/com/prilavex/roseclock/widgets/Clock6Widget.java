/*
 * Receives widget broadcasts for this clock face and handles at most one per second, except
 * deletes, which always get through. An update registers a single instance as the EventBus
 * subscriber and starts a Clock6WidgetUpdate job when at least one widget of this provider exists.
 * A delete unregisters that subscriber and cancels the job. The throttle time, job, subscriber and
 * drawing fields are static, so they are shared across the receiver objects created for this
 * class; a SettingsChangedEvent only puts lastMinute back to -1.
 */
package com.prilavex.roseclock.widgets;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import app.widget.Clock6WidgetUpdate;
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

public final class Clock6Widget extends ClockWidgetReceiver {
    public Clock6Widget() {
        super(8);
    }
    /**
     * Static, so these bitmaps and the canvas outlive any single receiver object.
     */
    public static Bitmap outputBitmap = null;
    public static Canvas outputCanvas = null;
    public static Bitmap faceBitmap = null;
    public static int lastMinute = -1;
    public CommonRepository commonRepository;
    /**
     * Shared by the class; the delete branch cancels whichever job the latest update stored here.
     */
    public static Job updateJob;
    /**
     * Each receiver object builds its own scope on the default dispatcher, while the job it
     * launches goes into the static field.
     */
    public final CoroutineScope scope = Coroutines.createScope(Dispatchers.getDefault());

    public static long lastUpdateTime = 0L;
    /**
     * The one instance of this class registered on the event bus, so a settings change reaches
     * updateSetting once.
     */
    public static Clock6Widget settingsSubscriber;

    @Override
    public final void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // A delete always gets through the one-second window below, so its cleanup runs.
        if (intent != null && "android.appwidget.action.APPWIDGET_DELETED".equals(intent.getAction())) {
            lastUpdateTime = 0L;
        }
        // Handle at most one broadcast per second
        long currentTime = android.os.SystemClock.elapsedRealtime();
        // Any action but a delete within 1000 ms of the last handled one is dropped here, though
        // super.onReceive has already seen it.
        if (currentTime - lastUpdateTime < 1000L) return;
        // Set before the intent is checked for null, so a null intent still uses up the window.
        lastUpdateTime = android.os.SystemClock.elapsedRealtime();
        if (intent == null) {
            return;
        }

        String action = intent.getAction();
        if (action != null) {
            // The label lets each matched action leave the block at once. A hash match whose
            // equals check fails simply ends the switch.
            handleAction: {
                switch(action.hashCode()) {
                    case 1619576947:
                        if (action.equals("android.appwidget.action.APPWIDGET_UPDATE")) {
                            if (context == null) {
                                return;
                            }

                            EventBus eventBus = EventBus.getDefault();
                            // Registration happens once; later updates find the field set and skip
                            // it, so settings events reach updateSetting a single time.
                            if (settingsSubscriber == null) {
                                settingsSubscriber = this;
                                eventBus.register(this);
                            }

                            ComponentName thisWidget = new ComponentName(context, Clock6Widget.class);
                            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                            int[] widgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
                            // If no widget of this class is placed, the id array is empty and
                            // nothing is launched.
                            boolean widgetExists = !(widgetIds.length == 0);

                            if (widgetExists) {
                                this.updateJob = Launcher.launch(this.scope, null, new Clock6WidgetUpdate(this, context, appWidgetManager, thisWidget, null), 3);
                            }
                            break handleAction;
                        }
                        // Reached only when the hash matched but the action string did not.
                        break;
                    case 452171151:
                        if (action.equals("android.appwidget.action.APPWIDGET_DELETED")) {
                            // Runs on any delete, whether or not other widgets of this provider
                            // remain.
                            if (settingsSubscriber != null) {
                                EventBus.getDefault().unregister(settingsSubscriber);
                                settingsSubscriber = null;
                            }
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
