/*
 * Runs one clock face renderer. start registers a preference listener, builds two square ARGB_8888
 * bitmaps plus a canvas on the second, and launches a render job on the Default dispatcher with
 * the view model as its argument. The job can therefore read and write the public bitmaps, canvas,
 * lastMinute and state. stop cancels the job, recycles both bitmaps and unregisters the listener.
 */
package com.prilavex.roseclock.viewmodels;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import repository.CommonRepository;

import app.clock.draw.Clock11RenderJob;

import java.util.concurrent.CancellationException;

import app.util.AppUtils;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public final class Clock11ViewModel extends AndroidViewModel
        implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final Application application;

    public final CommonRepository repository;

    /**
     * Used as both width and height of the bitmaps. At 1080, each ARGB_8888 bitmap is 4,665,600
     * bytes; a value of zero or less throws in createBitmap.
     */
    public final int clockSize;

    /**
     * -1 is outside 0 to 59. It is set at construction and again on each preference change.
     */
    public int lastMinute;

    public Bitmap faceBitmap;

    public Bitmap canvasBitmap;

    public Canvas canvas;

    /**
     * Stays null until start; stop checks for null before cancelling.
     */
    public Job clockJob;

    public Clock11ViewModel(
            final Application application,
            final CommonRepository commonRepository
    ) {
        super(application);
        this.application = application;
        this.repository = commonRepository;
        this.clockSize =AppUtils.getShortestSide(application);
        this.lastMinute = -1;
        this.mutableState = new MutableLiveData();
        this.state = this.mutableState;
    }

    /**
     * Shares its object with state. Nothing here assigns a value, and a writer on the Default
     * dispatcher must use postValue.
     */
    public final MutableLiveData mutableState;

    public final MutableLiveData state;

    public final void start() {

        SharedPreferences sharedPreferences =
                this.application.getSharedPreferences(this.application.getPackageName(), Context.MODE_PRIVATE);
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);

        this.faceBitmap = Bitmap.createBitmap(this.clockSize, this.clockSize, Bitmap.Config.ARGB_8888);
        this.canvasBitmap = Bitmap.createBitmap(this.clockSize, this.clockSize, Bitmap.Config.ARGB_8888);
        this.canvas = new Canvas(this.canvasBitmap);
        // Besides stop, the job also ends when viewModelScope is cancelled as the view model is
        // cleared.
        this.clockJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getDefault(), CoroutineStart.DEFAULT, (scope, continuation) -> new Clock11RenderJob(this).invoke(scope, continuation));

    }

    public final void stop() {
        // The draw loop is cancelled first, so it starts no frame into the bitmaps recycled below.
        if (this.clockJob != null) this.clockJob.cancel((CancellationException) null);
        // Unbinding first means the canvas holds no recycled bitmap.
        if (this.canvas != null) this.canvas.setBitmap(null);
        if (this.faceBitmap != null) this.faceBitmap.recycle();
        this.faceBitmap = null;
        if (this.canvasBitmap != null) this.canvasBitmap.recycle();
        this.canvasBitmap = null;
        this.canvas = null;

        SharedPreferences sharedPreferences =
                this.application.getSharedPreferences(this.application.getPackageName(), Context.MODE_PRIVATE);
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s) {
        // Fires for any key, not just ones this clock uses.
        this.lastMinute = -1;
    }

}
