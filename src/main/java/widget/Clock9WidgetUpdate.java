package widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.RemoteViews;

import app.logging.ErrorLogger;
import app.util.AppUtils;

import com.prilavex.roseclock.R;
import com.prilavex.roseclock.ui.widgetconfig.WidgetConfig9RomanActivity;
import com.prilavex.roseclock.widgets.Clock9RomanWidget;

import java.util.Calendar;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import repository.CommonRepository;

/**
 * Coroutine body of Clock9RomanWidget, in the form of the clock 4 to 7 updates: redraws the
 * Roman face into the shared static bitmaps and pushes the result to every placed instance.
 */
public final class Clock9WidgetUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Clock9RomanWidget widget;
    public final Context context;
    public final AppWidgetManager appWidgetManager;
    public final ComponentName componentName;

    public Clock9WidgetUpdate(Clock9RomanWidget widget, Context context, AppWidgetManager appWidgetManager, ComponentName componentName, Continuation continuation) {
        super(2, continuation);
        this.widget = widget;
        this.context = context;
        this.appWidgetManager = appWidgetManager;
        this.componentName = componentName;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Context context = this.context;
        ResultKt.throwOnFailure(result);
        Clock9RomanWidget widget = this.widget;
        try {
            int dim = AppUtils.getShortestSide(context);
            // Allocated once; the canvas draws into bufferBitmap, which is what the widgets show.
            if (Clock9RomanWidget.frameBitmap == null) {
                Clock9RomanWidget.frameBitmap = Bitmap.createBitmap(dim, dim, Bitmap.Config.ARGB_8888);
                Clock9RomanWidget.bufferBitmap = Bitmap.createBitmap(dim, dim, Bitmap.Config.ARGB_8888);
                Clock9RomanWidget.bufferCanvas = new Canvas(Clock9RomanWidget.bufferBitmap);
            }
            // settingsVersion holds the last minute drawn; a settings change resets it to -1.
            Calendar calendar = Calendar.getInstance();
            if (calendar.get(Calendar.MINUTE) != Clock9RomanWidget.settingsVersion) {
                Clock9RomanWidget.settingsVersion = calendar.get(Calendar.MINUTE);
                widget.commonRepository.clockNineRomanFace.drawFace(context, Clock9RomanWidget.frameBitmap, dim);
            }
            Clock9RomanWidget.bufferBitmap.eraseColor(0);
            Bitmap faceBitmap = Clock9RomanWidget.frameBitmap;
            CommonRepository repository = widget.commonRepository;
            repository.faceDrawer.drawCentered(Clock9RomanWidget.bufferCanvas, faceBitmap, faceBitmap.getWidth() / 2.0F, faceBitmap.getHeight() / 2.0F);
            if (repository.settings.overlayEnabled) {
                Canvas canvas = Clock9RomanWidget.bufferCanvas;
                repository.clockNineRomanFace.drawDate(canvas, dim, canvas.getWidth() / 2.0F, canvas.getHeight() / 2.0F);
            }
        } catch (Throwable throwable) {
            // The widgets below still get whatever the buffer holds.
            ErrorLogger.log(throwable);
        }
        for (int appWidgetId : this.appWidgetManager.getAppWidgetIds(this.componentName)) {
            try {
                Intent intent = new Intent(context, WidgetConfig9RomanActivity.class);
                intent.setAction("widget_setting_action");
                intent.putExtra("appWidgetId", appWidgetId);
                // The widget id is the request code, so each instance keeps its own intent.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, appWidgetId, intent, AppUtils.getPendingIntentFlags());
                RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget);
                views.setImageViewBitmap(R.id.clock, Clock9RomanWidget.bufferBitmap);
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
        return new Clock9WidgetUpdate(widget, context, appWidgetManager, componentName, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        Clock9WidgetUpdate update = (Clock9WidgetUpdate) create((CoroutineScope) scope, (Continuation) completion);
        update.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
