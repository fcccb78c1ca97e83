/*
 * Acts either as a toolbar menu listener that dismisses the settings fragment, or as a
 * colour-picker listener that saves the picked colour. The two constructors take the same pair of
 * values in opposite order and store them identically, and target matters only to onColorPicked.
 * onColorPicked reads the preferences and the fragment's binding, picks the key and swatch for
 * target, writes the colour, repaints the swatch and then calls notifySettingsChanged.
 */
package listeners;

import android.content.DialogInterface;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import colorpicker.ColorPickedListener;
import databinding.DialogSettingsBinding;
import com.prilavex.roseclock.widget.CircularTextView;

import app.prefs.PrefsStore;
import app.settings.dialogs.SettingsFragment;

/**
 * Two listeners of the settings dialog. Made with (fragment, code) it handles the toolbar's menu:
 * any item closes the dialog. Made with (target, fragment) it is the colour picker's OK button:
 * it stores the chosen colour under the key of the target code that showColorPicker was given
 * (1 background, 2 dialer numbers, 3 second hand, 4 minute/hour hands, 5 label, 6 digital clock,
 * 7 date, 9 battery, 10 battery level), shows it on that row's swatch and announces the change.
 */
public final class ActionListener implements Toolbar.OnMenuItemClickListener, ColorPickedListener {
    public final SettingsFragment fragment;
    public final int target;

    public ActionListener(SettingsFragment fragment, int code) {
        this.fragment = fragment;
        this.target = code;
    }

    public ActionListener(int target, SettingsFragment fragment) {
        this.fragment = fragment;
        this.target = target;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        fragment.dismiss();
        return true;
    }

    @Override
    public void onColorPicked(DialogInterface d, int selectedColor, Integer[] allColors) {
        PrefsStore prefs = fragment.getCommonRepository().prefs;
        DialogSettingsBinding binding = fragment.binding;
        String key;
        CircularTextView swatch;
        switch (target) {
            case 1:
                key = prefs.keyBackgroundColor;
                // When fragment.binding is null, the key is still chosen and the colour is still
                // saved; only the swatch repaint is skipped.
                swatch = binding == null ? null : binding.tvBackgroundColor;
                break;
            case 2:
                key = prefs.keyDialerNumberColor;
                swatch = binding == null ? null : binding.tvDialerNumberColor;
                break;
            case 3:
                key = prefs.keySecondColor;
                swatch = binding == null ? null : binding.tvSecondColor;
                break;
            case 4:
                key = prefs.keyMinuteHourColor;
                swatch = binding == null ? null : binding.tvMinuteHourColor;
                break;
            case 5:
                key = prefs.keyLabelColor;
                swatch = binding == null ? null : binding.tvLabelColor;
                break;
            case 6:
                key = prefs.keyDigitalClockColor;
                swatch = binding == null ? null : binding.tvDigitalClockColor;
                break;
            case 7:
                key = prefs.keyDateColor;
                swatch = binding == null ? null : binding.tvDateColor;
                break;
            case 9:
                key = prefs.keyBatteryColor;
                swatch = binding == null ? null : binding.tvBatteryColor;
                break;
            case 10:
                key = prefs.keyBatteryLevelColor;
                swatch = binding == null ? null : binding.tvBatteryLevelColor;
                break;
            // A code without a case, such as 8 or 0, returns here before any write, repaint or
            // notification.
            default:
                return;
        }
        // apply updates the in-memory preferences at once and writes to disk later, so readers of
        // the same SharedPreferences already see the new colour when the notification below runs.
        prefs.sharedPreferences.edit().putInt(key, selectedColor).apply();
        if (swatch != null) {
            swatch.setSolidColor(selectedColor);
        }
        // Called last, after the write, so anything that redraws from the stored settings picks up
        // the new colour.
        fragment.notifySettingsChanged();
    }
}
