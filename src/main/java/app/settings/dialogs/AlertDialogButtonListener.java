/*
 * Handles two button clicks in different dialogs, and the constructor that built the listener
 * picks which one. The (SettingsFragment, AlertDialog) form sets mode 0, which restores default
 * settings. The (AlertDialog, BaseHomeActivity) form sets mode 1, which closes the dialog and the
 * activity. The target is kept as Object and cast back inside onClick according to mode, so mode
 * and target type must always match.
 */
package app.settings.dialogs;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import home.BaseHomeActivity;

import kotlin.jvm.internal.Intrinsics;

import com.prilavex.roseclock.R;

import app.prefs.PrefsStore;

import androidx.appcompat.app.AlertDialog;

public final class AlertDialogButtonListener implements View.OnClickListener {
    public final /* synthetic */ int mode;
    public final AlertDialog alertDialog;
    public final Object target;

    public AlertDialogButtonListener(AlertDialog alertDialog, BaseHomeActivity target) {
        this.mode = 1;
        this.alertDialog = alertDialog;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        Object obj = this.target;
        int i = this.mode;
        AlertDialog alertDialog = this.alertDialog;
        switch (i) {
            case 0: {
                SettingsFragment this$0 = (SettingsFragment) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
                // The retained flag, language index and clock drawable are read before clear,
                // because clear wipes them, and they are written back afterwards so a reset keeps
                // them. If no clock drawable was stored, the read yields R.drawable.clock9, and
                // that value is then written explicitly, so after a reset the key is present.
                boolean retainedFlag = this$0.getCommonRepository().getRetainedFlag();
                int language = this$0.getCommonRepository().prefs.localeIndex();
                PrefsStore clockPrefs = this$0.getCommonRepository().prefs;
                int clockDrawable = clockPrefs.sharedPreferences.getInt(clockPrefs.clockDrawableKey, R.drawable.clock9);
                this$0.getCommonRepository().prefs.sharedPreferences.edit().clear().apply();
                this$0.getCommonRepository().prefs.setRetainedFlag(retainedFlag);
                PrefsStore prefsStore = this$0.getCommonRepository().prefs;
                prefsStore.sharedPreferences.edit().putInt(prefsStore.languageKey, language).apply();
                PrefsStore prefsStore2 = this$0.getCommonRepository().prefs;
                prefsStore2.sharedPreferences.edit().putInt(prefsStore2.clockDrawableKey, clockDrawable).apply();
                // Listeners are notified and the UI refreshed only after all three kept values are
                // written back, so neither sees the fully cleared state.
                this$0.notifySettingsChanged();
                this$0.updateUiFromSettings();
                alertDialog.dismiss();
                Toast.makeText(this$0.requireContext(), this$0.getString(R.string.msg_restore_settings), Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                // The target is cast to Activity. cancel runs before finish, so the dialog
                // closes before the activity does.
                Activity activity = (Activity) obj;
                Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
                Intrinsics.checkNotNullParameter(activity, "$this_runCatching");
                alertDialog.cancel();
                activity.finish();
                return;
            }
        }
    }

    public AlertDialogButtonListener(SettingsFragment target, AlertDialog alertDialog) {
        this.mode = 0;
        this.target = target;
        this.alertDialog = alertDialog;
    }
}
