/*
 * Speaks the current time aloud through the platform text-to-speech engine. The constructor starts
 * the engine with a TtsInitListener. That listener picks a language and then calls speakIfDue
 * once. speakIfDue checks the settings' time window and intervals and, when an announcement is
 * due, passes formatCurrentTime to speak. speakNow speaks the time with no checks at all.
 */
package app.clock3;

import android.content.Context;
import android.os.Build;
import android.speech.tts.TextToSpeech;

import app.clock.ClockSettings;

import app.logging.ErrorLogger;

import app.time.TimeParser;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class ClockSpeaker {

    /**
     * Held by reference and read on every call, so edits made elsewhere to this ClockSettings
     * apply to later checks.
     */
    public final ClockSettings settings;
    public final TextToSpeech tts;

    public ClockSpeaker(Context context, ClockSettings clockSettings) {
        this.settings = clockSettings;
        // Initialisation completes later on the listener, which sets the language and makes the
        // first speakIfDue call.
        this.tts = new TextToSpeech(context, new TtsInitListener(this));
    }

    public final String formatCurrentTime() {
        String format;
        ClockSettings clockSettings = this.settings;
        // is12Hour selects 12-hour text. Example: 14:05 gives "02:05 PM" in English,
        // otherwise "14:05".
        if (!clockSettings.is12Hour) {
            // The default locale decides the digits and, in the 12-hour branch, the AM/PM markers.
            format = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(Calendar.getInstance().getTime());
            Intrinsics.checkNotNullExpressionValue(format, "SimpleDateFormat(\n      \u2026Instance().time\n        )");
        } else {
            format = new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(Calendar.getInstance().getTime());
            Intrinsics.checkNotNullExpressionValue(format, "SimpleDateFormat(\n      \u2026endar.getInstance().time)");
        }
        return format;
    }

    public final void speakIfDue() {
        ClockSettings clockSettings = this.settings;
        try {
            TextToSpeech textToSpeech = this.tts;
            if (textToSpeech != null) {
                // Skips the check while an utterance is playing, so QUEUE_FLUSH in speak never
                // cuts off speech in progress.
                if (!textToSpeech.isSpeaking()) {
                    // All announcements depend on speakTimePeriodic being set.
                    if (clockSettings.speakTimePeriodic) {
                        Calendar now = Calendar.getInstance();
                        int hour = now.get(Calendar.HOUR_OF_DAY);
                        int minute = now.get(Calendar.MINUTE);
                        int second = now.get(Calendar.SECOND);
                        String startTimeText = clockSettings.startTime;
                        String endTimeText = clockSettings.endTime;
                        // TimeParser output is read as the hour at index 0 and the minute at index
                        // 1. A non-numeric part throws NumberFormatException, which the catch
                        // below logs, so nothing is spoken.
                        int startHour = Integer.parseInt((String) new TimeParser().parse(startTimeText).get(0));
                        int startMinute = Integer.parseInt((String) new TimeParser().parse(startTimeText).get(1));
                        int endHour = Integer.parseInt((String) new TimeParser().parse(endTimeText).get(0));
                        int endMinute = Integer.parseInt((String) new TimeParser().parse(endTimeText).get(1));
                        // Example window 08:30 to 22:15: at 08:29 the hour equals the start but 29
                        // < 30, so nothing is said; 09:10 passes on the hour alone; 22:15 passes
                        // and 22:16 fails. If the start is later than the end, no time satisfies
                        // both tests.
                        if (hour > startHour || (hour >= startHour && minute >= startMinute)) {
                            if (hour < endHour || (hour <= endHour && minute <= endMinute)) {
                                // Announce once, for the first enabled interval the current minute matches
                                if (second <= 1 && minute % 5 == 0 && clockSettings.interval5Min) {
                                    // Seconds 0 and 1 both match, so if the check runs at both,
                                    // one minute can be announced twice unless the first utterance
                                    // is still playing. Example: at 10:30 with only interval15Min
                                    // set, the 5 and 10 tests fail on their flags and the 15
                                    // branch speaks.
                                    speak(formatCurrentTime());
                                } else if (second <= 1 && minute % 10 == 0 && clockSettings.interval10Min) {
                                    speak(formatCurrentTime());
                                } else if (second <= 1 && minute % 15 == 0 && clockSettings.interval15Min) {
                                    speak(formatCurrentTime());
                                } else if (second <= 1 && minute % 20 == 0 && clockSettings.interval20Min) {
                                    speak(formatCurrentTime());
                                } else if (second <= 1 && minute % 25 == 0 && clockSettings.interval25Min) {
                                    speak(formatCurrentTime());
                                } else if (second <= 1 && minute % 30 == 0 && clockSettings.interval30Min) {
                                    speak(formatCurrentTime());
                                } else if (second <= 1 && minute % 45 == 0 && clockSettings.interval45Min) {
                                    speak(formatCurrentTime());
                                } else if (second <= 1 && minute % 50 == 0 && clockSettings.interval50Min) {
                                    speak(formatCurrentTime());
                                } else if (second <= 1 && minute == 0 && clockSettings.interval1Hour) {
                                    // At minute 0 every interval test above also matches, so this
                                    // branch decides only when none of those flags is set.
                                    speak(formatCurrentTime());
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            // Any failure, including a malformed start or end time, is logged and the check ends
            // silently.
            ErrorLogger.log(throwable);
        }
    }

    /**
     * QUEUE_FLUSH drops whatever is queued or playing in favour of this text. From Lollipop on,
     * the four-argument overload is used, otherwise the three-argument one; a null engine does
     * nothing.
     */
    public final void speak(String timeIs) {
        Intrinsics.checkNotNullParameter(timeIs, "timeIs");
        int sdkInt = Build.VERSION.SDK_INT;
        TextToSpeech textToSpeech = this.tts;
        if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
            if (textToSpeech != null) {
                textToSpeech.speak(timeIs, TextToSpeech.QUEUE_FLUSH, null, null);
            }
        } else {
            if (textToSpeech != null) {
                textToSpeech.speak(timeIs, TextToSpeech.QUEUE_FLUSH, null);
            }
        }
    }

    /**
     * Speaks at once, bypassing the window, interval and isSpeaking checks that speakIfDue
     * applies.
     */
    public static void speakNow(ClockSpeaker clockSpeaker) {
        clockSpeaker.speak(clockSpeaker.formatCurrentTime());
    }
}
