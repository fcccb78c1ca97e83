/*
 * Drives a screensaver clock that can show any of twelve dial styles held by the repository. The
 * constructor allocates faceBitmap and canvasBitmap, builds a canvas over canvasBitmap, then
 * launches ScreenSaverDrawLoop on the default dispatcher in the view model's scope with this view
 * model. drawFrame is static and takes the view model: it re-renders the chosen style's dial into
 * faceBitmap only when the minute changes, then clears canvasBitmap and draws faceBitmap and, if
 * enabled, the style's hands onto the canvas. There is no start or release; the job lives as long
 * as the view model scope.
 */
package com.prilavex.roseclock.viewmodels;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import repository.CommonRepository;

import java.util.Calendar;

import app.util.AppUtils;

import app.clock.draw.ScreenSaverDrawLoopKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public final class ScreenSaverViewModel extends AndroidViewModel {

    /**
     * clockStyle picks the renderer in both switches, 0 to 11; size goes to every renderer, faceX
     * and faceY only to the canvas steps. Any other style, say 12, still stores the minute and
     * clears canvasBitmap but matches no case in either switch, so the frame comes out fully
     * transparent.
     */
    public static final void drawFrame(
            final ScreenSaverViewModel viewModel,
            Calendar currTime,
            int size,
            float faceX,
            float faceY,
            int clockStyle
    ) {
        // The dial is re-rendered only when the minute changes.
        int currentMinute = currTime.get(Calendar.MINUTE);
        // lastMinute starts at -1 and Calendar.MINUTE runs 0 to 59, so the first call always
        // renders. With later calls at 10:07:58, 10:07:59 and 10:08:00, only the third sees 8
        // differ from the stored 7 and redraws; the others reuse faceBitmap.
        if (currentMinute != viewModel.lastMinute) {
            // Stored before drawFace runs, so if rendering throws, later frames in the same minute
            // skip the redraw rather than retry it.
            viewModel.lastMinute = currTime.get(Calendar.MINUTE);
            // Each style's renderer draws its whole dial into faceBitmap at the given size; the
            // second switch uses the same style numbers for the matching drawHands.
            switch (clockStyle) {
                case 0:
                    viewModel.repository.faceRenderer.drawFace(viewModel.application, viewModel.faceBitmap, size);
                    break;
                case 1:
                    viewModel.repository.circleDotFace.drawFace(viewModel.application, viewModel.faceBitmap, size);
                    break;
                case 2:
                    viewModel.repository.dateTimeFace.drawFace(viewModel.application, viewModel.faceBitmap, size);
                    break;
                case 3:
                    viewModel.repository.lineTickFace.drawFace(viewModel.application, viewModel.faceBitmap, size);
                    break;
                case 4:
                    viewModel.repository.squareTickFace.drawFace(viewModel.application, viewModel.faceBitmap, size);
                    break;
                case 5:
                    viewModel.repository.clock5Painter.drawFace(viewModel.application, viewModel.faceBitmap, size);
                    break;
                case 6:
                    viewModel.repository.clock6Painter.drawFace(viewModel.application, viewModel.faceBitmap, size);
                    break;
                case 7:
                    viewModel.repository.clock7Painter.drawFace(viewModel.application, viewModel.faceBitmap, size);
                    break;
                case 8:
                    viewModel.repository.clockEightFace.drawFace(viewModel.application, viewModel.faceBitmap, size);
                    break;
                case 9:
                    viewModel.repository.clockNineRomanFace.drawFace(viewModel.application, viewModel.faceBitmap, size);
                    break;
                case 10:
                    viewModel.repository.tenFace.drawFace(viewModel.application, viewModel.faceBitmap, size);
                    break;
                case 11:
                    viewModel.repository.elevenFace.drawFace(viewModel.application, viewModel.faceBitmap, size);
                    break;
            }
        }
        // Colour 0 is fully transparent, so each frame starts from an empty canvasBitmap; without
        // it, pixels from the previous frame that the new draw does not cover would remain.
        if (viewModel.canvasBitmap != null) {
            viewModel.canvasBitmap.eraseColor(0);
        }

        // The face is drawn before the overlay so the overlay lands on top. Style 2 draws no
        // overlay; the others draw one only when showSecond is set.
        switch (clockStyle) {
            case 0:
                viewModel.repository.faceDrawer.draw(viewModel.canvas, viewModel.faceBitmap, faceX, faceY);
                // showSecond is read on every call, so a new value takes effect on the next frame
                // without waiting for a dial redraw.
                if (viewModel.repository.settings.showSecond) {
                    viewModel.repository.faceRenderer.drawHands(viewModel.canvas, size, faceX, faceY);
                }
                break;
            case 1:
                viewModel.repository.faceDrawer.draw(viewModel.canvas, viewModel.faceBitmap, faceX, faceY);
                if (viewModel.repository.settings.showSecond) {
                    viewModel.repository.circleDotFace.drawHands(viewModel.canvas, size, faceX, faceY);
                }
                break;
            case 2:
                viewModel.repository.faceDrawer.draw(viewModel.canvas, viewModel.faceBitmap, faceX, faceY);
                break;
            case 3:
                viewModel.repository.faceDrawer.draw(viewModel.canvas, viewModel.faceBitmap, faceX, faceY);
                if (viewModel.repository.settings.showSecond) {
                    viewModel.repository.lineTickFace.drawHands(viewModel.canvas, size, faceX, faceY);
                }
                break;
            case 4:
                viewModel.repository.faceDrawer.draw(viewModel.canvas, viewModel.faceBitmap, faceX, faceY);
                if (viewModel.repository.settings.showSecond) {
                    viewModel.repository.squareTickFace.drawHands(viewModel.canvas, size, faceX, faceY);
                }
                break;
            case 5:
                viewModel.repository.faceDrawer.draw(viewModel.canvas, viewModel.faceBitmap, faceX, faceY);
                if (viewModel.repository.settings.showSecond) {
                    viewModel.repository.clock5Painter.drawHands(viewModel.canvas, size, faceX, faceY);
                }
                break;
            case 6:
                viewModel.repository.faceDrawer.draw(viewModel.canvas, viewModel.faceBitmap, faceX, faceY);
                if (viewModel.repository.settings.showSecond) {
                    viewModel.repository.clock6Painter.drawHands(viewModel.canvas, size, faceX, faceY);
                }
                break;
            case 7:
                viewModel.repository.faceDrawer.draw(viewModel.canvas, viewModel.faceBitmap, faceX, faceY);
                if (viewModel.repository.settings.showSecond) {
                    viewModel.repository.clock7Painter.drawHands(viewModel.canvas, size, faceX, faceY);
                }
                break;
            case 8:
                viewModel.repository.faceDrawer.draw(viewModel.canvas, viewModel.faceBitmap, faceX, faceY);
                if (viewModel.repository.settings.showSecond) {
                    viewModel.repository.clockEightFace.drawHands(viewModel.canvas, size, faceX, faceY);
                }
                break;
            case 9:
                viewModel.repository.faceDrawer.draw(viewModel.canvas, viewModel.faceBitmap, faceX, faceY);
                if (viewModel.repository.settings.showSecond) {
                    viewModel.repository.clockNineRomanFace.drawHands(viewModel.canvas, size, faceX, faceY);
                }
                break;
            case 10:
                viewModel.repository.faceDrawer.draw(viewModel.canvas, viewModel.faceBitmap, faceX, faceY);
                if (viewModel.repository.settings.showSecond) {
                    viewModel.repository.tenFace.drawHands(viewModel.canvas, size, faceX, faceY);
                }
                break;
            // Last case, so the missing break changes nothing.
            case 11:
                viewModel.repository.faceDrawer.draw(viewModel.canvas, viewModel.faceBitmap, faceX, faceY);
                if (viewModel.repository.settings.showSecond) {
                    viewModel.repository.elevenFace.drawHands(viewModel.canvas, size, faceX, faceY);
                }
        }

    }

    public final Application application;
    public final CommonRepository repository;
    /**
     * Side in pixels of both square bitmaps. At four bytes a pixel for ARGB_8888, a size of 1080
     * costs 1080 × 1080 × 4 = 4,665,600 bytes per bitmap.
     */
    public final int size;
    /**
     * -1 lies outside 0 to 59, which makes drawFrame render the dial on its first call.
     */
    public int lastMinute = -1;
    public final MutableLiveData minuteData = new MutableLiveData();
    /**
     * The same object as minuteData, typed with a Bitmap argument.
     */
    public final MutableLiveData<Bitmap> minuteState = minuteData;
    public Bitmap faceBitmap;
    public Bitmap canvasBitmap;
    public Canvas canvas;
    public Job updateJob;

    public ScreenSaverViewModel(
            Application application,
            CommonRepository commonRepository
    ) {
        super(application);
        Intrinsics.checkNotNullParameter(commonRepository, "commonRepository");
        this.application = application;
        this.repository = commonRepository;
        this.size = AppUtils.getShortestSide(application);

        // Allocated at construction, so they exist for the whole life of the view model; drawFrame
        // uses faceBitmap and canvas without null checks.
        faceBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        canvasBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNull(canvasBitmap);
        // The canvas writes into canvasBitmap, so eraseColor in drawFrame and every draw on the
        // canvas act on the same pixels.
        canvas = new Canvas(canvasBitmap);

        // Launched as the constructor's last step, so the loop starts only after every field it
        // can reach through this view model is set. The lambda passes the scope, this view model
        // and the continuation on to the suspending ScreenSaverDrawLoop.
        updateJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this),
                Dispatchers.getDefault(),
                CoroutineStart.DEFAULT,
                (scope, continuation) -> ScreenSaverDrawLoopKt.ScreenSaverDrawLoop(scope, this, continuation));

    }
}
