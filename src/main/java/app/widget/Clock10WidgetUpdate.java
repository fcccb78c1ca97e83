/*
 * Runs as a one-pass coroutine body that renders clock 10 and updates every placed instance.
 * tenFace repaints the static faceBitmap only when the minute changes. Each run then clears
 * outputBitmap, has faceDrawer draw the face onto outputCanvas and, when seconds are shown, lets
 * tenFace draw the hands over it. The ids are looked up from AppWidgetManager for thisAppWidget at
 * update time, so instances placed after construction are included. Each id gets a click intent
 * that opens WidgetConfig10Activity for it.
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
import com.prilavex.roseclock.ui.widgetconfig.WidgetConfig10Activity;
import com.prilavex.roseclock.widgets.Clock10Widget;

import kotlin.coroutines.Continuation;
import app.logging.ErrorLogger;
import kotlin.ResultKt;
import repository.CommonRepository;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.Calendar;

/**
 * Repaints the clock 10 face into static bitmaps shared by every placed instance, then pushes the
 * result to each widget id.
 */
public final class Clock10WidgetUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Clock10Widget widget;
    public final Context context;
    public final AppWidgetManager appWidgetManager;
    /**
     * The provider whose placed ids are fetched on every run.
     */
    public final ComponentName thisAppWidget;

    /**
     * Arity 2 matches Function2: the scope and the continuation.
     */
    public Clock10WidgetUpdate(Clock10Widget widget, Context context, AppWidgetManager appWidgetManager, ComponentName thisAppWidget, Continuation completion) {
        super(2, completion);
        this.widget = widget;
        this.context = context;
        this.appWidgetManager = appWidgetManager;
        this.thisAppWidget = thisAppWidget;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Context context = this.context;
        // Rethrows when result holds a failure; the Unit that invoke passes goes through.
        ResultKt.throwOnFailure(result);
        Clock10Widget widget = this.widget;
        try {
            // Read on every run; after the first it only reaches drawFace and drawHands, not the
            // bitmap sizes.
            int size = AppUtils.getShortestSide(context);
            // All three objects are created together, only while faceBitmap is null, so the size
            // read first is kept for later runs. Each bitmap is size×size ARGB_8888, 4 bytes per
            // pixel: at 1080 that is 4,665,600 bytes, about 9.3 MB for the pair.
            if (Clock10Widget.faceBitmap == null) {
                Clock10Widget.faceBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                Clock10Widget.outputBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                // The canvas draws into the buffer, and the buffer is what the widgets display.
                Clock10Widget.outputCanvas = new Canvas(Clock10Widget.outputBitmap);
            }

            // The face is only redrawn when the minute has changed
            Calendar cal = Calendar.getInstance();
            int currentMinute = cal.get(Calendar.MINUTE);
            // Only the minute of the hour is compared, so a run at 10:05 following one at 09:05,
            // with none between, reuses the older face.
            if (currentMinute != Clock10Widget.lastMinute) {
                // The minute is stored before rendering, so if drawFace throws, that minute is
                // not retried on later runs.
                Clock10Widget.lastMinute = currentMinute;
                // A null commonRepository throws here and is caught below, leaving faceBitmap as
                // it was.
                widget.commonRepository.tenFace.drawFace(context, Clock10Widget.faceBitmap, size);
            }

            Bitmap buffer = Clock10Widget.outputBitmap;
            if (buffer != null) {
                // Clears the reused buffer to fully transparent so the previous frame cannot show
                // through.
                buffer.eraseColor(Color.TRANSPARENT);
            }

            Bitmap bitmap = Clock10Widget.faceBitmap;
            if (bitmap != null) {
                // Runs on every call, even when the face was not re-rendered; for a 1080-pixel
                // bitmap the centre is (540.0, 540.0).
                widget.commonRepository.faceDrawer.draw(Clock10Widget.outputCanvas, Clock10Widget.faceBitmap, (float)bitmap.getWidth() / 2.0F, (float)bitmap.getHeight() / 2.0F);
            }

            CommonRepository repository = widget.commonRepository;
            // showSecond is read on each run, so a settings change takes effect on the next
            // update.
            if (repository.settings.showSecond) {
                Canvas canvas = Clock10Widget.outputCanvas;
                if (canvas != null) {
                    // Drawn after the copy, so it lies on top of the cached face.
                    repository.tenFace.drawHands(canvas, size, (float)canvas.getWidth() / 2.0F, (float)canvas.getHeight() / 2.0F);
                }
            }
        } catch (Throwable e) {
            // A drawing failure is only logged; the widgets below still receive whatever the
            // buffer holds.
            ErrorLogger.log(e);
        }

        AppWidgetManager manager = this.appWidgetManager;
        // Queried at run time, so no placed instance gives an empty array and nothing is updated;
        // a null manager throws here, outside both try blocks.
        int[] appWidgetIds = manager.getAppWidgetIds(this.thisAppWidget);
        // Each id has its own try, so one failed update does not stop the rest.
        for (int widgetId : appWidgetIds) {
            try {
                Intent configIntent = new Intent(context, WidgetConfig10Activity.class);
                configIntent.setAction("widget_setting_action");
                // The literal key equals AppWidgetManager.EXTRA_APPWIDGET_ID, which BaseActivity
                // reads back on launch.
                configIntent.putExtra("appWidgetId", widgetId);
                // Extras do not distinguish PendingIntents, so the widget id as request code keeps
                // each instance's intent and id separate.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, widgetId, configIntent, AppUtils.getPendingIntentFlags());
                String packageName = context.getPackageName();
                RemoteViews views = new RemoteViews(packageName, R.layout.widget);
                views.setImageViewBitmap(R.id.clock, Clock10Widget.outputBitmap);
                views.setOnClickPendingIntent(R.id.clock, pendingIntent);
                // Replaces the instance's whole view, setting the image and the click target
                // together.
                manager.updateAppWidget(widgetId, views);
            } catch (Throwable e) {
                ErrorLogger.log(e);
            }
        }

        // Returned even when drawing failed and was only logged.
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a new instance for this completion and runs its body at once with Unit as the
        // result.
        return ((Clock10WidgetUpdate)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Carries the captured arguments into a fresh instance bound to the new continuation; the
        // value argument is ignored.
        return new Clock10WidgetUpdate(this.widget, this.context, this.appWidgetManager, this.thisAppWidget, completion);
    }
}
