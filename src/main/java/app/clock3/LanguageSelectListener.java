package app.clock3;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.speech.tts.TextToSpeech;

import app.prefs.PrefsStore;

import app.repository.CommonRepository;

import app.util.AppUtils;

import ca.n1_2;

import com.prilavex.roseclock.ui.MainActivity;

import f.n_2;

import java.util.Locale;

import sb.j_2;

/**
 * Dialog click handler that saves the chosen language, switches speech to it and restarts the main
 * screen.
 */
public final class LanguageSelectListener implements DialogInterface.OnClickListener {

    public final int languageIndex;
    public final j_2 currentLanguage;
    public final CommonRepository commonRepository;
    public final n_2 activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        j_2 currentLanguage = this.currentLanguage;
        n1_2.k(currentLanguage, "$currentLanguage");
        CommonRepository commonRepository = this.commonRepository;
        n1_2.k(commonRepository, "$commonRepository");
        n_2 activity = this.activity;
        n1_2.k(activity, "$this_openLanguageSelection");
        dialog.cancel();
        // The saved index is currentLanguage.b, not which. When it equals languageIndex, the
        // dialog only closes and nothing is saved or restarted.
        int selected = currentLanguage.b;
        if (this.languageIndex != selected) {
            PrefsStore prefs = commonRepository.prefs;
            SharedPreferences.Editor editor = prefs.sharedPreferences.edit();
            editor.putInt(prefs.languageKey, selected);
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so the restarted screen reads the new index.
            editor.apply();
            commonRepository.languageObserver.onLanguageChanged();
            Locale locale = AppUtils.localeForIndex(currentLanguage.b);
            ClockSpeaker clockSpeaker = commonRepository.clockSpeaker;
            clockSpeaker.getClass();
            TextToSpeech tts = clockSpeaker.tts;
            // Any result other than LANG_AVAILABLE, including missing voice data, switches speech
            // to English.
            if (tts != null && tts.isLanguageAvailable(locale) == TextToSpeech.LANG_AVAILABLE) {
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

    public LanguageSelectListener(int languageIndex, j_2 currentLanguage, CommonRepository commonRepository, n_2 activity) {
        this.languageIndex = languageIndex;
        this.currentLanguage = currentLanguage;
        this.commonRepository = commonRepository;
        this.activity = activity;
    }
}
