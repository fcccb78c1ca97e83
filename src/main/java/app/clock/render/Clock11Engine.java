package app.clock.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import kotlin.jvm.internal.Intrinsics;

import com.prilavex.roseclock.service.Clock11Service;

import app.util.Coroutines;

import dispatch.Launcher;

import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;

import org.greenrobot.eventbus.EventBus;

import app.clock3.GestureHandler;

/**
 * Wallpaper engine that redraws only while visible and sends touches to the gesture handler held
 * by the service.
 */
public final class Clock11Engine extends WallpaperService.Engine {
  public Bitmap bitmap;
  public boolean visible;
  // The minute this engine last drew its dial for, and the service's settings state it drew it
  // with. They are kept per engine because two engines of one service (a preview and the set
  // wallpaper) each draw their own dial.
  public int lastMinute = -1;
  public int drawnState;
  public Job updateJob;

  public final Clock11Service service;

  public Clock11Engine(Clock11Service service) {
    // Engine is an inner class of WallpaperService.
    service.super();
    this.service = service;
    Context applicationContext = service.getApplicationContext();
    Intrinsics.checkNotNullExpressionValue(applicationContext, "this@Clock11Service.applicationContext");
    // Stored on the service, so an engine created later replaces the handler of an earlier one.
    SpeakTimeAction callback = new SpeakTimeAction(service);
    service.gestureHandler = new GestureHandler(applicationContext, callback);
  }

  @Override
  public void onCreate(SurfaceHolder surfaceHolder) {
    Intrinsics.checkNotNullParameter(surfaceHolder, "surfaceHolder");
    super.onCreate(surfaceHolder);
    service.liveEngines++;
    EventBus eventBus = EventBus.getDefault();
    // Registration is guarded so the service is not registered twice when another engine already
    // did it.
    if (!eventBus.isRegistered(service)) {
      EventBus.getDefault().register(service);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    visible = false;
    Job updateJob = this.updateJob;
    if (updateJob != null) {
      // The job is cancelled before unregistering and before recycling the bitmap it may draw
      // into.
      Coroutines.cancel(updateJob);
    }
    // Only the last engine of the service takes it off the bus, because until then another
    // engine may still be drawing.
    if (--service.liveEngines == 0) {
    EventBus.getDefault().unregister(service);
    }
    Bitmap bitmap = this.bitmap;
    if (bitmap != null) {
      bitmap.recycle();
      // Set to null after recycling so the bitmap is not reused.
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
    // Drawing stops with the surface, and the bitmap is kept until onDestroy.
    visible = false;
    Job updateJob = this.updateJob;
    if (updateJob != null) {
      Coroutines.cancel(updateJob);
    }
  }

  @Override
  public void onTouchEvent(MotionEvent motionEvent) {
    Intrinsics.checkNotNullParameter(motionEvent, "event");
    super.onTouchEvent(motionEvent);
    GestureHandler gestureHandler = this.service.gestureHandler;
    if (gestureHandler != null) {
      gestureHandler.handleTouchEvent(motionEvent);
    }
  }

  @Override
  public void onVisibilityChanged(boolean isVisible) {
    if (isVisible) {
      // Cancel the running job before starting another, so a repeated visible callback never
      // leaves two loops working at once.
      this.visible = false;
      Job updateJob = this.updateJob;
      if (updateJob != null) {
        Coroutines.cancel(updateJob);
      }
      this.visible = true;
      // The loop receives this engine and runs on the background dispatcher.
      this.updateJob =
          Launcher.launch(
              Coroutines.createScope(Dispatchers.getDefault()),
              Dispatchers.getDefault(),
              (scope, continuation) -> new Clock11Drawer(this).run((Continuation<? super Unit>) continuation),
              2);
    } else {
      this.visible = false;
      Job updateJob = this.updateJob;
      if (updateJob != null) {
        Coroutines.cancel(updateJob);
      }
    }
  }
}
