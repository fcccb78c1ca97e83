/*
 * Drives the settings dialog that the home screen opens and checks that each control writes its
 * preference and updates the repository's live settings in the same step. Every test goes through
 * openSettings, which builds MainActivity, asks it to show the dialog, runs the main looper and
 * returns the resulting fragment. The controls are used through the fragment's view binding, and
 * the results are read from the fragment's CommonRepository. Each result is checked twice, once in
 * the raw SharedPreferences through the PrefsStore keys and once in the ClockSettings object. The
 * ring helper turns times of day into touch points so a speaking window can be dragged into place.
 */
package app.settings.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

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
        // setup() takes the activity through create, start and resume, so its views and injected
        // fields exist before showDialog is called.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.showDialog();
        // Running the main looper completes whatever showDialog posted, so the fragment returned
        // below already has its views and binding.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return activity.currentDialog;
    }

    @Test
    public void choosing24HourIsStoredAndReadBackByClockSettings() {
        SettingsFragment fragment = openSettings();
        CommonRepository repository = fragment.getCommonRepository();
        // This precondition matters: the default is 12-hour, so the false values asserted later
        // can only come from the click.
        assertTrue(repository.settings.is12Hour);

        fragment.binding.rb24hr.performClick();

        // The default passed to getBoolean is true, so a key that was never written would also
        // fail this assertion.
        assertFalse(repository.prefs.sharedPreferences.getBoolean(repository.prefs.keySpeakTime12Hour, true));
        assertFalse(repository.settings.is12Hour);
    }

    // Drags the handle at one time of the 24-hour ring (midnight on top) to another.
    private static void drag(View ring, int fromMinutes, int toMinutes) {
        // Touches land at 40% of the smaller side away from the centre, so the ring's handles must
        // lie near that radius for a press to catch them.
        float radius = Math.min(ring.getWidth(), ring.getHeight()) * 0.4f;
        int[] minutes = {fromMinutes, toMinutes};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP};
        for (int i = 0; i < 2; i++) {
            // The full circle of 1440 minutes maps onto 360 degrees, which is 4 minutes per
            // degree, and the -90 turns midnight to the top because screen y grows downwards. For
            // example, 6:00 is 360 minutes, so 90 - 90 = 0 degrees, which is directly right of
            // centre. 22:30 is 1350 minutes, so 337.5 - 90 = 247.5 degrees, which is up and to the
            // left.
            double angle = Math.toRadians(minutes[i] / 4.0 - 90);
            // Both the down time and the event time are 0, and each drag sends only a down and an
            // up with no moves in between, so the ring has to accept a jump straight to the
            // release point.
            ring.dispatchTouchEvent(MotionEvent.obtain(0, 0, actions[i],
                    ring.getWidth() / 2f + (float) (Math.cos(angle) * radius),
                    ring.getHeight() / 2f + (float) (Math.sin(angle) * radius), 0));
        }
    }

    @Test
    public void theSpeakingWindowIsPickedOnTheRingAndSaved() {
        SettingsFragment fragment = openSettings();
        CommonRepository repository = fragment.getCommonRepository();
        fragment.binding.ckbSpeakTimePeriodically.performClick();
        fragment.binding.btnSpeakTimeBetween.performClick();
        // Running the looper lets the window dialog that the button opened appear, so
        // getLatestDialog returns that dialog.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View ring = dialog.findViewById(R.id.timeSelectionView);
        // If the ring were not laid out, drag would compute a radius of 0 and every touch would
        // land on the top-left corner.
        assertTrue(ring.getWidth() > 0 && ring.getHeight() > 0);

        // The presses start at 10:00 and 19:00, where the start and end handles must sit for the
        // drags to pick them up. The handles are released at 06:00 and 22:30.
        drag(ring, 10 * 60, 6 * 60);
        drag(ring, 19 * 60, 22 * 60 + 30);
        dialog.findViewById(R.id.btnSave).performClick();

        // The times are stored as zero-padded 24-hour "HH:mm" strings, and the same strings are
        // mirrored into the settings.
        assertEquals("06:00", repository.prefs.sharedPreferences.getString(repository.prefs.keySpeakStartTime, null));
        assertEquals("22:30", repository.prefs.sharedPreferences.getString(repository.prefs.keySpeakEndTime, null));
        assertEquals("06:00", repository.settings.startTime);
        assertEquals("22:30", repository.settings.endTime);
    }

    @Test
    public void resetRestoresDefaultsButKeepsThePurchaseAndTheLanguage() {
        SettingsFragment fragment = openSettings();
        CommonRepository repository = fragment.getCommonRepository();
        PrefsStore prefs = repository.prefs;
        // Both values are written before the reset so the test can show the reset leaves them
        // alone. apply updates the in-memory map at once, which is what the later reads use.
        prefs.sharedPreferences.edit().putBoolean(prefs.retainedFlagKey, true).putInt(prefs.languageKey, 3).apply();
        fragment.binding.ckbShowSecond.performClick();
        // showSecond starts true; this click turns it off so the reset has a change it must undo.
        assertFalse(repository.settings.showSecond);

        fragment.binding.btnResetDefault.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The reset only takes effect after the confirmation dialog's yes button is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnResetYes).performClick();

        assertTrue(repository.settings.showSecond);
        // isProUser stays true, which shows that the flag stored under retainedFlagKey was not
        // cleared by the reset.
        assertTrue(repository.isProUser());
        // localeIndex reads back the 3 written under languageKey.
        assertEquals(3, prefs.localeIndex());
    }

    @Test
    public void aBlankLabelIsSavedEmptyAndShownEmpty() {
        SettingsFragment fragment = openSettings();
        CommonRepository repository = fragment.getCommonRepository();

        // No click or looper run follows this call, so the label must be saved while the text
        // change is being handled. The whitespace-only input ends up trimmed to an empty string in
        // both places.
        fragment.binding.edtLabel.setText("   ");

        assertEquals("", repository.prefs.sharedPreferences.getString(repository.prefs.keyLabel, null));
        assertEquals("", repository.settings.labelText);
    }
}
