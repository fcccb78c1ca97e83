package com.prilavex.roseclock.widgets;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;

import bc.d_2;

import ca.n1_2;

import ec.j_2;

import fb.a_2;

import repository.CommonRepository;

import events.SettingsChangedEvent;

import s8.l_2;

import app.widget.Clock4WidgetUpdate;
import app.widget.ClockWidgetReceiver;

import zb.e0_2;
import zb.l1_2;

/**
 * Widget receiver for clock index 6; the static bitmap, canvas, style and timestamp fields are
 * shared by all instances of this class.
 */
public final class Clock4Widget extends ClockWidgetReceiver {
	public static int cachedWidgetStyle = -1;
	public static long lastReceiveTime = 0;
	public static Bitmap sharedBitmap;
	public static Bitmap sharedBitmapBuffer;
	public static Canvas sharedCanvas;

	public l1_2 updateJob;
	public final d_2 scope = l_2.a(e0_2.a);

	public CommonRepository commonRepository;

	public Clock4Widget() {
		super(6);
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);

		// Debounce logic - ignore rapid successive broadcasts (< 1 second)
		long currentTime = SystemClock.elapsedRealtime();
		boolean handleBroadcast = false;

		// The timestamp is read again rather than reused, and the debounce also drops delete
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
						ec.d_2 eventBus = ec.d_2.b();
						// Register for settings change events once
						if (!eventBus.e(this)) {
							eventBus.j(this);
						}

						ComponentName widgetComponentName = new ComponentName(context, Clock4Widget.class);
						AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
						int[] widgetIds = widgetManager.getAppWidgetIds(widgetComponentName);
						n1_2.j(widgetIds, "widgetIds");
						// The job gets the component name rather than the id list; the ids only
						// decide whether it starts.
						if (!(widgetIds.length == 0)) {
							Clock4WidgetUpdate updateJob = new Clock4WidgetUpdate(this, context,widgetManager, widgetComponentName, null);
							this.updateJob = a_2.j(this.scope, null, updateJob, 3);
						}
					}

					break;

				case AppWidgetManager.ACTION_APPWIDGET_DELETED:
					// Unregisters from the event bus; only a job started by this same instance can
					// be cancelled.
					ec.d_2.b().l(this);
					if (this.updateJob != null) {
						l1_2 job = this.updateJob;
						// Cancel the running update job
						l_2.c(job);
					}
					break;
			}
		}
	}

	@j_2
	public final void updateSetting(SettingsChangedEvent changeEvent) {
		n1_2.k(changeEvent, "changeEvent");
		cachedWidgetStyle = -1;
	}
}
