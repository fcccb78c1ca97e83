package com.prilavex.roseclock.databinding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.prilavex.roseclock.widget.CircleAlarmTimerView;

/**
 * View binding of layout dialog_timeselection, written as the view-binding compiler would generate
 * it. SettingsFragment looks the views up itself and passes them in.
 */
public final class TimeSelectionBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final MaterialButton btnCancel;
    public final MaterialButton btnSave;
    public final CircleAlarmTimerView timeSelectionView;
    public final AppCompatTextView tvEndTime;
    public final AppCompatTextView tvStartTime;

    public TimeSelectionBinding(ConstraintLayout rootView, MaterialButton btnCancel, MaterialButton btnSave,
            CircleAlarmTimerView timeSelectionView, AppCompatTextView tvEndTime, AppCompatTextView tvStartTime) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.timeSelectionView = timeSelectionView;
        this.tvEndTime = tvEndTime;
        this.tvStartTime = tvStartTime;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
