/*
 * Hosts the draggable clock preview. onCreate inflates the binding, enables dragging and
 * subscribes to the view model's position LiveData, so each emitted value runs ActivityCallback
 * kind 0. The view model comes from a ViewModelLazy whose producers take this activity, with
 * ViewModelProducer kind 1 as the store and kind 0 as the factory.
 */
package com.prilavex.roseclock.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;

import callbacks.ViewModelProducer;

import com.prilavex.roseclock.databinding.ChangePositionBinding;
import com.prilavex.roseclock.viewmodels.ChangePositionViewModel;

import kotlin.jvm.internal.Reflection;

import app.clock.callbacks.ActivityCallback;
import app.clock.callbacks.ComponentHostActivity;
import app.clock.callbacks.FunctionObserver;
import app.clock.callbacks.CreationExtrasProducer;

/**
 * "Change clock position" screen, opened from the clock settings: the clock is dragged to where it
 * should sit, and ViewClock stores the offsets that every clock is then drawn at.
 */
public final class ChangePositionActivity extends ComponentHostActivity {

    public ChangePositionBinding binding;

    /**
     * Its redraw job ticks once a second; ActivityCallback kind 0 redraws the clock on each tick, so
     * the hands keep moving while the clock is dragged.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ChangePositionViewModel.class), new ViewModelProducer(this, 1), new ViewModelProducer(this, 0), new CreationExtrasProducer(this, 0));

    public ChangePositionActivity() {
        super(0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The platform's onCreate must run first. The view model and binding are used only after
        // it.
        super.onCreate(savedInstanceState);
        // The binding must exist before the observer below is registered, because that callback
        // redraws binding.clock.
        binding = ChangePositionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Dragging is handled by ViewClock only once this is set.
        binding.clock.setImageCreated(true);
        ((ChangePositionViewModel) viewModel.getValue()).position.observe(this, new FunctionObserver(new ActivityCallback(this, 0), 0));
    }
}
