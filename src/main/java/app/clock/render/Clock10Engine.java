package app.clock.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import kotlin.jvm.internal.Intrinsics;

import com.prilavex.roseclock.service.Clock10Service;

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
 * Wallpaper engine that keeps a redraw job running only while visible and hands touches to the
 * service's gesture handler.
 */
public final class Clock10Engine extends WallpaperService.Engine {

  public Bitmap bitmap;
  public boolean visible;
  // The minute this engine last drew its dial for, and the service's settings state it drew it
  // with. They are kept per engine because two engines of one service (a preview and the set
  // wallpaper) each draw their own dial.
  public int lastMinute = -1;
  public int drawnState;
  public Job updateJob;

  public final Clock10Service service;

  public Clock10Engine(Clock10Service service) {
    // Engine is an inner class of WallpaperService.
    service.super();
    this.service = service;
    Context applicationContext = service.getApplicationContext();
    Intrinsics.checkNotNullExpressionValue(applicationContext, "this@Clock10Service.applicationContext");
    // The handler lives on the service, so a newer engine replaces the one an older engine
    // installed.
    SpeakTimeAction callback = new SpeakTimeAction(service);
    service.preferences = new GestureHandler(applicationContext, callback);
  }

  @Override
  public void onCreate(SurfaceHolder surfaceHolder) {
    Intrinsics.checkNotNullParameter(surfaceHolder, "surfaceHolder");
    super.onCreate(surfaceHolder);
    EventBus eventBus = EventBus.getDefault();
    Clock10Service clock10Service = service;
    // The guard avoids registering the same service twice when another engine already did.
    if (!eventBus.isRegistered(clock10Service)) {
      EventBus.getDefault().register(clock10Service);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    visible = false;
    Job updateJob = this.updateJob;
    if (updateJob != null) {
      // The job is stopped before the bitmap it may draw into is recycled.
      updateJob.cancel((CancellationException) null);
    }
    Bitmap bitmap = this.bitmap;
    if (bitmap != null) {
      bitmap.recycle();
      // Reset to null so the recycled bitmap is never drawn again.
      this.bitmap = null;
    }
  }

  @Override
  public void onSurfaceCreated(SurfaceHolder surfaceHolder) {
    Intrinsics.checkNotNullParameter(surfaceHolder, "holder");
    super.onSurfaceCreated(surfaceHolder);
    // A new surface makes this engine redraw its dial.
    lastMinute = -1;
  }

  @Override
  public void onSurfaceDestroyed(SurfaceHolder surfaceHolder) {
    Intrinsics.checkNotNullParameter(surfaceHolder, "holder");
    super.onSurfaceDestroyed(surfaceHolder);
    // Drawing halts with the surface; the bitmap is released only in onDestroy.
    visible = false;
    Job updateJob = this.updateJob;
    if (updateJob != null) {
      updateJob.cancel((CancellationException) null);
    }
  }

  @Override
  public void onTouchEvent(MotionEvent motionEvent) {
    Intrinsics.checkNotNullParameter(motionEvent, "event");
    super.onTouchEvent(motionEvent);
    GestureHandler gestureHandler = service.preferences;
    if (gestureHandler != null) {
      gestureHandler.handleTouchEvent(motionEvent);
    }
  }

  @Override
  public void onVisibilityChanged(boolean z) {
    if (z) {
      // The old job is cancelled before the next starts, so repeated visible callbacks do not
      // leave two loops running side by side.
      visible = false;
      Job updateJob = this.updateJob;
      if (updateJob != null) {
        updateJob.cancel((CancellationException) null);
      }
      visible = true;
      CoroutineDispatcher dispatcher = Dispatchers.getDefault();
      // The loop takes this engine and runs on the background dispatcher.
      this.updateJob =
          BuildersKt.launch(
              CoroutineScopeKt.CoroutineScope(dispatcher),
              dispatcher,
              CoroutineStart.DEFAULT,
              (scope, continuation) -> new ClockTenDrawLoop(this).run(continuation));
    } else {
      visible = false;
      Job updateJob2 = this.updateJob;
      if (updateJob2 != null) {
        updateJob2.cancel((CancellationException) null);
      }
    }
  }
}
