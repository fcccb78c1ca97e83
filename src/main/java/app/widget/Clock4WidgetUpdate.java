/*
 * Renders a clock image into bitmaps held in static fields of Clock4Widget and pushes it to every
 * placed instance of that widget. invokeSuspend does all the work in order: allocate the bitmaps
 * once, repaint the face on a new minute, clear the output and composite the face onto it,
 * optionally add the hands, then send one RemoteViews per widget id. create and invoke let a
 * coroutine run that body with the captured widget, context, manager and component. Because the
 * bitmaps, canvas and lastMinute are static, every run reads and overwrites the same shared state.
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
import com.prilavex.roseclock.ui.widgetconfig.WidgetConfig4Activity;
import com.prilavex.roseclock.widgets.Clock4Widget;

import kotlin.coroutines.Continuation;

import repository.CommonRepository;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import java.util.Calendar;

public final class Clock4WidgetUpdate
  extends SuspendLambda
  implements Function2<Object, Object, Object>
{
  public final Clock4Widget widget;
  public final Context context;
  public final AppWidgetManager appWidgetManager;
  public final ComponentName componentName;
  
  /**
   * The arity of 2 passed to super matches Function2 (scope and completion); the four captured
   * values are only stored here and handed on again by create.
   */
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
    // Rethrows if the incoming result carries a failure, so nothing is drawn for a failed resume.
    ResultKt.throwOnFailure(result);
    Clock4Widget widget = this.widget;
    try
    {
      int dim = AppUtils.getShortestSide(context);
      // Allocation happens only while faceBitmap is null, so later runs keep the first size even
      // if dim changes; the canvas is bound to outputBitmap, so anything drawn on it lands in that
      // bitmap.
      if (Clock4Widget.faceBitmap == null)
      {
        Clock4Widget.faceBitmap = Bitmap.createBitmap(dim, dim, Bitmap.Config.ARGB_8888);
        Clock4Widget.outputBitmap = Bitmap.createBitmap(dim, dim, Bitmap.Config.ARGB_8888);
        Bitmap outputBitmap = Clock4Widget.outputBitmap;
        Clock4Widget.outputCanvas = new Canvas(outputBitmap);
      }
      Calendar calendar = Calendar.getInstance();
      // The face is only redrawn when the minute changes.
      if (calendar.get(Calendar.MINUTE) != Clock4Widget.lastMinute)
      {
        Clock4Widget.lastMinute = calendar.get(Calendar.MINUTE);
        CommonRepository repository = widget.commonRepository;
        repository.squareTickFace.drawFace(context, Clock4Widget.faceBitmap, dim);
      }
      // Clearing to transparent wipes the previous composite, including last run's hands, before
      // the face is copied in again.
      Bitmap outputBitmap = Clock4Widget.outputBitmap;
      if (outputBitmap != null) {
        outputBitmap.eraseColor(Color.TRANSPARENT);
      }
      Bitmap faceBitmap = Clock4Widget.faceBitmap;
      if (faceBitmap != null)
      {
        CommonRepository repository = widget.commonRepository;
        // The face is centred at half its width and height, for example 540, 540 for a 1080
        // square.
        repository.faceDrawer.draw(Clock4Widget.outputCanvas, Clock4Widget.faceBitmap, faceBitmap.getWidth() / 2.0F, faceBitmap.getHeight() / 2.0F);
      }
      CommonRepository repository = widget.commonRepository;
      if (repository.settings.showSecond)
      {
        Canvas canvas = Clock4Widget.outputCanvas;
        if (canvas != null)
        {
          float centerX = canvas.getWidth() / 2.0F;
          float centerY = canvas.getHeight() / 2.0F;
          repository.squareTickFace.drawHands(canvas, dim, centerX, centerY);
        }
      }
    }
    catch (Throwable throwable)
    {
      // A drawing failure is swallowed here, so the widgets below are still updated with whatever
      // the output bitmap holds.
      ResultKt.createFailure(throwable);
    }
    AppWidgetManager appWidgetManager = this.appWidgetManager;
    int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);
    for (int appWidgetId : appWidgetIds)
    {
      try
      {
        Intent intent = new Intent(context, WidgetConfig4Activity.class);
        intent.setAction("widget_setting_action");
        intent.putExtra("appWidgetId", appWidgetId);
        // Using the widget id as request code keeps a separate PendingIntent per widget, since
        // PendingIntent matching ignores extras; a tap opens the config screen with that id.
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
        ResultKt.createFailure(throwable);
      }
    }
    return Unit.INSTANCE;
  }
  
  @Override
  public final Continuation create(Object value, Continuation completion)
  {
    return new Clock4WidgetUpdate(widget, context, appWidgetManager, componentName, completion);
  }
  
  @Override
  public final Object invoke(Object scope, Object completion)
  {
    // Builds a fresh runner and executes it immediately with Unit as the result, then returns
    // Unit.
    Clock4WidgetUpdate update = (Clock4WidgetUpdate)create(scope, (Continuation)completion);
    Unit unit = Unit.INSTANCE;
    update.invokeSuspend(unit);
    return unit;
  }
}
