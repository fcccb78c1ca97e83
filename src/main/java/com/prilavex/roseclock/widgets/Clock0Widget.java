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

import app.widget.ClockWidgetReceiver;
import app.widget.Clock0WidgetUpdate;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import java.util.concurrent.CancellationException;

/**
 * Widget receiver for clock index 0; the static bitmap, canvas, minute and timestamp fields are
 * shared by every instance of this class.
 */
public final class Clock0Widget extends ClockWidgetReceiver {
   public static Job updateJob;
   public static Bitmap faceBitmap;
   public static Bitmap outputBitmap;
   public static Canvas outputCanvas;
   /**
    * -1 means no minute is drawn yet; updateSetting resets it to -1.
    */
   public static int lastMinute = -1;
   public static long lastReceiveTime;
   /**
    * The one instance of this class registered on the event bus, so a settings change reaches
    * updateSetting once.
    */
   public static Clock0Widget settingsSubscriber;
   public final CoroutineScope scope;

   public CommonRepository commonRepository;

   public Clock0Widget() {
      super(0);
      this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      super.onReceive(context, intent);
      // A delete always gets through the one-second window below, so its cleanup runs.
      if (intent != null && "android.appwidget.action.APPWIDGET_DELETED".equals(intent.getAction())) {
         lastReceiveTime = 0L;
      }
      // elapsedRealtime is monotonic, so changes to the wall clock do not affect the debounce.
      long elapsed = SystemClock.elapsedRealtime();
      elapsed -= lastReceiveTime;
      boolean noWidgets = true;
      boolean shouldHandle;
      // Ignore broadcasts that arrive less than a second after the last handled one
      if (elapsed < 1000L) {
         shouldHandle = false;
      } else {
         lastReceiveTime = SystemClock.elapsedRealtime();
         shouldHandle = true;
      }

      if (shouldHandle) {
         String action = intent != null ? intent.getAction() : null;
         if (action != null) {
            ComponentName widgetComponentName;
            AppWidgetManager widgetManager;
            int[] widgetIds;
            // The hash picks a branch, and equals() then confirms the action to rule out
            // collisions.
            switch(action.hashCode()) {
            case 452171151:
               if (action.equals("android.appwidget.action.APPWIDGET_DELETED")) {
                  // Unregisters from the event bus; updateJob is static, so the job that any
                  // receiver object started gets cancelled.
                  if (settingsSubscriber != null) {
                     EventBus.getDefault().unregister(settingsSubscriber);
                     settingsSubscriber = null;
                  }
                  if (this.updateJob != null) {
                     Job job = this.updateJob;
                     // Cancel the running update job
                     job.cancel((CancellationException) null);
                  }

                  return;
               }
               break;
            case 1619576947:
               // Updates are skipped when context is null.
               if (action.equals("android.appwidget.action.APPWIDGET_UPDATE") && context != null) {
                  EventBus eventBus = EventBus.getDefault();
                  // Register for settings change events once
                  if (settingsSubscriber == null) {
                     settingsSubscriber = this;
                     eventBus.register(this);
                  }

                  widgetComponentName = new ComponentName(context, Clock0Widget.class);
                  widgetManager = AppWidgetManager.getInstance(context);
                  widgetIds = widgetManager.getAppWidgetIds(widgetComponentName);
                  Intrinsics.checkNotNullExpressionValue(widgetIds, "widgetIds");
                  // No job is launched when no widget of this class is placed.
                  if (!(widgetIds.length == 0)) {
                     noWidgets = false;
                  }

                  if (!noWidgets) {
                     // The job gets the widget id list, and its handle is kept so a delete can
                     // cancel it.
                     this.updateJob = BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new Clock0WidgetUpdate(this, context, widgetIds, widgetManager, null));
                  }
               }
            }
         }
      }

   }

   @Subscribe
   public final void updateSetting(SettingsChangedEvent changeEvent) {
      Intrinsics.checkNotNullParameter(changeEvent, "changeEvent");
      lastMinute = -1;
   }
}
