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

import app.widget.ClockWidgetReceiver;
import app.widget.WidgetUpdateJob;

import zb.e0_2;
import zb.l1_2;

/**
 * Widget receiver for clock index 0; the static bitmap, canvas, style and timestamp fields are
 * shared by every instance of this class.
 */
public final class Clock0Widget extends ClockWidgetReceiver {
   public l1_2 updateJob;
   public static Bitmap sharedBitmap;
   public static Bitmap sharedBitmapBuffer;
   public static Canvas sharedCanvas;
   /**
    * -1 means no style is cached; updateSetting resets it to -1.
    */
   public static int cachedWidgetStyle = -1;
   public static long lastReceiveTime;
   public final d_2 scope;

   public CommonRepository commonRepository;

   public Clock0Widget() {
      super(0);
      this.scope = l_2.a(e0_2.a);
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      super.onReceive(context, intent);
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
                  // Unregisters from the event bus; updateJob is per instance, so only a job
                  // started by this same object gets cancelled.
                  ec.d_2.b().l(this);
                  if (this.updateJob != null) {
                     l1_2 job = this.updateJob;
                     // Cancel the running update job
                     l_2.c(job);
                  }

                  return;
               }
               break;
            case 1619576947:
               // Updates are skipped when context is null.
               if (action.equals("android.appwidget.action.APPWIDGET_UPDATE") && context != null) {
                  ec.d_2 eventBus = ec.d_2.b();
                  // Register for settings change events once
                  if (!eventBus.e(this)) {
                     eventBus.j(this);
                  }

                  widgetComponentName = new ComponentName(context, Clock0Widget.class);
                  widgetManager = AppWidgetManager.getInstance(context);
                  widgetIds = widgetManager.getAppWidgetIds(widgetComponentName);
                  n1_2.j(widgetIds, "widgetIds");
                  // No job is launched when no widget of this class is placed.
                  if (!(widgetIds.length == 0)) {
                     noWidgets = false;
                  }

                  if (!noWidgets) {
                     // The job gets the widget id list, and its handle is kept so a delete can
                     // cancel it.
                     this.updateJob = a_2.j(this.scope, null, new WidgetUpdateJob(this, context, widgetIds, widgetManager, null), 3);
                  }
               }
            }
         }
      }

   }

   @j_2
   public final void updateSetting(SettingsChangedEvent changeEvent) {
      n1_2.k(changeEvent, "changeEvent");
      cachedWidgetStyle = -1;
   }
}
