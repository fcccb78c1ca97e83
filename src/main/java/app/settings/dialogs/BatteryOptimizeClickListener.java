/*
 * Carries the two button actions of BatteryOptimizeFragment, chosen by the action number given to
 * the constructor, and both end by dismissing the dialog. Action 0 opens the system battery
 * optimization list and then BatteryOptimizeActivity. Any other action stores the never-ask
 * preference.
 */
package app.settings.dialogs;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import app.logging.ErrorLogger;

import com.prilavex.roseclock.ui.BatteryOptimizeActivity;

import kotlin.jvm.internal.Intrinsics;

import app.prefs.PrefsStore;

public final class BatteryOptimizeClickListener implements View.OnClickListener {
    public final /* synthetic */ int action;
    public final /* synthetic */ BatteryOptimizeFragment owner;

    @Override
    public final void onClick(View view) {
        int action = this.action;
        BatteryOptimizeFragment owner = this.owner;
        switch (action) {
            case 0: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Context context = owner.requireContext();
                // A failure from either startActivity is logged instead of thrown, so dismiss is
                // still reached when no activity can handle the intent.
                try {
                    // Below API 23 nothing is launched, but dismiss still runs below.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        Intent intent = new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
                        context.startActivity(intent);
                        try {
                            // The one-second pause runs on the thread handling the click and
                            // delays the second launch after the settings screen is started. An
                            // interrupt is only logged, and the second launch still happens.
                            Thread.sleep(1000L);
                        } catch (Throwable th) {
                            ErrorLogger.log(th);
                        }
                        context.startActivity(new Intent(context, BatteryOptimizeActivity.class));
                    }
                } catch (Throwable th2) {
                    ErrorLogger.log(th2);
                }
                owner.dismiss();
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                PrefsStore prefsStore = owner.preferences;
                // preferences is filled by injection; if it is still null, the click fails with an
                // uninitialized property exception instead of writing.
                if (prefsStore == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("preference");
                    throw null;
                }
                SharedPreferences.Editor editor = prefsStore.sharedPreferences.edit();
                editor.putBoolean(prefsStore.batteryNeverAskKey, true);
                // apply saves asynchronously, so dismiss runs without waiting for the write to reach
                // disk.
                editor.apply();
                owner.dismiss();
                break;
            }
        }
    }

    public BatteryOptimizeClickListener(BatteryOptimizeFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }
}
