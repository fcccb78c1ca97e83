package com.prilavex.roseclock.widgets;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import kotlin.coroutines.EmptyCoroutineContext;

import repository.CommonRepository;

import events.SettingsChangedEvent;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

import app.widget.Clock11WidgetUpdate;
import app.widget.ClockWidgetReceiver;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import java.util.concurrent.CancellationException;

/**
 * Widget receiver for clock index 2; the static bitmap, canvas, minute and timestamp fields are
 * shared by all instances of this class.
 */
public final class Clock11Widget extends ClockWidgetReceiver {
	public static int lastMinute = -1;

	public static long lastReceiveTime = 0;
	/**
	 * The one instance of this class registered on the event bus, so a settings change reaches
	 * updateSetting once.
	 */
	public static Clock11Widget settingsSubscriber;
	public static Bitmap faceBitmap;
	public static Bitmap outputBitmap;
	public static Canvas outputCanvas;

	public static Job updateJob;
	public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());

	public CommonRepository commonRepository;

	public Clock11Widget() {
		super(2);
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);
		// A delete always gets through the one-second window below, so its cleanup runs.
		if (intent != null && "android.appwidget.action.APPWIDGET_DELETED".equals(intent.getAction())) {
			lastReceiveTime = 0L;
		}

		// Debounce logic - ignore rapid successive broadcasts (< 1 second)
		long currentTime = SystemClock.elapsedRealtime();
		boolean handleBroadcast = false;

		// The timestamp is read again rather than reused. The window holds back all but delete
		// broadcasts.
		if (currentTime - lastReceiveTime >= 1000) { // 1 second
			lastReceiveTime = SystemClock.elapsedRealtime();
			handleBroadcast = true;
		}
		if (!handleBroadcast) {
			return;
		}
		String action = intent != null ? intent.getAction() : null;

		if (action != null) {
			switch (action) {
				case AppWidgetManager.ACTION_APPWIDGET_UPDATE:
					// Updates are skipped when context is null.
					if (context != null) {
						EventBus eventBus = EventBus.getDefault();
						// Register for settings change events once
						if (settingsSubscriber == null) {
							settingsSubscriber = this;
							eventBus.register(this);
						}

						ComponentName widgetComponentName = new ComponentName(context, Clock11Widget.class);
						AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
						int[] widgetIds = widgetManager.getAppWidgetIds(widgetComponentName);
						Intrinsics.checkNotNullExpressionValue(widgetIds, "widgetIds");
						// The job gets the component name rather than the id list; the ids only
						// decide whether it starts.
						if (!(widgetIds.length == 0)) {
							Clock11WidgetUpdate update = new Clock11WidgetUpdate(this, context,widgetManager, widgetComponentName, null);
							this.updateJob = BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, update);
						}
					}

					break;

				case AppWidgetManager.ACTION_APPWIDGET_DELETED:
					// Unregisters from the event bus; the static updateJob of any instance can
					// be cancelled.
					if (settingsSubscriber != null) {
						EventBus.getDefault().unregister(settingsSubscriber);
						settingsSubscriber = null;
					}
					if (this.updateJob != null) {
						Job job = this.updateJob;
						// Cancel the running update job
						job.cancel((CancellationException) null);
					}
					break;
			}
		}
	}
	@Subscribe
	public final void updateSetting(SettingsChangedEvent changeEvent) {
		Intrinsics.checkNotNullParameter(changeEvent, "changeEvent");
		lastMinute = -1;
	}
}
