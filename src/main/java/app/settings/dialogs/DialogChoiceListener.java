/*
 * Receives the index of the item picked in a single-choice dialog and either stores it or hands it
 * back through a shared holder.
 */
package app.settings.dialogs;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Ref;

import app.prefs.PrefsStore;

/**
 * Mode 0 saves the picked index right away. Any other mode only records it in a Ref.IntRef owned
 * by the caller.
 */
public final class DialogChoiceListener implements DialogInterface.OnClickListener {
    public final /* synthetic */ int mode;
    public final Object target;

    public DialogChoiceListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface d, int which) {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 0: {
                SettingsFragment fragment = (SettingsFragment) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                PrefsStore prefsStore = fragment.getCommonRepository().prefs;
                // which is stored unchanged as the hand style index, so item order in the dialog
                // must match the stored style numbers; picking the third item stores 2.
                prefsStore.sharedPreferences.edit().putInt(prefsStore.keyHandStyle, which).apply();
                fragment.notifySettingsChanged();
                return;
            }
            default: {
                Ref.IntRef currentLanguage = (Ref.IntRef) obj;
                Intrinsics.checkNotNullParameter(currentLanguage, "$currentLanguage");
                // Overwrites any earlier pick, so the holder keeps only the last choice.
                currentLanguage.element = which;
                return;
            }
        }
    }
}
