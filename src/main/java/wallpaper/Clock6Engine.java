/*
 * Ties one live wallpaper surface to a Clock6ViewModel. Becoming visible builds a fresh model,
 * observes its frame LiveData and starts it; going invisible, losing the surface or being
 * destroyed removes the observer and stops the model. Each posted bitmap goes through drawFrame,
 * which drops stale frames, asks for a dial redraw after a settings change and paints the frame on
 * the locked canvas. Engines of one service share its gesture handler, EventBus registration and
 * liveEngines count, so onCreate and onDestroy must stay paired.
 */
package wallpaper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import androidx.lifecycle.Observer;

import app.clock.render.SpeakTimeAction;
import app.clock3.GestureHandler;

import com.prilavex.roseclock.service.Clock6Service;
import com.prilavex.roseclock.viewmodels.Clock6ViewModel;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

/**
 * Wallpaper engine for Clock6Service. The clock 6 page's model draws the frames: while the
 * wallpaper is visible the engine runs the model's draw loop (app.clock.draw.Clock6DrawLoop) and
 * copies each frame the model posts onto the wallpaper surface, over the background colour.
 */
public final class Clock6Engine extends WallpaperService.Engine {
    /**
     * True only while a model is running; frames arriving while it is false are dropped by
     * drawFrame.
     */
    public boolean visible;
    // The service's settings state the model's dial was last drawn with.
    public int drawnState;
    public Clock6ViewModel model;
    public final Clock6Service service;
    /**
     * Kept as one instance, so removeObserver in stopModel removes exactly what observeForever
     * added.
     */
    private final Observer<Object> frameObserver = frame -> drawFrame((Bitmap) frame);

    public Clock6Engine(Clock6Service service) {
        // Engine is an inner class of WallpaperService.
        service.super();
        this.service = service;
        Context applicationContext = service.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "this@Clock6Service.applicationContext");
        // The handler is stored on the service, so each new engine replaces the one set by an
        // earlier engine.
        service.gestureHandler = new GestureHandler(applicationContext, new SpeakTimeAction(service));
    }

    @Override
    public void onCreate(SurfaceHolder surfaceHolder) {
        Intrinsics.checkNotNullParameter(surfaceHolder, "surfaceHolder");
        super.onCreate(surfaceHolder);
        // Counts the engines alive on this service. onDestroy decrements it, so each onCreate
        // needs exactly one matching onDestroy for the unregister to happen.
        service.liveEngines++;
        // The guard keeps a service that another engine already registered from being registered
        // a second time.
        if (!EventBus.getDefault().isRegistered(service)) {
            EventBus.getDefault().register(service);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        visible = false;
        stopModel();
        // Only the last engine of the service takes it off the bus, because until then another
        // engine may still be drawing.
        if (--service.liveEngines == 0) {
            EventBus.getDefault().unregister(service);
        }
    }

    @Override
    public void onSurfaceCreated(SurfaceHolder surfaceHolder) {
        Intrinsics.checkNotNullParameter(surfaceHolder, "holder");
        super.onSurfaceCreated(surfaceHolder);
        // A new surface makes the model redraw its dial.
        if (model != null) {
            model.lastMinute = -1;
        }
    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder surfaceHolder) {
        Intrinsics.checkNotNullParameter(surfaceHolder, "holder");
        super.onSurfaceDestroyed(surfaceHolder);
        // With no surface there is nothing to draw on, so the loop stops until the next visible
        // callback builds a new model.
        visible = false;
        stopModel();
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
    public void onVisibilityChanged(boolean visible) {
        // The previous loop is stopped before a new one starts, so a repeated visible callback
        // does not run a second loop beside the first.
        this.visible = false;
        stopModel();
        if (visible) {
            this.visible = true;
            model = new Clock6ViewModel(service.getApplication(), service.getCommonRepository());
            // observeForever has no lifecycle owner, so the observer stays attached until
            // stopModel removes it.
            model.state.observeForever(frameObserver);
            model.start();
        }
    }

    /**
     * Does nothing when no model is running, so it can be called from several callbacks in a row.
     */
    private void stopModel() {
        Clock6ViewModel model = this.model;
        if (model != null) {
            model.state.removeObserver(frameObserver);
            model.stop();
            this.model = null;
        }
    }

    /**
     * Runs on the main thread for each frame the model posts.
     */
    private void drawFrame(Bitmap frame) {
        // A frame posted just before the model stopped arrives with its bitmap already recycled.
        if (!visible || frame == null || frame.isRecycled()) {
            return;
        }
        // drawnState starts at 0. If cachedState moves from 0 to 2, the first frame after that
        // records 2 and resets lastMinute, and later frames with state 2 leave it alone.
        if (drawnState != service.cachedState) {
            // A settings change: the model redraws its dial on the next pass.
            drawnState = service.cachedState;
            model.lastMinute = -1;
        }
        SurfaceHolder holder = getSurfaceHolder();
        // Frames can arrive after the surface has gone, so an invalid surface is not locked.
        if (holder == null || holder.getSurface() == null || !holder.getSurface().isValid()) {
            return;
        }
        Canvas canvas = holder.lockCanvas();
        if (canvas == null) {
            return;
        }
        try {
            // The fill covers the previous frame and the margins around the square. For example,
            // on a 1080 by 2340 canvas a 1080 frame lands at top 630, leaving 630-pixel bands
            // above and below.
            canvas.drawColor(service.getCommonRepository().settings.backgroundColor);
            // The model's frame is a square of the screen's shorter side; it is centred here.
            canvas.drawBitmap(frame, (canvas.getWidth() - frame.getWidth()) / 2f,
                    (canvas.getHeight() - frame.getHeight()) / 2f, null);
        } finally {
            // This runs in finally, so the canvas is posted even if drawing throws; a surface left
            // locked could not be locked for the next frame.
            holder.unlockCanvasAndPost(canvas);
        }
    }
}
