/*
 * Builds the battery optimization dialog's view binding and attaches the two button listeners to
 * it. createBinding inflates the layout and checks that each required view is present.
 * setupClickListeners reads this.binding and throws if it is null, so it must run after the
 * binding is stored.
 */
package app.settings.dialogs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.prilavex.roseclock.databinding.DialogBatteryOptimizationBinding;

import kotlin.jvm.internal.Intrinsics;

import app.prefs.PrefsStore;

/**
 * Dialog about battery optimization. Its preferences field comes from
 * BatteryOptimizeHiltFragment.injectIfNeeded.
 */
public final class BatteryOptimizeFragment extends BatteryOptimizeHiltFragment<DialogBatteryOptimizationBinding> {

    public PrefsStore preferences;

    /**
     * Empty, so nothing beyond the click listeners is set on the views.
     */
    @Override
    public final void initViews() {
    }

    @Override
    public final void observeState() {
    }

    @Override
    public final void setupClickListeners() {
        DialogBatteryOptimizationBinding dialogBinding = this.binding;
        Intrinsics.checkNotNull(dialogBinding);
        // Action 0 opens settings, action 1 saves never-ask; both handlers then dismiss the dialog.
        BatteryOptimizeClickListener openSettingsListener = new BatteryOptimizeClickListener(this, 0);
        dialogBinding.btnSure.setOnClickListener(openSettingsListener);
        dialogBinding = this.binding;
        Intrinsics.checkNotNull(dialogBinding);
        BatteryOptimizeClickListener neverAskListener = new BatteryOptimizeClickListener(this, 1);
        dialogBinding.btnNeverAsk.setOnClickListener(neverAskListener);
    }

    @Override
    public final DialogBatteryOptimizationBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(com.prilavex.roseclock.R.layout.dialog_battery_optimization, container, false);
        // i holds the ID of the view being looked up, so when a lookup fails the exception below
        // names the first missing view. For example, a missing btnSure gives its resource name
        // even though btnNeverAsk was found.
        int i = com.prilavex.roseclock.R.id.btnNeverAsk;
        MaterialButton btnNeverAsk = inflate.findViewById(com.prilavex.roseclock.R.id.btnNeverAsk);
        if (btnNeverAsk != null) {
            i = com.prilavex.roseclock.R.id.btnSure;
            MaterialButton btnSure = inflate.findViewById(com.prilavex.roseclock.R.id.btnSure);
            if (btnSure != null) {
                i = com.prilavex.roseclock.R.id.tvDescription;
                // tvDescription and tvTitle are only checked for presence; the binding keeps just
                // the root and the two buttons.
                if (inflate.findViewById(com.prilavex.roseclock.R.id.tvDescription) != null) {
                    i = com.prilavex.roseclock.R.id.tvTitle;
                    if (inflate.findViewById(com.prilavex.roseclock.R.id.tvTitle) != null) {
                        return new DialogBatteryOptimizationBinding((ConstraintLayout) inflate, btnNeverAsk, btnSure);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
