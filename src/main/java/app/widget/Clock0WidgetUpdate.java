/*
 * Renders the clock 0 face and pushes it to the widget ids given at construction, as a coroutine
 * body that runs in one pass without suspending. Three static fields on Clock0Widget are shared by
 * every run. faceRenderer repaints faceBitmap only when the minute changes. Each run clears
 * outputBitmap, has faceDrawer draw the face onto outputCanvas at its centre and, when seconds are
 * shown, adds the hands. Each id then gets RemoteViews showing outputBitmap and a click intent
 * that opens WidgetConfig0Activity for that id. Render errors and per-widget errors are logged
 * rather than thrown.
 */
package app.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.widget.RemoteViews;

import kotlin.jvm.internal.Intrinsics;

import com.prilavex.roseclock.R;
import com.prilavex.roseclock.ui.widgetconfig.WidgetConfig0Activity;
import com.prilavex.roseclock.widgets.Clock0Widget;

import app.util.AppUtils;

import kotlin.coroutines.Continuation;

import app.logging.ErrorLogger;
import kotlin.ResultKt;


import repository.CommonRepository;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import java.util.Calendar;

/**
 * Coroutine that renders the clock bitmap and pushes it to the widgets.
 */
public final class Clock0WidgetUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Supplies commonRepository, which must be set before the run or rendering stops at the first
     * access.
     */
    public final Clock0Widget widget;
    public final Context context;
    /**
     * Fixed at construction, so instances placed later are not updated by this job; an empty array
     * skips the update loop.
     */
    public final int[] widgetIds;
    public final AppWidgetManager appWidgetManager;

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a new job with the given continuation and runs it directly. The result is always
        // Unit, even when rendering failed.
        Clock0WidgetUpdate job = (Clock0WidgetUpdate) this.create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Context context = this.context;
        // Rethrows when result holds a failure; when reached from invoke this passes, since invoke
        // supplies Unit.
        ResultKt.throwOnFailure(result);
        try {
            // Read on every run but sizes the bitmaps only on the first; later runs still pass it
            // to drawFace and drawHands.
            int shortestSideSize = AppUtils.getShortestSide(context);
            // The bitmaps are static and allocated only once, sized to the shortest screen side at
            // that moment; later size changes reuse them. Each is a square ARGB_8888 bitmap at 4
            // bytes per pixel. For example, 1080 gives 1080 × 1080 × 4 = 4,665,600 bytes, about
            // 9.3 MB for the pair.
            if (Clock0Widget.faceBitmap == null) {
                // Allocate shared bitmaps.
                Clock0Widget.faceBitmap = Bitmap.createBitmap(shortestSideSize, shortestSideSize, Bitmap.Config.ARGB_8888);
                Clock0Widget.outputBitmap = Bitmap.createBitmap(shortestSideSize, shortestSideSize, Bitmap.Config.ARGB_8888);
                Bitmap bitmapBuffer = Clock0Widget.outputBitmap;
                Intrinsics.checkNotNull(bitmapBuffer);
                // outputCanvas draws into outputBitmap, which is the bitmap sent to the
                // widgets, not into faceBitmap.
                Clock0Widget.outputCanvas = new Canvas(bitmapBuffer);
            }
            Calendar calendarInstance = Calendar.getInstance();
            // lastMinute holds the last minute-of-hour rendered. Only the minute is
            // compared, so two runs exactly an hour apart with none between skip the background
            // render.
            if (calendarInstance.get(Calendar.MINUTE) != Clock0Widget.lastMinute) {

                // Stored before drawFace, so a failed render is not retried until the minute
                // changes.
                Clock0Widget.lastMinute = calendarInstance.get(Calendar.MINUTE);

                // Redraw the background when the minute changes
                CommonRepository commonRepository = this.widget.commonRepository;
                if (commonRepository != null) {
                    // drawFace paints into faceBitmap, which then serves every later run within
                    // the same minute.
                    commonRepository.faceRenderer.drawFace(context, Clock0Widget.faceBitmap, shortestSideSize);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("commonRepository");
                    throw null;
                }
            }

            Bitmap outputBitmap = Clock0Widget.outputBitmap;
            if (outputBitmap != null) {
                // Cleared on every run so the previous frame does not show through what is drawn
                // next.
                outputBitmap.eraseColor(Color.TRANSPARENT);
            }

            Bitmap faceBitmap = Clock0Widget.faceBitmap;
            if (faceBitmap != null) {
                CommonRepository commonRepository2 = this.widget.commonRepository;
                if (commonRepository2 != null) {
                    // The center is half of each side, for example 540, 540 for a 1080 bitmap.
                    commonRepository2.faceDrawer.draw(Clock0Widget.outputCanvas, Clock0Widget.faceBitmap, ((float) faceBitmap.getWidth()) / 2.0f, ((float) faceBitmap.getHeight()) / 2.0f);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("commonRepository");
                    throw null;
                }
            }

            // Checked again before the seconds setting is read, so a missing repository fails here
            // even when no face bitmap exists.
            CommonRepository commonRepository3 = this.widget.commonRepository;
            if (commonRepository3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("commonRepository");
                throw null;
            }
            // The overlay is drawn after the bitmap, so it ends up on top.
            if (commonRepository3.settings.showSecond) {
                Canvas canvas = Clock0Widget.outputCanvas;
                if (canvas != null) {
                    CommonRepository commonRepository4 = commonRepository3;
                    if (commonRepository4 != null) {
                        // drawHands gets the remembered screen size and the canvas centre, which
                        // is 540.0, 540.0 for a 1080 canvas.
                        commonRepository4.faceRenderer.drawHands(canvas, shortestSideSize, ((float) canvas.getWidth()) / 2.0f, ((float) canvas.getHeight()) / 2.0f);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("commonRepository");
                        throw null;
                    }
                }
            }

        } catch (Throwable th) {
            // A render failure, including a missing commonRepository, is reported. The widgets
            // below are still updated with whatever the buffer holds.
            ErrorLogger.log(th);
        }

        // Update all widget IDs with the current bitmap
        for (int widgetId : this.widgetIds) {
            // Checked on each pass but outside the inner try, so a null manager escapes
            // invokeSuspend instead of being logged.
            AppWidgetManager manager = this.appWidgetManager;
            Intrinsics.checkNotNullExpressionValue(manager, "appWidgetManager");
            try {
                // Create intent for widget settings screen
                Intent intent = new Intent(context, WidgetConfig0Activity.class);
                intent.setAction("widget_setting_action");
                // The extra carries this widget's id to WidgetConfig0Activity.
                intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);

                // Extras do not distinguish PendingIntents, so using the widget id as request code
                // keeps each widget's intent, and its id extra, apart.
                PendingIntent pendingIntent = PendingIntent.getActivity(
                        context,
                        widgetId,
                        intent,
                        AppUtils.getPendingIntentFlags()
                );

                String packageName = context.getPackageName();
                // A new RemoteViews is built per id; all of them point at the same shared
                // outputBitmap.
                RemoteViews remoteViews = new RemoteViews(packageName, R.layout.widget);

                remoteViews.setImageViewBitmap(R.id.clock, Clock0Widget.outputBitmap);
                remoteViews.setOnClickPendingIntent(R.id.clock, pendingIntent);

                // Replaces the widget's whole view with this layout, so the image and the click
                // target are set together.
                manager.updateAppWidget(widgetId, remoteViews);
            } catch (Throwable th) {
                ErrorLogger.log(th);
            }
        }
        // Returned even after a logged render failure, so callers cannot tell the two outcomes
        // apart.
        return Unit.INSTANCE;
    }

    /**
     * Arity 2 matches Function2: the scope and the continuation passed to invoke.
     */
    public Clock0WidgetUpdate(Clock0Widget widget, Context context, int[] widgetIds, AppWidgetManager appWidgetManager, Continuation completion) {
        super(2, completion);
        this.widget = widget;
        this.context = context;
        this.widgetIds = widgetIds;
        this.appWidgetManager = appWidgetManager;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Carries the captured arguments into a fresh instance bound to the new continuation; the
        // value argument is ignored.
        return new Clock0WidgetUpdate(this.widget, this.context, this.widgetIds, this.appWidgetManager, completion);
    }
}
