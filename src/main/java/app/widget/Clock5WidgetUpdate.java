/*
 * Draws a clock into bitmaps stored statically on Clock5Widget and sends that picture to each
 * placed Clock5Widget. The single pass in invokeSuspend allocates the square bitmaps once, lets
 * clock5Painter repaint the face when the minute differs from lastMinute, erases and recomposites
 * the output, adds hands when seconds are enabled, and finally updates every widget id. create
 * copies the captured values into a new runner and invoke runs it at once. All runs share the same
 * static bitmaps, canvas and minute marker.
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
import com.prilavex.roseclock.ui.widgetconfig.WidgetConfig5Activity;
import com.prilavex.roseclock.widgets.Clock5Widget;

import kotlin.coroutines.Continuation;

import repository.CommonRepository;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import java.util.Calendar;

public final class Clock5WidgetUpdate
  extends SuspendLambda
  implements Function2<Object, Object, Object>
{
  public final Clock5Widget widget;
  public final Context context;
  public final AppWidgetManager appWidgetManager;
  public final ComponentName componentName;
  
  /**
   * Only stores the widget, context, manager and component; create passes them unchanged into each
   * new runner.
   */
  public Clock5WidgetUpdate(Clock5Widget widget, Context context, AppWidgetManager appWidgetManager, ComponentName componentName, Continuation continuation)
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
    // A failed incoming result is rethrown before any bitmap is touched.
    ResultKt.throwOnFailure(result);
    Clock5Widget widget = this.widget;
    try
    {
      int dim = AppUtils.getShortestSide(context);
      // Only the null check on faceBitmap triggers allocation, so both bitmaps and the canvas are
      // created together and keep the size dim had on that first run.
      if (Clock5Widget.faceBitmap == null)
      {
        Clock5Widget.faceBitmap = Bitmap.createBitmap(dim, dim, Bitmap.Config.ARGB_8888);
        Clock5Widget.outputBitmap = Bitmap.createBitmap(dim, dim, Bitmap.Config.ARGB_8888);
        Bitmap outputBitmap = Clock5Widget.outputBitmap;
        Clock5Widget.outputCanvas = new Canvas(outputBitmap);
      }
      Calendar calendar = Calendar.getInstance();
      // The face is only redrawn when the minute changes.
      if (calendar.get(Calendar.MINUTE) != Clock5Widget.lastMinute)
      {
        Clock5Widget.lastMinute = calendar.get(Calendar.MINUTE);
        CommonRepository repository = widget.commonRepository;
        repository.clock5Painter.drawFace(context, Clock5Widget.faceBitmap, dim);
      }
      // Erasing first means the composite never carries hands from the previous run.
      Bitmap outputBitmap = Clock5Widget.outputBitmap;
      if (outputBitmap != null) {
        outputBitmap.eraseColor(Color.TRANSPARENT);
      }
      Bitmap faceBitmap = Clock5Widget.faceBitmap;
      if (faceBitmap != null)
      {
        CommonRepository repository = widget.commonRepository;
        repository.faceDrawer.draw(Clock5Widget.outputCanvas, Clock5Widget.faceBitmap, faceBitmap.getWidth() / 2.0F, faceBitmap.getHeight() / 2.0F);
      }
      CommonRepository repository = widget.commonRepository;
      // With showSecond off, the output keeps only the face; with it on, hands are drawn over it.
      if (repository.settings.showSecond)
      {
        Canvas canvas = Clock5Widget.outputCanvas;
        if (canvas != null)
        {
          float centerX = canvas.getWidth() / 2.0F;
          float centerY = canvas.getHeight() / 2.0F;
          repository.clock5Painter.drawHands(canvas, dim, centerX, centerY);
        }
      }
    }
    catch (Throwable throwable)
    {
      // Any exception in drawing ends the drawing stage but not the method, so the update loop
      // still runs.
      ResultKt.createFailure(throwable);
    }
    AppWidgetManager appWidgetManager = this.appWidgetManager;
    int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);
    // With no placed widgets the array is empty and nothing is pushed.
    for (int appWidgetId : appWidgetIds)
    {
      // A separate try per id means one failing widget does not stop the remaining ones.
      try
      {
        Intent intent = new Intent(context, WidgetConfig5Activity.class);
        intent.setAction("widget_setting_action");
        intent.putExtra("appWidgetId", appWidgetId);
        // The widget id doubles as request code so each widget's click intent stays distinct
        // despite identical action and component.
        PendingIntent activity = 
          PendingIntent.getActivity(context, appWidgetId, intent, AppUtils.getPendingIntentFlags());
        String packageName = context.getPackageName();
        RemoteViews rv = new RemoteViews(packageName, R.layout.widget);
        rv.setImageViewBitmap(R.id.clock, Clock5Widget.outputBitmap);
        rv.setOnClickPendingIntent(R.id.clock, activity);
        appWidgetManager.updateAppWidget(appWidgetId, rv);
      }
      catch (Throwable throwable)
      {
        ResultKt.createFailure(throwable);
      }
    }
    return Unit.INSTANCE;
  }
  
  /**
   * The value argument is unused; only the new completion differs from this runner.
   */
  @Override
  public final Continuation create(Object value, Continuation completion)
  {
    return new Clock5WidgetUpdate(widget, context, appWidgetManager, componentName, completion);
  }
  
  @Override
  public final Object invoke(Object scope, Object completion)
  {
    Clock5WidgetUpdate update = (Clock5WidgetUpdate)create(scope, (Continuation)completion);
    Unit unit = Unit.INSTANCE;
    update.invokeSuspend(unit);
    return unit;
  }
}
