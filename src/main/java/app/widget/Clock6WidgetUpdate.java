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
import com.prilavex.roseclock.ui.widgetconfig.WidgetConfig6Activity;
import com.prilavex.roseclock.widgets.Clock6Widget;

import kotlin.coroutines.Continuation;

import repository.CommonRepository;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import java.util.Calendar;

/**
 * Coroutine body that redraws the shared static clock bitmaps and pushes them to every widget
 * instance registered under componentName.
 */
public final class Clock6WidgetUpdate
  extends SuspendLambda
  implements Operation
{
  public final Clock6Widget widget;
  public final Context context;
  public final AppWidgetManager appWidgetManager;
  public final ComponentName componentName;
  
  public Clock6WidgetUpdate(Clock6Widget widget, Context context, AppWidgetManager appWidgetManager, ComponentName componentName, Continuation continuation)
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
    // A failed resumption is rethrown here, before any bitmap is used.
    Results.throwOnFailure(result);
    Clock6Widget widget = this.widget;
    try
    {
      int dim = AppUtils.getShortestSide(context);
      // The bitmaps are allocated a single time, square at the shortest side from the first run.
      // Later runs reuse them even if dim differs, and the canvas remains bound to outputBitmap.
      if (Clock6Widget.faceBitmap == null)
      {
        Clock6Widget.faceBitmap = Bitmap.createBitmap(dim, dim, Bitmap.Config.ARGB_8888);
        Clock6Widget.outputBitmap = Bitmap.createBitmap(dim, dim, Bitmap.Config.ARGB_8888);
        Bitmap outputBitmap = Clock6Widget.outputBitmap;
        Clock6Widget.outputCanvas = new Canvas(outputBitmap);
      }
      Calendar calendar1 = Calendar.getInstance();
      // The face is only redrawn when the minute changes.
      if (calendar1.get(Calendar.MINUTE) != Clock6Widget.lastMinute)
      {
        Clock6Widget.lastMinute = calendar1.get(Calendar.MINUTE);
        CommonRepository repository = widget.commonRepository;
        repository.clock6Painter.drawFace(context, Clock6Widget.faceBitmap, dim);
      }
      // Clearing to transparent discards the previous dial and date. Only faceBitmap holds drawn
      // state from run to run.
      Bitmap outputBitmap = Clock6Widget.outputBitmap;
      if (outputBitmap != null) {
        outputBitmap.eraseColor(0);
      }
      Bitmap faceBitmap = Clock6Widget.faceBitmap;
      if (faceBitmap != null)
      {
        CommonRepository repository = widget.commonRepository;
        // The dial is centred on the face, so a 600-pixel face gives 300, 300.
        repository.faceDrawer.draw(Clock6Widget.outputCanvas, Clock6Widget.faceBitmap, faceBitmap.getWidth() / 2.0F, faceBitmap.getHeight() / 2.0F);
      }
      CommonRepository repository = widget.commonRepository;
      if (repository.settings.overlayEnabled)
      {
        Canvas canvas3 = Clock6Widget.outputCanvas;
        if (canvas3 != null)
        {
          float f3 = canvas3.getWidth() / 2.0F;
          float f4 = canvas3.getHeight() / 2.0F;
          repository.clock6Painter.drawDate(canvas3, dim, f3, f4);
        }
      }
    }
    catch (Throwable localThrowable)
    {
      // Rendering errors stop here, so the loop below still updates widgets with whatever
      // outputBitmap holds, which may be null.
      Results.failureOf(localThrowable);
    }
    AppWidgetManager appWidgetManager = this.appWidgetManager;
    int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);
    for (int appWidgetId : appWidgetIds)
    {
      // Each id has its own try, so one bad widget does not block the remaining ones. An empty id
      // array updates nothing.
      try
      {
        Intent intent = new Intent(context, WidgetConfig6Activity.class);
        intent.setAction("widget_setting_action");
        intent.putExtra("appWidgetId", appWidgetId);
        PendingIntent activity = 
          PendingIntent.getActivity(context, appWidgetId, intent, AppUtils.getPendingIntentFlags());
        String packageName = context.getPackageName();
        RemoteViews rv = new RemoteViews(packageName, R.layout.widget);
        rv.setImageViewBitmap(R.id.clock, Clock6Widget.outputBitmap);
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
    return new Clock6WidgetUpdate(widget, context, appWidgetManager, componentName, paramContinuation);
  }
  
  @Override
  public final Object invoke(Object paramObject1, Object paramObject2)
  {
    Clock6WidgetUpdate viewWidget6Update = (Clock6WidgetUpdate)create((CoroutineScope)paramObject1, (Continuation)paramObject2);
    Unit localUnit = Unit.INSTANCE;
    // Runs the fresh instance right away with Unit and returns Unit instead of its result.
    viewWidget6Update.invokeSuspend(localUnit);
    return localUnit;
  }
}
