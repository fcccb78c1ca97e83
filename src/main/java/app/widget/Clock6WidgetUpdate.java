/*
 * Produces a clock bitmap for Clock6Widget and publishes it to all of that widget's instances.
 * invokeSuspend runs straight through: first-time allocation of two dim by dim bitmaps and a
 * canvas, a face repaint by clock6Painter only when the minute changes, a transparent erase and
 * face composite, optional hands, then a RemoteViews update per id with a tap that opens the
 * config screen. create and invoke wrap that pass for a coroutine. The static bitmaps, canvas and
 * lastMinute on Clock6Widget are shared by every run.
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
import com.prilavex.roseclock.ui.widgetconfig.WidgetConfig6Activity;
import com.prilavex.roseclock.widgets.Clock6Widget;

import kotlin.coroutines.Continuation;

import repository.CommonRepository;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import java.util.Calendar;

public final class Clock6WidgetUpdate
  extends SuspendLambda
  implements Function2<Object, Object, Object>
{
  public final Clock6Widget widget;
  public final Context context;
  public final AppWidgetManager appWidgetManager;
  public final ComponentName componentName;
  
  /**
   * Super receives arity 2 for the Function2 contract; the remaining arguments are just kept for
   * invokeSuspend and create.
   */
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
    // Propagates a failure carried by the resume value instead of drawing.
    ResultKt.throwOnFailure(result);
    Clock6Widget widget = this.widget;
    try
    {
      int dim = AppUtils.getShortestSide(context);
      // Because allocation is keyed on faceBitmap alone, the output bitmap and canvas exist
      // whenever the face does, and their size is fixed by the first dim.
      if (Clock6Widget.faceBitmap == null)
      {
        Clock6Widget.faceBitmap = Bitmap.createBitmap(dim, dim, Bitmap.Config.ARGB_8888);
        Clock6Widget.outputBitmap = Bitmap.createBitmap(dim, dim, Bitmap.Config.ARGB_8888);
        Bitmap outputBitmap = Clock6Widget.outputBitmap;
        Clock6Widget.outputCanvas = new Canvas(outputBitmap);
      }
      Calendar calendar = Calendar.getInstance();
      // The face is only redrawn when the minute changes.
      if (calendar.get(Calendar.MINUTE) != Clock6Widget.lastMinute)
      {
        Clock6Widget.lastMinute = calendar.get(Calendar.MINUTE);
        CommonRepository repository = widget.commonRepository;
        repository.clock6Painter.drawFace(context, Clock6Widget.faceBitmap, dim);
      }
      // The output is reset to fully transparent each run so the new composite starts from
      // nothing.
      Bitmap outputBitmap = Clock6Widget.outputBitmap;
      if (outputBitmap != null) {
        outputBitmap.eraseColor(Color.TRANSPARENT);
      }
      Bitmap faceBitmap = Clock6Widget.faceBitmap;
      if (faceBitmap != null)
      {
        CommonRepository repository = widget.commonRepository;
        // The face is drawn centred on the output canvas; a 720 square face gives a centre of 360,
        // 360.
        repository.faceDrawer.draw(Clock6Widget.outputCanvas, Clock6Widget.faceBitmap, faceBitmap.getWidth() / 2.0F, faceBitmap.getHeight() / 2.0F);
      }
      CommonRepository repository = widget.commonRepository;
      if (repository.settings.showSecond)
      {
        Canvas canvas = Clock6Widget.outputCanvas;
        if (canvas != null)
        {
          // The hands share that centre: half the canvas width and height.
          float centerX = canvas.getWidth() / 2.0F;
          float centerY = canvas.getHeight() / 2.0F;
          repository.clock6Painter.drawHands(canvas, dim, centerX, centerY);
        }
      }
    }
    catch (Throwable throwable)
    {
      // A thrown drawing error stops only the drawing stage; pushing to widgets continues below.
      ResultKt.createFailure(throwable);
    }
    AppWidgetManager appWidgetManager = this.appWidgetManager;
    int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);
    for (int appWidgetId : appWidgetIds)
    {
      try
      {
        Intent intent = new Intent(context, WidgetConfig6Activity.class);
        intent.setAction("widget_setting_action");
        intent.putExtra("appWidgetId", appWidgetId);
        // Each widget gets its own request code, its id, so the system keeps a separate
        // PendingIntent for each one.
        PendingIntent activity = 
          PendingIntent.getActivity(context, appWidgetId, intent, AppUtils.getPendingIntentFlags());
        String packageName = context.getPackageName();
        RemoteViews rv = new RemoteViews(packageName, R.layout.widget);
        rv.setImageViewBitmap(R.id.clock, Clock6Widget.outputBitmap);
        rv.setOnClickPendingIntent(R.id.clock, activity);
        // Replaces the widget's whole view with the freshly built RemoteViews.
        appWidgetManager.updateAppWidget(appWidgetId, rv);
      }
      catch (Throwable throwable)
      {
        ResultKt.createFailure(throwable);
      }
    }
    return Unit.INSTANCE;
  }
  
  @Override
  public final Continuation create(Object value, Continuation completion)
  {
    return new Clock6WidgetUpdate(widget, context, appWidgetManager, componentName, completion);
  }
  
  @Override
  public final Object invoke(Object scope, Object completion)
  {
    // Creates a new runner from this one's captured values and runs its body right away with Unit.
    Clock6WidgetUpdate update = (Clock6WidgetUpdate)create(scope, (Continuation)completion);
    Unit unit = Unit.INSTANCE;
    update.invokeSuspend(unit);
    return unit;
  }
}
