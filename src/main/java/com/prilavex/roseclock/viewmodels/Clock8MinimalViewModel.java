/*
 * Owns the square bitmaps, the canvas and the coroutine job used by a Clock8MinimalDrawLoop. start
 * registers this object for preference changes, allocates faceBitmap and canvasBitmap, builds a
 * canvas over canvasBitmap, then launches the loop on the default dispatcher in the view model's
 * scope, handing it this view model. release undoes these steps. The loop can reach the shared
 * state through the public fields, and a preference change only resets lastMinute.
 */
package com.prilavex.roseclock.viewmodels;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModelKt;

import dispatch.Launcher;

import repository.CommonRepository;

import app.util.AppUtils;

import app.clock.draw.Clock8MinimalDrawLoop;

import app.util.Coroutines;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public final class Clock8MinimalViewModel extends AndroidViewModel implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final Application application;
    public final CommonRepository repository;
    /**
     * Side in pixels of both square bitmaps, fixed at construction from AppUtils.getShortestSide.
     */
    public final int size;
    public Bitmap faceBitmap;
    public Bitmap canvasBitmap;
    public Canvas canvas;
    public Job updateJob;
    /**
     * Starts at -1, the same value onSharedPreferenceChanged writes.
     */
    public int lastMinute = -1;
    public final MutableLiveData minuteData = new MutableLiveData();
    /**
     * Same object as minuteData, under a second name.
     */
    public final MutableLiveData minuteState = minuteData;

    public Clock8MinimalViewModel(
            Application application,
            CommonRepository commonRepository
    ) {
        super(application);

        Intrinsics.checkNotNullParameter(commonRepository, "commonRepository");

        this.application = application;
        this.repository = commonRepository;
        this.size = AppUtils.getShortestSide(application);
    }

    public final void start() {
        SharedPreferences sp = application.getSharedPreferences(
                application.getPackageName(), 0
        );
        sp.registerOnSharedPreferenceChangeListener(this);

        faceBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        canvasBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        // Throws before the Canvas is built if createBitmap gave null.
        Intrinsics.checkNotNull(canvasBitmap);
        canvas = new Canvas(canvasBitmap);

        // Launched as the last step of start, so the loop starts only after both bitmaps and the
        // canvas are set on this view model.
        updateJob = Launcher.launch(ViewModelKt.getViewModelScope(this),
                Dispatchers.getDefault(),
                new Clock8MinimalDrawLoop(this),
                2);
    }

    public final void release() {
        // The draw loop is cancelled first, so it starts no frame into the bitmaps recycled below.
        if (updateJob != null) {
            Coroutines.cancel(updateJob);
        }
        if (canvas != null) {
            // Detaches the canvas from canvasBitmap before that bitmap is recycled.
            canvas.setBitmap(null);
        }
        if (faceBitmap != null) {
            faceBitmap.recycle();
        }
        // Fields are nulled after recycling, so a second release, or one before start, passes each
        // null check and recycles nothing twice.
        faceBitmap = null;
        if (canvasBitmap != null) {
            canvasBitmap.recycle();
        }
        canvasBitmap = null;
        canvas = null;

        // The listener registered in start is removed from the same package-named file.
        application.getSharedPreferences(application.getPackageName(), 0)
                .unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Forces the dial to be re-rendered on the next frame.
        lastMinute = -1;
    }
}
