/*
 * A one-argument Kotlin function that handles two callbacks of the dial background screen, picked
 * by `kind`. Kind 0 takes a dial number, saves it to shared preferences, reloads the repository's
 * settings and redraws the dial list. Any other kind takes a bitmap and shows it on the dial image
 * when it is usable. Both paths return `Unit`.
 */
package app.clock.callbacks;

import android.content.SharedPreferences;
import android.graphics.Bitmap;

import androidx.recyclerview.widget.RecyclerView;

import com.prilavex.roseclock.ui.DialBackgroundChangeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.prefs.PrefsStore;

public final class DialBackgroundCallback extends Lambda implements Function1 {
    public final int kind;
    public final DialBackgroundChangeActivity dialBackgroundChangeActivity;

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            // `apply` updates the in-memory preferences at once and writes to disk in the
            // background, so the settings reload right after it already sees the new value.
            case 0:
                Number number = (Number) obj;
                int intValue = number.intValue();
                PrefsStore prefsStore = dialBackgroundChangeActivity.getCommonRepository().prefs;
                SharedPreferences.Editor edit = prefsStore.sharedPreferences.edit();
                edit.putInt(prefsStore.clockDrawableKey, intValue);
                edit.apply();
                // The list marks the dial that the reloaded settings hold.
                dialBackgroundChangeActivity.getCommonRepository().settings.loadSettings();
                RecyclerView.Adapter planetsAdapter = dialBackgroundChangeActivity.planetsAdapter;
                if (planetsAdapter != null) {
                    planetsAdapter.notifyDataSetChanged();
                    return unit;
                }
                // This throws Kotlin's UninitializedPropertyAccessException when the adapter has
                // not been set yet; the following `throw null` is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("planetsAdapter");
                throw null;
            default:
                Bitmap bitmap = (Bitmap) obj;
                // Drawing a recycled bitmap fails at draw time, so both null and recycled bitmaps
                // are dropped and the dial keeps its current image.
                if (bitmap == null || bitmap.isRecycled()) {
                    bitmap = null;
                }
                if (bitmap != null) {
                    dialBackgroundChangeActivity.getBinding().dialImage.setImageBitmap(bitmap);
                    break;
                }
                break;
        }
        return unit;
    }

    public DialBackgroundCallback(DialBackgroundChangeActivity dialBackgroundChangeActivity, int kind) {
        // The value passed to `super` is the function's arity, which matches the single argument
        // `invoke` takes.
        super(1);
        this.kind = kind;
        this.dialBackgroundChangeActivity = dialBackgroundChangeActivity;
    }
}
