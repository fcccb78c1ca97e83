/*
 * Dispatches on tag to the host's injectIfNeeded, so host must be the type its tag implies.
 */
package base;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.clock.callbacks.ComponentHostActivity;
import app.clock.callbacks.ComponentHostHomeActivity;

/**
 * Runs an activity's injection as soon as it has a context, before its onCreate body. Tag 3 is
 * MainActivity (ComponentHostHomeActivity); tags 1, 2 and 4 are the ComponentHostActivity kinds 0, 1
 * and 2, which pick their own injection.
 */
public final class ContextReadyListener implements OnContextAvailableListener {
    public final Object host;
    /**
     * Fixed at construction; selects which cast onContextAvailable makes.
     */
    public final int tag;

    public ContextReadyListener(Object host, int tag) {
        this.host = host;
        this.tag = tag;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Any tag other than 3, not only 1, 2 and 4, takes the default branch, where a host of
        // another type fails with ClassCastException.
        switch (tag) {
            case 3:
                ((ComponentHostHomeActivity) host).injectIfNeeded();
                return;
            default:
                ((ComponentHostActivity) host).injectIfNeeded();
                return;
        }
    }
}
