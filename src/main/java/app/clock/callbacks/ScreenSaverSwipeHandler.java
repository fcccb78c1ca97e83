package app.clock.callbacks;

import android.view.View;

import com.prilavex.roseclock.ui.ScreenSaverActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenSaverSwipeHandler {
    public final ScreenSaverActivity activity;

    public ScreenSaverSwipeHandler(ScreenSaverActivity screenSaverActivity) {
        this.activity = screenSaverActivity;
    }

    /**
     * Swipe types start at 1. For example, i of 1 or 2 closes the screen saver, and larger values
     * are ignored.
     */
    public final void handleSwipe(View view, int i) {
        Intrinsics.checkNotNullParameter(view, "v");
        // A value of 0 is not a swipe type; `throw null` raises NullPointerException.
        if (i == 0) {
            throw null;
        } else if (i - 1 == 0 || i - 1 == 1) {
            // The first two swipe types close the screen saver.
            activity.finish();
        }
    }
}
