/*
 * Lets the user pick a dial from a horizontal RecyclerView fed from the shared settings, with a
 * live clock preview. onCreate builds the adapter with a callback that stores taps, then gets a
 * Clock0ViewModel, observes its state with a callback that draws each frame and starts it.
 * onDestroy stops the model. commonRepository must be set before onCreate, or getCommonRepository
 * throws.
 */
package com.prilavex.roseclock.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;

import callbacks.ViewModelProducer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilavex.roseclock.databinding.ActivityDialBackgroundBinding;
import com.prilavex.roseclock.viewmodels.Clock0ViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.clock.callbacks.ComponentHostActivity;
import app.clock.callbacks.DialBackgroundCallback;
import app.clock.callbacks.FunctionObserver;
import app.clock.callbacks.CreationExtrasProducer;
import app.planet.PlanetListAdapter;
import repository.CommonRepository;

/**
 * Dial background screen, opened from the clock settings: the ten dial pictures in a row, and
 * above them a live clock drawn on the chosen one. Picking a dial stores it for every clock.
 */
public final class DialBackgroundChangeActivity extends ComponentHostActivity {

    /**
     * Set by ComponentHostActivity (kind 1) before onCreate.
     */
    public CommonRepository commonRepository;

    /**
     * This is null until onCreate, so getBinding returns null before then.
     */
    public ActivityDialBackgroundBinding binding;

    public RecyclerView.Adapter planetsAdapter;

    /**
     * The preview is clock 0, whose face is drawn over the dial picture like every clock's.
     */
    public final ViewModelLazy previewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(Clock0ViewModel.class), new ViewModelProducer(this, 3), new ViewModelProducer(this, 2), new CreationExtrasProducer(this, 1));

    public DialBackgroundChangeActivity() {
        super(1);
    }

    /**
     * Acts as a late-initialised property accessor: when the field is still null, the Intrinsics
     * call always throws UninitializedPropertyAccessException, so the throw null after it never
     * runs.
     */
    public final CommonRepository getCommonRepository() {
        CommonRepository repository = this.commonRepository;
        if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commonRepository");
            throw null;
        }
        return repository;
    }

    public final ActivityDialBackgroundBinding getBinding() {
        return binding;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDialBackgroundBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Kind 0 stores the tapped dial; kind 1 shows each preview frame.
        planetsAdapter = new PlanetListAdapter(getCommonRepository().settings, new DialBackgroundCallback(this, 0));
        // Lays the dials out left to right in a single row (horizontal, not reversed).
        binding.rvPlanets.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvPlanets.setAdapter(planetsAdapter);
        // The first getValue creates the view model. After a configuration change, the retained
        // model is returned instead.
        Clock0ViewModel preview = (Clock0ViewModel) previewModel.getValue();
        preview.state.observe(this, new FunctionObserver(new DialBackgroundCallback(this, 1), 1));
        // Each activity instance calls start here and stop in onDestroy, so a retained model goes
        // through one start and stop pair per instance.
        preview.start();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ((Clock0ViewModel) previewModel.getValue()).stop();
    }
}
