package app.clock.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.prilavex.roseclock.service.Clock2DigitalService;

import app.util.Coroutines;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import app.clock3.GestureHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * Wallpaper engine for Clock2DigitalService. While the wallpaper is visible, one coroutine job
 * draws it. The job is cancelled when the wallpaper is hidden or its surface is lost. On destroy
 * the engine leaves the event bus and frees its bitmap.
 */
public final class Clock2DigitalEngine extends WallpaperService.Engine {
    public Job updateJob;
    public Bitmap bitmap;
    public boolean visible;
    // The minute this engine last drew its dial for, and the service's settings state it drew it
    // with. They are kept per engine because two engines of one service (a preview and the set
    // wallpaper) each draw their own dial.
    public int lastMinute = -1;
    public int drawnState;
    public final Clock2DigitalService service;

    public Clock2DigitalEngine(Clock2DigitalService clock2DigitalService) {
        // A qualified super call is needed because Engine is an inner class of WallpaperService.
        // It binds the engine to this service instance.
        clock2DigitalService.super();
        this.service = clock2DigitalService;
        Context applicationContext = clock2DigitalService.getApplicationContext();
        // Each new engine replaces the service's gesture handler with a fresh one.
        clock2DigitalService.gestureHandler = new GestureHandler(applicationContext, new SpeakTimeAction(clock2DigitalService));
    }

    @Override // android.service.wallpaper.WallpaperService.Engine
    public final void onCreate(SurfaceHolder surfaceHolder) {
        super.onCreate(surfaceHolder);
        service.liveEngines++;
        if (!EventBus.getDefault().isRegistered(service)) {
            EventBus.getDefault().register(service);
        }
    }

    @Override // android.service.wallpaper.WallpaperService.Engine
    public final void onDestroy() {
        super.onDestroy();
        this.visible = false;
        Job job = this.updateJob;
        if (job != null) {
            Coroutines.cancel(job);
        }
        // Only the last engine of the service takes it off the bus, because until then another
        // engine may still be drawing.
        if (--service.liveEngines == 0) {
            EventBus.getDefault().unregister(service);
        }
        Bitmap bitmap = this.bitmap;
        if (bitmap != null) {
            bitmap.recycle();
            // The field is cleared so nothing later touches a recycled bitmap.
            this.bitmap = null;
        }
    }

    @Override // android.service.wallpaper.WallpaperService.Engine
    public final void onSurfaceCreated(SurfaceHolder surfaceHolder) {
        super.onSurfaceCreated(surfaceHolder);
        // Written again on every new surface, so no value cached for an earlier surface carries
        // over.
        lastMinute = -1;
    }

    @Override // android.service.wallpaper.WallpaperService.Engine
    public final void onSurfaceDestroyed(SurfaceHolder surfaceHolder) {
        super.onSurfaceDestroyed(surfaceHolder);
        this.visible = false;
        Job job = this.updateJob;
        if (job != null) {
            Coroutines.cancel(job);
        }
    }

    @Override // android.service.wallpaper.WallpaperService.Engine
    public final void onTouchEvent(MotionEvent motionEvent) {
        super.onTouchEvent(motionEvent);
        GestureHandler gestureHandler = service.gestureHandler;
        if (gestureHandler != null) {
            gestureHandler.handleTouchEvent(motionEvent);
        }
    }

    @Override // android.service.wallpaper.WallpaperService.Engine
    public final void onVisibilityChanged(boolean visible) {
        if (visible) {
            // Any previous job is cancelled before a new one starts, so repeated visible callbacks
            // never leave two drawing jobs running.
            this.visible = false;

            Job job = this.updateJob;
            if (job != null) {
                Coroutines.cancel(job);
            }
            this.visible = true;
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            // The handle is kept so that hiding, surface loss and destroy can each cancel this
            // job.
            this.updateJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(dispatcher), dispatcher, CoroutineStart.DEFAULT,
                    (scope, continuation) -> new Clock2DigitalDrawer(this).run(continuation));
            return;
        }
        this.visible = false;

        Job job = this.updateJob;
        if (job != null) {
            Coroutines.cancel(job);
        }
    }
}
