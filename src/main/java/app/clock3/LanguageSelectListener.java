package app.clock3;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.speech.tts.TextToSpeech;

import app.prefs.PrefsStore;

import repository.CommonRepository;

import app.util.AppUtils;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import com.prilavex.roseclock.ui.MainActivity;

import java.util.Locale;

/**
 * Dialog click handler that saves the chosen language, switches speech to it and restarts the main
 * screen.
 */
public final class LanguageSelectListener implements DialogInterface.OnClickListener {

    public final int languageIndex;
    public final Ref.IntRef currentLanguage;
    public final CommonRepository commonRepository;
    public final AppCompatActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Ref.IntRef currentLanguage = this.currentLanguage;
        Intrinsics.checkNotNullParameter(currentLanguage, "$currentLanguage");
        CommonRepository commonRepository = this.commonRepository;
        Intrinsics.checkNotNullParameter(commonRepository, "$commonRepository");
        AppCompatActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$this_openLanguageSelection");
        dialog.cancel();
        // The saved index is currentLanguage.element, not which. When it equals languageIndex, the
        // dialog only closes and nothing is saved or restarted.
        int selected = currentLanguage.element;
        if (this.languageIndex != selected) {
            PrefsStore prefs = commonRepository.prefs;
            SharedPreferences.Editor editor = prefs.sharedPreferences.edit();
            editor.putInt(prefs.languageKey, selected);
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so the restarted screen reads the new index.
            editor.apply();
            // Reloads the settings so the dial digits follow the new language.
            commonRepository.settings.loadSettings();
            Locale locale = AppUtils.localeForIndex(currentLanguage.element);
            ClockSpeaker clockSpeaker = commonRepository.speaker;
            clockSpeaker.getClass();
            TextToSpeech tts = clockSpeaker.tts;
            // LANG_AVAILABLE (0) and above, which include a language with country or variant, keep
            // the language; negative results, such as missing voice data, switch speech to English.
            if (tts != null && tts.isLanguageAvailable(locale) >= TextToSpeech.LANG_AVAILABLE) {
                tts.setLanguage(locale);
            } else if (tts != null) {
                tts.setLanguage(Locale.ENGLISH);
            }
            // Restart the main screen so the new language takes effect
            activity.finish();
            Intent intent = new Intent(activity, MainActivity.class);
            intent.addFlags(335577088);
            activity.startActivity(intent);
        }
    }

    public LanguageSelectListener(int languageIndex, Ref.IntRef currentLanguage, CommonRepository commonRepository, AppCompatActivity activity) {
        this.languageIndex = languageIndex;
        this.currentLanguage = currentLanguage;
        this.commonRepository = commonRepository;
        this.activity = activity;
    }
}
