/*
 * Saves the two times typed in the time selection dialog, then notifies the settings listeners and
 * closes the dialog. The start time goes from firstTimeText to the start key and the end time from
 * secondTimeText to the end key, each after trimming surrounding whitespace. No format check is
 * made here, so the text is stored as typed.
 */
package app.settings.dialogs;

import android.content.SharedPreferences;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import databinding.DialogTimeselectionBinding;

import repository.CommonRepository;

import app.prefs.PrefsStore;

import kotlin.text.StringsKt;

import androidx.appcompat.app.AlertDialog;

public final class TimeSelectionSaveListener implements View.OnClickListener {
    public final SettingsFragment fragment;
    public final DialogTimeselectionBinding binding;
    public final AlertDialog alertDialog;

    public TimeSelectionSaveListener(SettingsFragment settingsFragment, DialogTimeselectionBinding timeSelectionBinding, AlertDialog alertDialog) {
        this.fragment = settingsFragment;
        this.binding = timeSelectionBinding;
        this.alertDialog = alertDialog;
    }

    @Override
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        Intrinsics.checkNotNullParameter(this.binding, "$bindingDialogTimeSelection");
        Intrinsics.checkNotNullParameter(this.alertDialog, "$alertDialog");
        CommonRepository firstRepository = this.fragment.getCommonRepository();
        // trim returns a CharSequence, hence the second toString; " 07:30 " is stored as "07:30".
        String firstTime = StringsKt.trim(this.binding.firstTimeText.getText().toString()).toString();
        PrefsStore firstPrefs = firstRepository.prefs;
        SharedPreferences.Editor firstEditor = firstPrefs.sharedPreferences.edit();
        firstEditor.putString(firstPrefs.keySpeakStartTime, firstTime);
        // Each editor is applied on its own. apply updates the in-memory values at once, so the
        // notification below sees both times even before the disk writes finish.
        firstEditor.apply();
        CommonRepository secondRepository = this.fragment.getCommonRepository();
        String secondTime = StringsKt.trim(this.binding.secondTimeText.getText().toString()).toString();
        PrefsStore secondPrefs = secondRepository.prefs;
        SharedPreferences.Editor secondEditor = secondPrefs.sharedPreferences.edit();
        secondEditor.putString(secondPrefs.keySpeakEndTime, secondTime);
        secondEditor.apply();
        // Reloads the settings and tells the clocks, as every other change in the dialog does.
        this.fragment.notifySettingsChanged();
        this.alertDialog.dismiss();
    }
}
