/*
 * Holds the Context it was built with and offers two lifecycle hooks with empty bodies, so calling
 * them at any time has no effect.
 */
package update;

import android.app.Activity;
import android.content.Context;

/**
 * The home screen's hook for Google Play's in-app update and review flows, called from its
 * onStart and onResume. The Play Core library that runs those flows is not part of this build,
 * so there is no update to check for or resume and both hooks return at once.
 */
public final class AppUpdateReviewManager {
    public final Context context;

    public AppUpdateReviewManager(Context context) {
        this.context = context;
    }

    public final void onStart(Activity activity) {
    }

    public final void onResume(Activity activity) {
    }
}
