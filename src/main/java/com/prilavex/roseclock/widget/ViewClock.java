/*
 * Draws a movable clock face in a custom view. Each draw renders the face into a new square bitmap
 * sized to the view's shorter side, places it at a point taken from the stored horizontal and
 * vertical offsets, and draws the hands on top. Once imageCreated is set, a press or drag is
 * turned back into offsets, saved to shared preferences, and the settings are reloaded so the next
 * draw moves the clock. The repository injected in the constructor supplies settings, renderer,
 * drawer and preferences to both paths.
 */
package com.prilavex.roseclock.widget;

import app.di.components.ViewComponentImpl;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.clock.face.ClockFaceRenderer;

import kotlin.jvm.internal.Intrinsics;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import app.prefs.PrefsStore;

import repository.CommonRepository;

import app.util.AppUtils;

public final class ViewClock extends View implements GeneratedComponentManager<Object> {

    /**
     * While false, touches get View's default handling; it is set only through setImageCreated.
     */
    public boolean imageCreated;
    /**
     * Set only in onDraw, so onTouchEvent checks it for null before the first draw instead of
     * calling getBmClock, which would throw.
     */
    public Bitmap bmClock;

    public CommonRepository commonRepository;

    public ViewComponentManager componentManager;

    public boolean injected;

    public ViewClock(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // Fills commonRepository from the singleton component; every draw and touch goes through
        // getCommonRepository, which throws while it is null.
        if (!this.injected) {
            this.injected = true;
            ViewComponentImpl component = (ViewComponentImpl)this.generatedComponent();
            this.commonRepository = (CommonRepository)component.singletonComponent.commonRepositoryProvider.get();
        }
        // Renders this view through a software layer, not a hardware-accelerated one.
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public final Object generatedComponent() {
        // Created on first use, which is the constructor's own call.
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        int width = this.getWidth();
        int height = this.getHeight();
        // The shorter side is used, so a 400 by 300 view gets a 300 by 300 bitmap; a new bitmap is
        // allocated on every draw.
        int clockSize = width > height ? height : width;
        Bitmap bitmap = Bitmap.createBitmap(clockSize, clockSize, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(clockSize, \u2026 Bitmap.Config.ARGB_8888)");
        this.setBmClock(bitmap);
        int radius = AppUtils.computeRadius(clockSize, this.getCommonRepository().settings);
        // Offsets run from -100 to 100, so the centre moves at most half the free space from
        // mid-view: width 400, radius 100 and offsetX 50 give 300 * 50 / 200 + 200 = 275.
        float x = ((float)(this.getWidth() - radius)) * this.getCommonRepository().settings.offsetX / (float)200 + (float)(this.getWidth() / 2);
        float y = ((float)(this.getHeight() - radius)) * this.getCommonRepository().settings.offsetY / (float)200 + (float)(this.getHeight() / 2);
        ClockFaceRenderer renderer = this.getCommonRepository().faceRenderer;
        Context context = this.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // The face must be rendered into the bitmap before faceDrawer copies it onto the canvas.
        renderer.drawFace(context, this.getBmClock(), radius);
        this.getCommonRepository().faceDrawer.draw(canvas, this.getBmClock(), x, y);
        this.getCommonRepository().faceRenderer.drawHands(canvas, radius, x, y);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
        if (!this.imageCreated) {
            return super.onTouchEvent(motionEvent);
        } else {
            if (this.bmClock != null) {
                int bitmapWidth = this.getBmClock().getWidth();
                int bitmapHeight = this.getBmClock().getHeight();
                // The size is read from the bitmap of the last draw, so the radius matches what is
                // on screen.
                int clockSize = bitmapWidth > bitmapHeight ? bitmapHeight : bitmapWidth;
                int x = (int)motionEvent.getX();
                int y = (int)motionEvent.getY();
                // Only ACTION_DOWN and ACTION_MOVE update the offsets.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN || motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    int radius = AppUtils.computeRadius(clockSize, this.getCommonRepository().settings);
                    // Inverts onDraw's placement: width 400 and radius 100 give halfSpace 150, and
                    // a touch at x 275 gives 75 * 100 / 150 = 50.
                    int halfSpace = (this.getWidth() - radius) / 2;
                    int offset = x - this.getWidth() / 2;
                    // Offsets are kept as a percentage between -100 and 100
                    float max = (float)100;
                    float offsetX = (float)offset * max / (float)halfSpace;
                    float min = (float)-100;
                    // Clamps to 100; a drag beyond the free space pins the clock to that edge.
                    if (!(max > offsetX)) {
                        offsetX = max;
                    }

                    if (!(min < offsetX)) {
                        offsetX = min;
                    }

                    halfSpace = (this.getHeight() - radius) / 2;
                    offset = y - this.getHeight() / 2;
                    float offsetY = (float)offset * (float)100 / (float)halfSpace;
                    float upper = (float)100;
                    if (!(upper > offsetY)) {
                        offsetY = upper;
                    }

                    float lower = (float)-100;
                    if (!(lower < offsetY)) {
                        offsetY = lower;
                    }

                    PrefsStore preferences = this.getCommonRepository().prefs;
                    // Each offset is written in its own editor and applied asynchronously.
                    SharedPreferences.Editor editor = preferences.sharedPreferences.edit();
                    editor.putFloat(preferences.keyOffsetX, offsetX);
                    editor.apply();
                    PrefsStore preferences2 = this.getCommonRepository().prefs;
                    SharedPreferences.Editor editor2 = preferences2.sharedPreferences.edit();
                    editor2.putFloat(preferences2.keyOffsetY, offsetY);
                    editor2.apply();
                    // invalidate only schedules a redraw, which runs later on the UI thread and so
                    // sees the settings reloaded below.
                    this.invalidate();
                    CommonRepository repository = this.getCommonRepository();
                    // Reloads under the repository's lock, so this runs one at a time with other
                    // code that locks the same repository.
                    synchronized (repository) {
                        repository.settings.loadSettings();
                    }
                }

                this.invalidate();
            }

            // Consuming the press keeps the gesture's later move events coming to this view.
            return true;
        }
    }

    /**
     * Throws rather than returning null when no draw has set the bitmap yet.
     */
    public final Bitmap getBmClock() {
        Bitmap bitmap = this.bmClock;
        if (bitmap == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bmClock");
            throw null;
        }

        return bitmap;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only calls super; the size is read again on every draw, so nothing here needs resetting.
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public final void setImageCreated(boolean imageCreated) {
        this.imageCreated = imageCreated;
    }

    public final void setBmClock(Bitmap bmClock) {
        Intrinsics.checkNotNullParameter(bmClock, "<set-?>");
        this.bmClock = bmClock;
    }

    public final CommonRepository getCommonRepository() {
        CommonRepository repository = this.commonRepository;
        if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commonRepository");
            throw null;
        }

        return repository;
    }

    public final void setCommonRepository(CommonRepository commonRepository) {
        Intrinsics.checkNotNullParameter(commonRepository, "<set-?>");
        this.commonRepository = commonRepository;
    }
}
