/*
 * Holds the time-range dialog's views: two buttons, the CircleAlarmTimerView and two time labels.
 * The caller passes them all in, and they are stored without lookup or checks.
 */
package databinding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.prilavex.roseclock.widget.CircleAlarmTimerView;

/**
 * View binding of layout dialog_timeselection, written as the view-binding compiler would generate
 * it. SettingsFragment looks the views up itself and passes them in. The start and end labels
 * (ids tvStartTime, tvEndTime) are read as the first and second time.
 */
public final class DialogTimeselectionBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final MaterialButton btnCancel;
    public final MaterialButton btnSave;
    public final CircleAlarmTimerView timeSelectionView;
    public final AppCompatTextView secondTimeText;
    public final AppCompatTextView firstTimeText;

    /**
     * The label parameters come end first. The fifth argument, tvEndTime, becomes secondTimeText,
     * and the sixth, tvStartTime, becomes firstTimeText, so callers must pass the end label before
     * the start label. Both are AppCompatTextView, so a swapped pair still compiles.
     */
    public DialogTimeselectionBinding(ConstraintLayout rootView, MaterialButton btnCancel, MaterialButton btnSave,
            CircleAlarmTimerView timeSelectionView, AppCompatTextView tvEndTime, AppCompatTextView tvStartTime) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.timeSelectionView = timeSelectionView;
        this.secondTimeText = tvEndTime;
        this.firstTimeText = tvStartTime;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
