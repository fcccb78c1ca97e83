/*
 * Handles widget broadcasts for this clock face. Apart from deletes, it handles at most one
 * broadcast per second. An update makes a single instance the EventBus subscriber and, when
 * widgets of this provider exist, launches a Clock9RomanWidgetUpdate in that object's scope. A
 * delete unregisters the subscriber and cancels the last stored job. Static fields hold the
 * throttle time, job, subscriber and drawing objects for every receiver object of this class; a
 * SettingsChangedEvent only resets lastMinute to -1.
 */
package com.prilavex.roseclock.widgets;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import widget.Clock9RomanWidgetUpdate;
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

public final class Clock9RomanWidget extends ClockWidgetReceiver {
    public Clock9RomanWidget() {
        super(11);
    }
    /**
     * Static, so these survive between broadcasts instead of belonging to one receiver object.
     */
    public static Bitmap outputBitmap = null;
    public static Canvas outputCanvas = null;
    public static Bitmap faceBitmap = null;
    /**
     * Initially -1; updateSetting returns it to -1 on every settings change.
     */
    public static int lastMinute = -1;
    public CommonRepository commonRepository;
    public static Job updateJob;
    /**
     * A separate scope per receiver object, backed by the default dispatcher.
     */
    public final CoroutineScope scope = Coroutines.createScope(Dispatchers.getDefault());

    public static long lastUpdateTime = 0L;
    /**
     * The one instance of this class registered on the event bus, so a settings change reaches
     * updateSetting once.
     */
    public static Clock9RomanWidget settingsSubscriber;

    @Override
    public final void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // A delete always gets through the one-second window below, so its cleanup runs.
        if (intent != null && "android.appwidget.action.APPWIDGET_DELETED".equals(intent.getAction())) {
            lastUpdateTime = 0L;
        }
        // Handle at most one broadcast per second
        long currentTime = android.os.SystemClock.elapsedRealtime();
        // Window covers all actions but DELETED. Example: handled at 5000 ms, broadcasts
        // until 5999 ms return here, 6000 ms proceeds.
        if (currentTime - lastUpdateTime < 1000L) return;
        // Stamped before the null check, so a null intent also consumes the window.
        lastUpdateTime = android.os.SystemClock.elapsedRealtime();
        if (intent == null) {
            return;
        }

        String action = intent.getAction();
        if (action != null) {
            // The case is chosen by hash and then checked with equals, since distinct strings can
            // share a hash.
            switch (action.hashCode()) {
                case 1619576947:
                    if (action.equals("android.appwidget.action.APPWIDGET_UPDATE")) {
                        if (context == null) {
                            return;
                        }

                        EventBus eventBus = EventBus.getDefault();
                        // Only one instance is ever registered at a time; later updates reuse it,
                        // which avoids duplicate settings deliveries.
                        if (settingsSubscriber == null) {
                            settingsSubscriber = this;
                            eventBus.register(this);
                        }

                        ComponentName thisWidget = new ComponentName(context, Clock9RomanWidget.class);
                        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                        int[] widgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
                        // An empty id array means nothing of this provider is placed, so no job is
                        // started.
                        boolean widgetExists = !(widgetIds.length == 0);
                        if (widgetExists) {
                            this.updateJob = Launcher.launch(this.scope, null, new Clock9RomanWidgetUpdate(this, context, appWidgetManager, thisWidget, null), 3);
                        }
                    }
                    break;
                case 452171151:
                    if (action.equals("android.appwidget.action.APPWIDGET_DELETED")) {
                        // Runs on every delete, whether or not other widgets of this provider are
                        // still placed.
                        if (settingsSubscriber != null) {
                            EventBus.getDefault().unregister(settingsSubscriber);
                            settingsSubscriber = null;
                        }
                        // The latest job of any receiver object; null if none was launched on any
                        // instance.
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
