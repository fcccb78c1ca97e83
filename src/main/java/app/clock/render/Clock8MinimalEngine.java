package app.clock.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import kotlin.jvm.internal.Intrinsics;

import com.prilavex.roseclock.service.Clock8MinimalService;

import app.util.Coroutines;

import dispatch.Launcher;

import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;

import org.greenrobot.eventbus.EventBus;

import app.clock3.GestureHandler;

/**
 * Wallpaper engine that runs its redraw job only while visible and forwards touches to the
 * service's gesture handler.
 */
public final class Clock8MinimalEngine extends WallpaperService.Engine {

  public Bitmap bitmap;
  public boolean visible;
  // The minute this engine last drew its dial for, and the service's settings state it drew it
  // with. They are kept per engine because two engines of one service (a preview and the set
  // wallpaper) each draw their own dial.
  public int lastMinute = -1;
  public int drawnState;
  public Job updateJob;

  public final Clock8MinimalService service;


  public Clock8MinimalEngine(Clock8MinimalService clock8MinimalService) {
    // Engine is an inner class of WallpaperService.
    clock8MinimalService.super();
    this.service = clock8MinimalService;
    Context applicationContext = this.service.getApplicationContext();
    Intrinsics.checkNotNullExpressionValue(
        applicationContext, "this@Clock8MinimalService.applicationContext");
    // Because the handler is kept on the service, each engine built for it replaces the previous
    // engine's handler.
    service.gestureHandler =
        new GestureHandler(applicationContext, new SpeakTimeAction(clock8MinimalService));
  }


  @Override
  public void onCreate(SurfaceHolder surfaceHolder) {
    Intrinsics.checkNotNullParameter(
        surfaceHolder, "surfaceHolder");
    super.onCreate(surfaceHolder);
    service.liveEngines++;
    EventBus eventBus = EventBus.getDefault();
    // Skips registration when the service is already registered, such as by an earlier engine of
    // the same service.
    if (!eventBus.isRegistered(service)) {
      EventBus.getDefault().register(service);
    }
  }


  @Override
  public void onDestroy() {
    super.onDestroy();
    this.visible = false;
    Job updateJob = this.updateJob;
    if (updateJob != null) {
      // Cancel the job before unregistering and recycling the bitmap it may still be drawing into.
      Coroutines.cancel(updateJob);
    }
    // Only the last engine of the service takes it off the bus, because until then another
    // engine may still be drawing.
    if (--service.liveEngines == 0) {
      EventBus.getDefault().unregister(this.service);
    }
    Bitmap bitmap = this.bitmap;
    if (bitmap != null) {
      bitmap.recycle();
      // Cleared so a recycled bitmap is never used again.
      this.bitmap = null;
    }
  }


  @Override
  public void onSurfaceCreated(SurfaceHolder surfaceHolder) {
    Intrinsics.checkNotNullParameter(
        surfaceHolder,
        "holder");
    super.onSurfaceCreated(surfaceHolder);
    // A new surface makes this engine redraw its dial.
    lastMinute = -1;
  }


  @Override
  public void onSurfaceDestroyed(SurfaceHolder surfaceHolder) {
    Intrinsics.checkNotNullParameter(
        surfaceHolder,
        "holder");
    super.onSurfaceDestroyed(surfaceHolder);
    // Drawing stops when the surface goes away; the bitmap stays until onDestroy.
    this.visible = false;
    Job updateJob = this.updateJob;
    if (updateJob != null) {
      Coroutines.cancel(updateJob);
    }
  }


  @Override
  public void onTouchEvent(MotionEvent motionEvent) {
    Intrinsics.checkNotNullParameter(
        motionEvent, "event");
    super.onTouchEvent(motionEvent);
    GestureHandler gestureHandler = this.service.gestureHandler;
    if (gestureHandler != null) {
      gestureHandler.handleTouchEvent(motionEvent);
    }
  }


  @Override
  public void onVisibilityChanged(boolean isVisible) {
    if (isVisible) {
      // Any earlier job is cancelled before launching the next, so a repeated visible callback
      // does not start a second loop alongside the first.
      this.visible = false;
      Job updateJob = this.updateJob;
      if (updateJob != null) {
        Coroutines.cancel(updateJob);
      }
      this.visible = true;
      // The loop is handed this engine and runs on the background dispatcher.
      this.updateJob = Launcher.launch(
          Coroutines.createScope(Dispatchers.getDefault()),
          Dispatchers.getDefault(),
          (scope, continuation) -> new Clock8MinimalDrawer(this).run((Continuation<? super Unit>) continuation),
          2
      );
    } else {
      this.visible = false;
      Job updateJob = this.updateJob;
      if (updateJob != null) {
        Coroutines.cancel(updateJob);
      }
    }
  }
}
