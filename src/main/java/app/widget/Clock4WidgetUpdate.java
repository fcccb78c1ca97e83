package app.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.RemoteViews;

import app.util.AppUtils;

import com.prilavex.roseclock.R;
import com.prilavex.roseclock.ui.widgetconfig.WidgetConfig4Activity;
import com.prilavex.roseclock.widgets.Clock4Widget;

import kotlin.coroutines.Continuation;

import repository.CommonRepository;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import java.util.Calendar;

/**
 * Coroutine body that redraws the shared static clock bitmaps and pushes the result to every
 * widget instance registered under componentName.
 */
public final class Clock4WidgetUpdate
  extends SuspendLambda
  implements Operation
{
  public final Clock4Widget widget;
  public final Context context;
  public final AppWidgetManager appWidgetManager;
  public final ComponentName componentName;
  
  public Clock4WidgetUpdate(Clock4Widget widget, Context context, AppWidgetManager appWidgetManager, ComponentName componentName, Continuation continuation)
  {
    super(2, continuation);
    this.widget = widget;
    this.context = context;
    this.appWidgetManager = appWidgetManager;
    this.componentName = componentName;
  }
  
  @Override
  public final Object invokeSuspend(Object result)
  {
    Context context = this.context;
    // A failed resumption is rethrown here, before any bitmap is touched.
    Results.throwOnFailure(result);
    Clock4Widget widget = this.widget;
    try
    {
      int dim = AppUtils.getShortestSide(context);
      // The bitmaps are allocated once, square at the shortest side found on the first run. Later
      // runs reuse them even if dim changes, and the canvas stays bound to outputBitmap.
      if (Clock4Widget.faceBitmap == null)
      {
        Clock4Widget.faceBitmap = Bitmap.createBitmap(dim, dim, Bitmap.Config.ARGB_8888);
        Clock4Widget.outputBitmap = Bitmap.createBitmap(dim, dim, Bitmap.Config.ARGB_8888);
        Bitmap outputBitmap = Clock4Widget.outputBitmap;
        Clock4Widget.outputCanvas = new Canvas(outputBitmap);
      }
      Calendar calendar1 = Calendar.getInstance();
      // The face is only redrawn when the minute changes.
      if (calendar1.get(Calendar.MINUTE) != Clock4Widget.lastMinute)
      {
        Clock4Widget.lastMinute = calendar1.get(Calendar.MINUTE);
        CommonRepository repository = widget.commonRepository;
        repository.squareTickFace.drawFace(context, Clock4Widget.faceBitmap, dim);
      }
      // Clearing to transparent drops the previous frame's dial and date. Only faceBitmap carries
      // drawn state between runs.
      Bitmap outputBitmap = Clock4Widget.outputBitmap;
      if (outputBitmap != null) {
        outputBitmap.eraseColor(0);
      }
      Bitmap faceBitmap = Clock4Widget.faceBitmap;
      if (faceBitmap != null)
      {
        CommonRepository repository = widget.commonRepository;
        // The dial is centred on the face, so a 600-pixel face gives 300, 300.
        repository.faceDrawer.draw(Clock4Widget.outputCanvas, Clock4Widget.faceBitmap, faceBitmap.getWidth() / 2.0F, faceBitmap.getHeight() / 2.0F);
      }
      CommonRepository repository = widget.commonRepository;
      if (repository.settings.overlayEnabled)
      {
        Canvas localCanvas2 = Clock4Widget.outputCanvas;
        if (localCanvas2 != null)
        {
          float f3 = localCanvas2.getWidth() / 2.0F;
          float f4 = localCanvas2.getHeight() / 2.0F;
          repository.squareTickFace.drawDate(localCanvas2, dim, f3, f4);
        }
      }
    }
    catch (Throwable localThrowable)
    {
      // Rendering errors stop here, so the widgets below are still updated with whatever
      // outputBitmap holds, which may be null.
      Results.failureOf(localThrowable);
    }
    AppWidgetManager appWidgetManager = this.appWidgetManager;
    int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);
    for (int appWidgetId : appWidgetIds)
    {
      // Each id has its own try, so one failing widget does not block the rest. An empty id array
      // updates nothing.
      try
      {
        Intent intent = new Intent(context, WidgetConfig4Activity.class);
        intent.setAction("widget_setting_action");
        intent.putExtra("appWidgetId", appWidgetId);
        PendingIntent activity = 
          PendingIntent.getActivity(context, appWidgetId, intent, AppUtils.getPendingIntentFlags());
        String packageName = context.getPackageName();
        RemoteViews rv = new RemoteViews(packageName, R.layout.widget);
        rv.setImageViewBitmap(R.id.clock, Clock4Widget.outputBitmap);
        rv.setOnClickPendingIntent(R.id.clock, activity);
        appWidgetManager.updateAppWidget(appWidgetId, rv);
      }
      catch (Throwable throwable)
      {
        Results.failureOf(throwable);
      }
    }
    return Unit.INSTANCE;
  }
  
  @Override
  public final Continuation create(Object paramObject, Continuation paramContinuation)
  {
    return new Clock4WidgetUpdate(widget, context, appWidgetManager, componentName, paramContinuation);
  }
  
  @Override
  public final Object invoke(Object paramObject1, Object paramObject2)
  {
    Clock4WidgetUpdate viewWidget4Update = (Clock4WidgetUpdate)create((CoroutineScope)paramObject1, (Continuation)paramObject2);
    Unit localUnit = Unit.INSTANCE;
    // Runs the fresh instance at once with Unit and returns Unit rather than its result.
    viewWidget4Update.invokeSuspend(localUnit);
    return localUnit;
  }
}
