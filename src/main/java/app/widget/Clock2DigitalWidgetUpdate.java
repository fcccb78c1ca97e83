/*
 * Each run re-renders the face only when the minute differs from the stored one. Only then does it
 * clear the shared output buffer and copy the face into it through faceDrawer; there is no hands
 * pass. The bitmaps, canvas and lastMinute are static on Clock2DigitalWidget and kept across runs.
 * Afterwards the current buffer is sent to every widget id for thisAppWidget, each with a tap
 * intent that opens WidgetConfig2DigitalActivity for that id. Errors are logged, not thrown.
 */
package app.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.widget.RemoteViews;

import app.util.AppUtils;

import com.prilavex.roseclock.R;
import com.prilavex.roseclock.ui.widgetconfig.WidgetConfig2DigitalActivity;
import com.prilavex.roseclock.widgets.Clock2DigitalWidget;

import kotlin.coroutines.Continuation;
import app.logging.ErrorLogger;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.Calendar;

/**
 * Repaints the clock 2 digital face into static bitmaps shared by every placed instance, then
 * pushes the result to each widget id.
 */
public final class Clock2DigitalWidgetUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Captured values, copied unchanged into every instance that create builds.
     */
    public final Clock2DigitalWidget widget;
    public final Context context;
    public final AppWidgetManager appWidgetManager;
    public final ComponentName thisAppWidget;

    /**
     * The 2 passed to super is the lambda's arity, matching the two parameters of Function2.
     */
    public Clock2DigitalWidgetUpdate(Clock2DigitalWidget widget, Context context, AppWidgetManager appWidgetManager, ComponentName thisAppWidget, Continuation completion) {
        super(2, completion);
        this.widget = widget;
        this.context = context;
        this.appWidgetManager = appWidgetManager;
        this.thisAppWidget = thisAppWidget;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Context context = this.context;
        // Rethrows if the resumed result carries a failure, so no drawing starts on a failed
        // resume.
        ResultKt.throwOnFailure(result);
        Clock2DigitalWidget widget = this.widget;
        try {
            // Only sizes the bitmaps while faceBitmap is null and is passed to drawFace; nothing
            // else here reads it.
            int size = AppUtils.getShortestSide(context);
            // All three objects are created together, only while faceBitmap is null, so the size
            // read first is kept for later runs. Each bitmap is size×size ARGB_8888, 4 bytes per
            // pixel: at 1080 that is 4,665,600 bytes, about 9.3 MB for the pair.
            if (Clock2DigitalWidget.faceBitmap == null) {
                Clock2DigitalWidget.faceBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                Clock2DigitalWidget.outputBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                // The canvas draws into the buffer, and the buffer is what the widgets display.
                Clock2DigitalWidget.outputCanvas = new Canvas(Clock2DigitalWidget.outputBitmap);
            }

            // The face is only redrawn when the minute has changed
            Calendar cal = Calendar.getInstance();
            int currentMinute = cal.get(Calendar.MINUTE);
            // A run at 10:07 after one at 10:07 sends the untouched buffer, and 10:08 redraws and
            // recopies. 11:07 after 10:07 also reads 7 and sends the old buffer again.
            if (currentMinute != Clock2DigitalWidget.lastMinute) {
                // The minute is stored before rendering, so if anything below throws, that minute
                // is not retried on later runs.
                Clock2DigitalWidget.lastMinute = currentMinute;
                // Renders into faceBitmap, which the copy below moves into the output buffer.
                widget.commonRepository.dateTimeFace.drawFace(context, Clock2DigitalWidget.faceBitmap, size);
                // Unlike the other clocks, clearing and copying happen only on a minute change,
                // and there is no extra drawFace pass. Within the same minute the buffer is left
                // untouched and sent again.
                Bitmap buffer = Clock2DigitalWidget.outputBitmap;
                if (buffer != null) {
                    buffer.eraseColor(Color.TRANSPARENT);
                }

                // The centre comes from faceBitmap's own dimensions rather than from size, so it
                // matches what was allocated.
                Bitmap bitmap = Clock2DigitalWidget.faceBitmap;
                if (bitmap != null) {
                    // For a 1080-pixel bitmap the centre is (540.0, 540.0).
                    widget.commonRepository.faceDrawer.draw(Clock2DigitalWidget.outputCanvas, Clock2DigitalWidget.faceBitmap, (float)bitmap.getWidth() / 2.0F, (float)bitmap.getHeight() / 2.0F);
                }
            }
        } catch (Throwable e) {
            // A drawing failure is only logged; the widgets below still receive whatever the
            // buffer holds.
            ErrorLogger.log(e);
        }

        AppWidgetManager manager = this.appWidgetManager;
        // With no placed instances the array is empty and nothing is sent.
        int[] appWidgetIds = manager.getAppWidgetIds(this.thisAppWidget);
        // Each id has its own try, so one failed update does not stop the rest.
        for (int widgetId : appWidgetIds) {
            try {
                Intent configIntent = new Intent(context, WidgetConfig2DigitalActivity.class);
                configIntent.setAction("widget_setting_action");
                configIntent.putExtra("appWidgetId", widgetId);
                // widgetId as the request code keeps one PendingIntent per instance. Matching
                // ignores extras, so a shared code would leave the instances sharing one intent's
                // extras.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, widgetId, configIntent, AppUtils.getPendingIntentFlags());
                String packageName = context.getPackageName();
                // A fresh RemoteViews per id, each pointing at the same shared output bitmap.
                RemoteViews views = new RemoteViews(packageName, R.layout.widget);
                views.setImageViewBitmap(R.id.clock, Clock2DigitalWidget.outputBitmap);
                views.setOnClickPendingIntent(R.id.clock, pendingIntent);
                manager.updateAppWidget(widgetId, views);
            } catch (Throwable e) {
                ErrorLogger.log(e);
            }
        }

        // The body never suspends, so it finishes in one pass and returns Unit.
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a new instance for this completion and runs its body at once with Unit as the
        // result.
        return ((Clock2DigitalWidgetUpdate)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * The value argument is ignored; only the completion differs between instances.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new Clock2DigitalWidgetUpdate(this.widget, this.context, this.appWidgetManager, this.thisAppWidget, completion);
    }
}
