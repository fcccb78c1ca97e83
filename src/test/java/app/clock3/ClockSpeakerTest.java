package app.clock3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.os.Looper;

import app.clock.ClockSettings;
import app.prefs.PrefsStore;

import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class ClockSpeakerTest {

    private static final long DAY = 24L * 3600 * 1000;
    private final TimeZone savedZone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(savedZone);
    }

    // ClockSpeaker reads the system clock: a zone offset makes local time hh:mm:ss now.
    private static void setClock(int hour, int minute) {
        long offset = (((hour * 60L) + minute) * 60 * 1000) - (System.currentTimeMillis() % DAY);
        if (offset >= DAY / 2) {
            offset -= DAY;
        } else if (offset < -DAY / 2) {
            offset += DAY;
        }
        TimeZone.setDefault(new SimpleTimeZone((int) offset, "test"));
    }

    @Test
    public void theQuarterIntervalSpeaksOnTheQuarterInsideTheWindowOnly() {
        Application context = RuntimeEnvironment.getApplication();
        PrefsStore prefs = new PrefsStore(context.getSharedPreferences("speaker", 0));
        prefs.sharedPreferences.edit()
                .putBoolean(prefs.keySpeakTimePeriodic, true)
                .putBoolean(prefs.keyInterval15Min, true)
                .putBoolean(prefs.keySpeakTime12Hour, false)
                .putString(prefs.firstTimeKey, "09:00")
                .putString(prefs.secondTimeKey, "17:00")
                .apply();
        setClock(10, 20);
        ClockSpeaker speaker = new ClockSpeaker(context, new ClockSettings(context, prefs));
        // Lets the engine's init callback run its first check now, at 10:20.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ShadowTextToSpeech tts = Shadows.shadowOf(speaker.tts);

        speaker.speakIfDue();
        setClock(18, 0);
        speaker.speakIfDue();
        assertNull(tts.getLastSpokenText());

        setClock(10, 15);
        speaker.speakIfDue();
        assertEquals("10:15", tts.getLastSpokenText());
    }
}
