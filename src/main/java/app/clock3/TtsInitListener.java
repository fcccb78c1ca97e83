/*
 * Finishes ClockSpeaker's speech setup once the engine reports ready. It uses the device locale if
 * the engine supports it, otherwise English, then runs the first speakIfDue check. On ERROR
 * nothing is set or spoken.
 */
package app.clock3;

import android.speech.tts.TextToSpeech;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener {

    public final ClockSpeaker owner;

    @Override
    public final void onInit(int status) {
        ClockSpeaker owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        if (status != TextToSpeech.ERROR) {
            TextToSpeech tts = owner.tts;
            // LANG_AVAILABLE (0) and above mean usable, including a language with country or
            // variant (1, 2); negative results fall back to English.
            if (tts != null && tts.isLanguageAvailable(Locale.getDefault()) >= TextToSpeech.LANG_AVAILABLE) {
                tts.setLanguage(Locale.getDefault());
            } else if (tts != null) {
                tts.setLanguage(Locale.ENGLISH);
            }
            // Runs only after a language is set, so the first announcement already uses that
            // voice.
            owner.speakIfDue();
        }
    }

    public TtsInitListener(ClockSpeaker clockSpeaker) {
        this.owner = clockSpeaker;
    }
}
