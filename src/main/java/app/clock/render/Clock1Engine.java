package app.clock.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.prilavex.roseclock.service.Clock1Service;

import coroutines.Coroutines;

import dispatch.WorkerDispatcher;

import app.clock3.GestureHandler;

import jobs.UpdateJob;

import logging.ErrorLogger;

import scope.ScopeDispatcher;

/**
 * Wallpaper engine for Clock1Service. While the wallpaper is visible, a single coroutine job draws
 * it. The job is cancelled when the wallpaper is hidden or its surface is lost. On destroy the
 * engine leaves the event bus and frees its bitmap.
 */
public final class Clock1Engine extends WallpaperService.Engine {
    public UpdateJob updateJob;
    public Bitmap bitmap;
    public boolean running;
    public final Clock1Service service;

    public Clock1Engine(Clock1Service clock1Service) {
        // A qualified super call is needed because Engine is an inner class of WallpaperService.
        // It binds this engine to the given service instance.
        clock1Service.super();
        this.service = clock1Service;
        Context applicationContext = clock1Service.getApplicationContext();
        // Each new engine replaces the service's preferences handler with a fresh one.
        clock1Service.preferences = new GestureHandler(applicationContext, new androidx.lifecycle.p0_2(clock1Service, 4));
    }

    @Override // android.service.wallpaper.WallpaperService.Engine
    public final void onCreate(SurfaceHolder surfaceHolder) {
        super.onCreate(surfaceHolder);
        if (!ec.d_2.b().e(service)) {
            ec.d_2.b().j(service);
        }
    }

    @Override // android.service.wallpaper.WallpaperService.Engine
    public final void onDestroy() {
        super.onDestroy();
        this.running = false;
        UpdateJob job = this.updateJob;
        if (job != null) {
            Coroutines.cancel(job);
        }
        // Pairs with the j call in onCreate.
        ec.d_2.b().l(service);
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
        service.cachedState = -1;
    }

    @Override // android.service.wallpaper.WallpaperService.Engine
    public final void onSurfaceDestroyed(SurfaceHolder surfaceHolder) {
        super.onSurfaceDestroyed(surfaceHolder);
        this.running = false;
        UpdateJob job = this.updateJob;
        if (job != null) {
            Coroutines.cancel(job);
        }
    }

    @Override // android.service.wallpaper.WallpaperService.Engine
    public final void onTouchEvent(MotionEvent motionEvent) {
        super.onTouchEvent(motionEvent);
        GestureHandler gestureHandler = service.preferences;
        if (gestureHandler != null) {
            gestureHandler.handleTouch(motionEvent);
        }
    }

    @Override // android.service.wallpaper.WallpaperService.Engine
    public final void onVisibilityChanged(boolean visible) {
        if (visible) {
            // Any previous job is cancelled before a new one starts, so repeated visible callbacks
            // leave at most one drawing job running.
            this.running = false;

            UpdateJob job = this.updateJob;
            if (job != null) {
                Coroutines.cancel(job);
            }
            this.running = true;
            WorkerDispatcher dispatcher = zb.e0_2.a;
            // The handle is kept so that hiding, surface loss and destroy can each cancel this
            // job.
            this.updateJob = ErrorLogger.launch(Coroutines.createScope(ScopeDispatcher.dispatcher), zb.e0_2.a, new Clock1Drawer(this, null), 2);
            return;
        }
        this.running = false;

        UpdateJob job2 = this.updateJob;
        if (job2 != null) {
            Coroutines.cancel(job2);
        }
    }
}
