package app.clock.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import kotlin.jvm.internal.Intrinsics;

import com.prilavex.roseclock.service.Clock8MinimalService;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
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
    service.preferences =
        new GestureHandler(applicationContext, new SpeakTimeAction(clock8MinimalService));
  }


  @Override
  public void onCreate(SurfaceHolder surfaceHolder) {
    Intrinsics.checkNotNullParameter(
        surfaceHolder, "surfaceHolder");
    super.onCreate(surfaceHolder);
    EventBus eventBus = EventBus.getDefault();
    Clock8MinimalService clock8MinimalService = this.service;
    // Skips registration when the service is already registered, such as by an earlier engine of
    // the same service.
    if (!eventBus.isRegistered(clock8MinimalService)) {
      EventBus.getDefault().register(clock8MinimalService);
    }
  }


  @Override
  public void onDestroy() {
    super.onDestroy();
    this.visible = false;
    Job updateJob = this.updateJob;
    if (updateJob != null) {
      // Cancel the job before recycling the bitmap it may still be drawing into.
      updateJob.cancel((CancellationException) null);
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
      updateJob.cancel((CancellationException) null);
    }
  }


  @Override
  public void onTouchEvent(MotionEvent motionEvent) {
    Intrinsics.checkNotNullParameter(
        motionEvent, "event");
    super.onTouchEvent(motionEvent);
    GestureHandler gestureHandler = this.service.preferences;
    if (gestureHandler != null) {
      gestureHandler.handleTouchEvent(motionEvent);
    }
  }


  @Override
  public void onVisibilityChanged(boolean z) {
    if (z) {
      // Any earlier job is cancelled before launching the next, so a repeated visible callback
      // does not start a second loop alongside the first.
      this.visible = false;
      Job updateJob = this.updateJob;
      if (updateJob != null) {
        updateJob.cancel((CancellationException) null);
      }
      this.visible = true;
      CoroutineDispatcher dispatcher = Dispatchers.getDefault();
      // The loop is handed this engine and runs on the background dispatcher.
      this.updateJob = BuildersKt.launch(
              CoroutineScopeKt.CoroutineScope(dispatcher),
              dispatcher,
              CoroutineStart.DEFAULT,
              (scope, continuation) -> new ClockEightDrawLoop(this).run(continuation));
    } else {
      this.visible = false;
      Job updateJob2 = this.updateJob;
      if (updateJob2 != null) {
        updateJob2.cancel((CancellationException) null);
      }
    }
  }
}
