package app.clock.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import kotlin.jvm.internal.Intrinsics;

import com.prilavex.roseclock.service.Clock0Service;

import app.util.Coroutines;

import dispatch.Launcher;

import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;

import org.greenrobot.eventbus.EventBus;

import app.clock3.GestureHandler;

/**
 * Live wallpaper engine that runs a redraw job only while visible and forwards touches to the
 * service's gesture handler.
 */
public final class Clock0Engine extends WallpaperService.Engine {

  public Bitmap bitmap;
  public boolean visible;
  // The minute this engine last drew its dial for, and the service's settings state it drew it
  // with. They are kept per engine because two engines of one service (a preview and the set
  // wallpaper) each draw their own dial.
  public int lastMinute = -1;
  public int drawnState;
  public Job updateJob;

  public final Clock0Service service;

  public Clock0Engine(Clock0Service service) {
    // Engine is an inner class of WallpaperService.
    service.super();
    this.service = service;
    Context applicationContext = service.getApplicationContext();
    Intrinsics.checkNotNullExpressionValue(applicationContext, "this@Clock0Service.applicationContext");
    // The handler is stored on the service, so each new engine replaces the one set by an earlier
    // engine.
    SpeakTimeAction callback = new SpeakTimeAction(service);
    service.gestureHandler = new GestureHandler(applicationContext, callback);
  }

  @Override
  public void onCreate(SurfaceHolder surfaceHolder) {
    Intrinsics.checkNotNullParameter(surfaceHolder, "surfaceHolder");
    super.onCreate(surfaceHolder);
    service.liveEngines++;
    EventBus eventBus = EventBus.getDefault();
    // The guard keeps a service that another engine already registered from being registered a
    // second time.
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
      // Stop the redraw job before unregistering and recycling the bitmap it may draw into.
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
      // Cleared after recycling so no later code reuses a recycled bitmap.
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
    // Drawing stops with the surface, but the bitmap is kept until onDestroy.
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
    GestureHandler gestureHandler = service.gestureHandler;
    if (gestureHandler != null) {
      gestureHandler.handleTouchEvent(motionEvent);
    }
  }

  @Override
  public void onVisibilityChanged(boolean isVisible) {
    if (isVisible) {
      // The previous job is cancelled before a new one starts, so a repeated visible callback does
      // not launch a second loop beside the first.
      visible = false;
      Job updateJob = this.updateJob;
      if (updateJob != null) {
        Coroutines.cancel(updateJob);
      }
      visible = true;
      // The loop is given this engine and runs on the background dispatcher.
      this.updateJob =
          Launcher.launch(
              Coroutines.createScope(Dispatchers.getDefault()),
              Dispatchers.getDefault(),
              (scope, continuation) -> new Clock0Drawer(this).run((Continuation<? super Unit>) continuation),
              2);
    } else {
      visible = false;
      Job updateJob = this.updateJob;
      if (updateJob != null) {
        Coroutines.cancel(updateJob);
      }
    }
  }
}
