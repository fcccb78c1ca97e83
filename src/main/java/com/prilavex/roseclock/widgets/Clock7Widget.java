/*
 * Handles widget broadcasts for this clock face. Except for deletes, a broadcast is ignored if it
 * comes within one second of the last one handled. On an update it makes one instance the EventBus
 * subscriber and launches a Clock7WidgetUpdate when widgets of this provider exist. A delete
 * undoes the registration and cancels the job. Static fields carry this state across the separate
 * receiver objects the system creates, and updateSetting only resets lastMinute to -1.
 */
package com.prilavex.roseclock.widgets;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import app.widget.Clock7WidgetUpdate;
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

public final class Clock7Widget extends ClockWidgetReceiver {
    public Clock7Widget() {
        super(9);
    }
    /**
     * Static, so they are kept with the class across broadcasts rather than per receiver object.
     */
    public static Bitmap outputBitmap = null;
    public static Canvas outputCanvas = null;
    public static Bitmap faceBitmap = null;
    public static int lastMinute = -1;
    public CommonRepository commonRepository;
    /**
     * Static; a delete handled by any instance cancels the job stored here by the most recent
     * update.
     */
    public static Job updateJob;
    /**
     * Per instance, created on the default dispatcher when the receiver object is constructed.
     */
    public final CoroutineScope scope = Coroutines.createScope(Dispatchers.getDefault());

    public static long lastUpdateTime = 0L;
    /**
     * The one instance of this class registered on the event bus, so a settings change reaches
     * updateSetting once.
     */
    public static Clock7Widget settingsSubscriber;

    @Override
    public final void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // A delete always gets through the one-second window below, so its cleanup runs.
        if (intent != null && "android.appwidget.action.APPWIDGET_DELETED".equals(intent.getAction())) {
            lastUpdateTime = 0L;
        }
        // Handle at most one broadcast per second
        long currentTime = android.os.SystemClock.elapsedRealtime();
        // For example, if a broadcast was handled at 5000 ms, one at 5999 ms returns here after
        // super.onReceive has already seen it, and one at 6000 ms proceeds.
        if (currentTime - lastUpdateTime < 1000L) return;
        // Stamped before the null check, so a null intent also starts a new window.
        lastUpdateTime = android.os.SystemClock.elapsedRealtime();
        if (intent == null) {
            return;
        }

        String action = intent.getAction();
        if (action != null) {
            // The hash picks the case and equals confirms it, since two strings may hash alike.
            switch (action.hashCode()) {
                case 1619576947:
                    if (action.equals("android.appwidget.action.APPWIDGET_UPDATE")) {
                        if (context == null)
                            return;

                        EventBus eventBus;
                        eventBus = EventBus.getDefault();
                        // Only the first instance registers, so the bus never holds two
                        // subscribers of this class at once.
                        if (settingsSubscriber == null) {
                            settingsSubscriber = this;
                            eventBus.register(this);
                        }

                        final ComponentName thisWidget = new ComponentName(context, Clock7Widget.class);
                        final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                        final int[] widgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
                        // An empty id array means no widget of this provider is placed, so no job
                        // is launched.
                        final boolean widgetExists = (!(widgetIds.length == 0));

                        if (widgetExists) {
                            this.updateJob = Launcher.launch(this.scope, null, new Clock7WidgetUpdate(this, context, appWidgetManager, thisWidget, null), 3);
                        }

                    }
                    break;

                case 452171151:
                    if (action.equals("android.appwidget.action.APPWIDGET_DELETED")) {
                        // Runs on every delete, even if widgets of this provider are still placed.
                        if (settingsSubscriber != null) {
                            EventBus.getDefault().unregister(settingsSubscriber);
                            settingsSubscriber = null;
                        }
                        final Job job = this.updateJob;
                        if (job != null)
                            Coroutines.cancel(job);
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
