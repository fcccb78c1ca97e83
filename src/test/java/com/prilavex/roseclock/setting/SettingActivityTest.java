/*
 * Drives the standalone settings screen and checks its effect on both storage layers. Choices are
 * stored through the PrefsManager singleton under string-resource keys, and they also reach the
 * ClockSettings object held in the application's component, which is what the clocks read. The
 * reset card asks for confirmation through a dialog. The second test shows that nothing changes
 * until yes is pressed, and that the purchase and language entries survive the reset.
 */
package com.prilavex.roseclock.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import app.clock.ClockSettings;
import app.di.components.AppComponent;

import com.prilavex.roseclock.AppRoseClock;
import com.prilavex.roseclock.R;
import com.prilavex.roseclock.util.PrefsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void untickingTwelveHourIsStoredTicksTwentyFourHourAndReachesTheClocks() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class);
        // setup() leaves the activity resumed with its checkboxes already bound to the stored
        // values.
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        CheckBox twelveHour = activity.findViewById(R.id.activity_setting_ck_12hr);
        // Precondition: 12-hour is ticked by default, so every later change comes from the click.
        assertTrue(twelveHour.isChecked());

        twelveHour.performClick();

        // The default of true passed here means an unwritten key would fail; false can only have
        // been stored by the click.
        assertFalse(PrefsManager.getInstance().get(activity.getString(R.string.prefKeyis12Hr), true));
        // The 12-hour and 24-hour boxes act as a pair, so unticking one ticks the other.
        assertTrue(((CheckBox) activity.findViewById(R.id.activity_setting_ck_24hr)).isChecked());

        // The app's own settings, which every clock draws from, hold the choices made here.
        ((EditText) activity.findViewById(R.id.activity_setting_edt_label)).setText("Bedroom");
        // The settings object is taken from the application's component, the same one the clocks
        // use. No looper run happens between setText and this read, so both the hour format and
        // the label reach it synchronously.
        ClockSettings settings = (ClockSettings) ((AppComponent) ((AppRoseClock) activity.getApplication()).generatedComponent()).nConfigProvider.get();
        assertFalse(settings.is12Hour);
        assertEquals("Bedroom", settings.labelText);
    }

    @Test
    public void resetAsksFirstThenRestoresDefaultsButKeepsThePurchaseAndTheLanguage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        PrefsManager prefs = PrefsManager.getInstance();
        // The purchase and language entries are written before the reset so the test can show that
        // the reset keeps them.
        prefs.put(activity.getString(R.string.prefKeyPurchase), true);
        prefs.put(activity.getString(R.string.prefKeyAppLanguage), 2);
        // Unticking 12-hour gives the reset a changed value that it must restore.
        activity.findViewById(R.id.activity_setting_ck_12hr).performClick();

        activity.findViewById(R.id.activity_setting_card_reset).performClick();
        // Running the looper shows the warning dialog; the check just after it proves the value is
        // still false until yes is pressed.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prefs.get(activity.getString(R.string.prefKeyis12Hr), true));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_warning_tvYes).performClick();

        // The default given is false, so a true result means the reset wrote 12-hour back as the
        // default.
        assertTrue(prefs.get(activity.getString(R.string.prefKeyis12Hr), false));
        assertTrue(prefs.get(activity.getString(R.string.prefKeyPurchase), false));
        // The language index 2 stored before the reset is still there afterwards.
        assertEquals(2, prefs.get(activity.getString(R.string.prefKeyAppLanguage), 0));
    }
}
