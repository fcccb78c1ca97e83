/*
 * Holds the battery optimisation dialog's root and its two buttons. Unlike the inflating bindings,
 * it has a public constructor that stores whatever views it is given without checking them.
 */
package com.prilavex.roseclock.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of layout dialog_battery_optimization. BatteryOptimizeFragment inflates the layout,
 * checks its views and passes the ones it uses in.
 */
public final class DialogBatteryOptimizationBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final MaterialButton btnNeverAsk;
    public final MaterialButton btnSure;

    public DialogBatteryOptimizationBinding(ConstraintLayout rootView, MaterialButton btnNeverAsk, MaterialButton btnSure) {
        this.rootView = rootView;
        this.btnNeverAsk = btnNeverAsk;
        this.btnSure = btnSure;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
