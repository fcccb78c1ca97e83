/*
 * Keeps the saved label in step with a settings text field by writing on every edit.
 */
package app.settings.dialogs;

import android.text.Editable;
import android.text.TextWatcher;

import app.prefs.PrefsStore;

import kotlin.text.StringsKt;

/**
 * Saves the label as it is typed, without surrounding spaces; a blank field saves an empty label.
 */
public final class LabelTextWatcher implements TextWatcher {
    public final SettingsFragment fragment;

    public LabelTextWatcher(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        PrefsStore prefs = fragment.getCommonRepository().prefs;
        // Runs after every keystroke, each one a separate apply() of the trimmed text under
        // keyLabel.
        prefs.sharedPreferences.edit().putString(prefs.keyLabel, StringsKt.trim(String.valueOf(s)).toString()).apply();
        // Called after apply(), whose in-memory update is immediate, so anything that reads the
        // label on this notice sees the new value.
        fragment.notifySettingsChanged();
    }
}
