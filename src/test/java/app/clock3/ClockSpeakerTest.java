/*
 * Tests ClockSpeaker's timed speaking by faking the local time of day. setClock picks a fixed zone
 * offset that makes the current instant read a chosen hh:mm, and restoreZone puts back the default
 * zone and locale after each test. The tests check three things. The 15-minute interval speaks
 * only on a quarter hour inside the 09:00 to 17:00 window. A window time that does not parse is
 * logged and nothing is spoken. A language with a country is kept once the engine is ready.
 */
package app.clock3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import app.clock.ClockSettings;
import app.prefs.PrefsStore;

import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class ClockSpeakerTest {

    private static final long DAY = 24L * 3600 * 1000;
    private final TimeZone savedZone = TimeZone.getDefault();
    private final Locale savedLocale = Locale.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(savedZone);
        Locale.setDefault(savedLocale);
    }

    // ClockSpeaker reads the system clock: a zone offset makes local time hh:mm:ss now.
    private static void setClock(int hour, int minute) {
        // The target time of day minus the current UTC time of day. This works because epoch time
        // counts every day as exactly DAY ms. For example, at 08:00 UTC a target of 10:20 gives +2
        // h 20 min, so the local time reads 10:20:00 at this moment.
        long offset = (((hour * 60L) + minute) * 60 * 1000) - (System.currentTimeMillis() % DAY);
        // Folds the offset into the range from -12 h up to but not including +12 h. For example, a
        // target of 01:00 at 23:00 UTC gives -22 h, which becomes +2 h.
        if (offset >= DAY / 2) {
            offset -= DAY;
        } else if (offset < -DAY / 2) {
            offset += DAY;
        }
        // The offset fits in an int because it is at most 12 hours, about 43.2 million ms.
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
                .putString(prefs.keySpeakStartTime, "09:00")
                .putString(prefs.keySpeakEndTime, "17:00")
                .apply();
        // 10:20 is inside the window but is not on a quarter hour.
        setClock(10, 20);
        ClockSpeaker speaker = new ClockSpeaker(context, new ClockSettings(context, prefs));
        // Lets the engine's init callback run its first check now, at 10:20.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ShadowTextToSpeech tts = Shadows.shadowOf(speaker.tts);

        // Neither 10:20 nor 18:00 may speak: 18:00 is on a quarter hour but after the 17:00 end.
        speaker.speakIfDue();
        setClock(18, 0);
        speaker.speakIfDue();
        assertNull(tts.getLastSpokenText());

        setClock(10, 15);
        speaker.speakIfDue();
        // keySpeakTime12Hour is false, so the time is spoken in 24-hour form.
        assertEquals("10:15", tts.getLastSpokenText());
    }

    @Test
    public void aWindowTimeThatDoesNotParseIsLoggedAndSpeaksNothing() {
        Application context = RuntimeEnvironment.getApplication();
        PrefsStore prefs = new PrefsStore(context.getSharedPreferences("badWindow", 0));
        prefs.sharedPreferences.edit()
                .putBoolean(prefs.keySpeakTimePeriodic, true)
                .putBoolean(prefs.keyInterval15Min, true)
                .putString(prefs.keySpeakStartTime, "nine")
                .putString(prefs.keySpeakEndTime, "17:00")
                .apply();
        setClock(10, 15);
        ClockSpeaker speaker = new ClockSpeaker(context, new ClockSettings(context, prefs));

        speaker.speakIfDue();

        assertNull(Shadows.shadowOf(speaker.tts).getLastSpokenText());
        // The parse failure is logged under the app's tag with its exception attached; the first
        // log on that tag is the one checked.
        assertTrue(ShadowLog.getLogsForTag("RoseClock").get(0).throwable instanceof NumberFormatException);
    }

    @Test
    public void aLanguageWithACountryIsKeptWhenTheEngineIsReady() {
        Locale.setDefault(Locale.GERMANY);
        // Marks German (Germany) as available in the shadow engine, so the speaker can set it.
        ShadowTextToSpeech.addLanguageAvailability(Locale.GERMANY);
        Application context = RuntimeEnvironment.getApplication();
        ClockSpeaker speaker = new ClockSpeaker(context, new ClockSettings(context, new PrefsStore(context.getSharedPreferences("german", 0))));
        ShadowTextToSpeech tts = Shadows.shadowOf(speaker.tts);

        // Robolectric's engine never calls back by itself.
        tts.getOnInitListener().onInit(android.speech.tts.TextToSpeech.SUCCESS);

        // The default locale, country included, is the language the engine uses after it is ready.
        assertEquals(Locale.GERMANY, tts.getCurrentLanguage());
    }
}
