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
     * Swipe types start at 1. For example, swipeType 1 or 2 closes the screen saver, and larger values
     * are ignored.
     */
    public final void handleSwipe(View view, int swipeType) {
        Intrinsics.checkNotNullParameter(view, "v");
        // A value of 0 is not a swipe type; `throw null` raises NullPointerException.
        if (swipeType == 0) {
            throw null;
        } else if (swipeType - 1 == 0 || swipeType - 1 == 1) {
            // The first two swipe types close the screen saver.
            activity.finish();
        }
    }
}
