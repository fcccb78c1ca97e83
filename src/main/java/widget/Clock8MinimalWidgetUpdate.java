/*
 * Builds the minimal clock widget's image and sends it to every placed instance. The face is
 * redrawn into faceBitmap only when the minute changes. Each run then clears outputBitmap, copies
 * the face onto it and, when seconds are shown, adds the hands, so the face is reused while the
 * hands are fresh. The bitmaps, canvas and lastMinute are static on Clock8MinimalWidget and shared
 * by all runs. Failures while drawing or while updating one widget are logged and never stop the
 * rest.
 */
package widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.widget.RemoteViews;

import app.logging.ErrorLogger;
import app.util.AppUtils;

import com.prilavex.roseclock.R;
import com.prilavex.roseclock.ui.widgetconfig.WidgetConfig8MinimalActivity;
import com.prilavex.roseclock.widgets.Clock8MinimalWidget;

import java.util.Calendar;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import repository.CommonRepository;

/**
 * Coroutine body of Clock8MinimalWidget, in the form of the clock 4 to 7 updates: redraws the
 * minimal face into the shared static bitmaps and pushes the result to every placed instance.
 */
public final class Clock8MinimalWidgetUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Clock8MinimalWidget widget;
    public final Context context;
    public final AppWidgetManager appWidgetManager;
    public final ComponentName componentName;

    public Clock8MinimalWidgetUpdate(Clock8MinimalWidget widget, Context context, AppWidgetManager appWidgetManager, ComponentName componentName, Continuation continuation) {
        // Arity 2 matches Function2: the coroutine takes a scope and a continuation.
        super(2, continuation);
        this.widget = widget;
        this.context = context;
        this.appWidgetManager = appWidgetManager;
        this.componentName = componentName;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Context context = this.context;
        // Rethrows if the coroutine was resumed with a failure, before any drawing starts.
        ResultKt.throwOnFailure(result);
        Clock8MinimalWidget widget = this.widget;
        try {
            // The bitmaps are square on the shorter screen side, for example 1080 on a 1080 by
            // 2340 screen.
            int dim = AppUtils.getShortestSide(context);
            // Allocated once; the canvas draws into outputBitmap, which is what the widgets show.
            if (Clock8MinimalWidget.faceBitmap == null) {
                Clock8MinimalWidget.faceBitmap = Bitmap.createBitmap(dim, dim, Bitmap.Config.ARGB_8888);
                Clock8MinimalWidget.outputBitmap = Bitmap.createBitmap(dim, dim, Bitmap.Config.ARGB_8888);
                Clock8MinimalWidget.outputCanvas = new Canvas(Clock8MinimalWidget.outputBitmap);
            }
            // lastMinute holds the last minute drawn; a settings change resets it to -1.
            Calendar calendar = Calendar.getInstance();
            // For example, at 10:15 with lastMinute 14 the face is redrawn and 15 is stored; later
            // runs in minute 15 reuse the bitmap.
            if (calendar.get(Calendar.MINUTE) != Clock8MinimalWidget.lastMinute) {
                Clock8MinimalWidget.lastMinute = calendar.get(Calendar.MINUTE);
                widget.commonRepository.clockEightFace.drawFace(context, Clock8MinimalWidget.faceBitmap, dim);
            }
            // Cleared on every run so hands from the previous run do not stay under the new ones.
            Clock8MinimalWidget.outputBitmap.eraseColor(Color.TRANSPARENT);
            Bitmap faceBitmap = Clock8MinimalWidget.faceBitmap;
            CommonRepository repository = widget.commonRepository;
            // With dim 1080 the face is drawn centred at 540, 540.
            repository.faceDrawer.draw(Clock8MinimalWidget.outputCanvas, faceBitmap, faceBitmap.getWidth() / 2.0F, faceBitmap.getHeight() / 2.0F);
            if (repository.settings.showSecond) {
                Canvas canvas = Clock8MinimalWidget.outputCanvas;
                repository.clockEightFace.drawHands(canvas, dim, canvas.getWidth() / 2.0F, canvas.getHeight() / 2.0F);
            }
        } catch (Throwable throwable) {
            // The widgets below still get whatever the buffer holds.
            ErrorLogger.log(throwable);
        }
        // Each instance has its own try, so one failed update does not keep the rest from getting
        // the image.
        for (int appWidgetId : this.appWidgetManager.getAppWidgetIds(this.componentName)) {
            try {
                Intent intent = new Intent(context, WidgetConfig8MinimalActivity.class);
                // The action and the appWidgetId extra carry the tapped instance's id to the
                // config screen.
                intent.setAction("widget_setting_action");
                intent.putExtra("appWidgetId", appWidgetId);
                // The widget id is the request code, so each instance keeps its own intent.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, appWidgetId, intent, AppUtils.getPendingIntentFlags());
                RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget);
                // Every instance gets the same shared bitmap.
                views.setImageViewBitmap(R.id.clock, Clock8MinimalWidget.outputBitmap);
                views.setOnClickPendingIntent(R.id.clock, pendingIntent);
                this.appWidgetManager.updateAppWidget(appWidgetId, views);
            } catch (Throwable throwable) {
                ErrorLogger.log(throwable);
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Builds a fresh update with the same widget, context, manager and component, bound to the
        // given completion; the scope value is not used.
        return new Clock8MinimalWidgetUpdate(widget, context, appWidgetManager, componentName, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Runs the body at once with Unit as the resume value and returns Unit, since the body
        // never suspends.
        Clock8MinimalWidgetUpdate update = (Clock8MinimalWidgetUpdate) create(scope, (Continuation) completion);
        update.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
