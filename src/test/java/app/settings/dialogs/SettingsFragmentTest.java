package app.settings.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import app.prefs.PrefsStore;

import com.prilavex.roseclock.R;
import com.prilavex.roseclock.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import repository.CommonRepository;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    // Opens the settings dialog the way the home screen's settings button does.
    private static SettingsFragment openSettings() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.showDialog();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return activity.currentDialog;
    }

    @Test
    public void choosing24HourIsStoredAndReadBackByClockSettings() {
        SettingsFragment fragment = openSettings();
        CommonRepository repository = fragment.getCommonRepository();
        assertTrue(repository.settings.showAlarmIcon);

        fragment.binding.rb24hr.performClick();

        assertFalse(repository.prefs.sharedPreferences.getBoolean(repository.prefs.keySpeakTime12Hour, true));
        assertFalse(repository.settings.showAlarmIcon);
    }

    @Test
    public void resetRestoresDefaultsButKeepsThePurchaseAndTheLanguage() {
        SettingsFragment fragment = openSettings();
        CommonRepository repository = fragment.getCommonRepository();
        PrefsStore prefs = repository.prefs;
        prefs.sharedPreferences.edit().putBoolean(prefs.retainedFlagKey, true).putInt(prefs.languageKey, 3).apply();
        fragment.binding.ckbShowSecond.performClick();
        assertFalse(repository.settings.overlayEnabled);

        fragment.binding.btnResetDefault.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnResetYes).performClick();

        assertTrue(repository.settings.overlayEnabled);
        assertTrue(repository.isProUser());
        assertEquals(3, prefs.localeIndex());
    }

    @Test
    public void aBlankLabelIsSavedEmptyAndShownEmpty() {
        SettingsFragment fragment = openSettings();
        CommonRepository repository = fragment.getCommonRepository();

        fragment.binding.edtLabel.setText("   ");

        assertEquals("", repository.prefs.sharedPreferences.getString(repository.prefs.keyLabel, null));
        assertEquals("", repository.settings.labelText);
    }
}
