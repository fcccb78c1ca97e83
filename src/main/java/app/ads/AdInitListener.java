/*
 * Starts the first interstitial load once ad SDK initialization completes; the status passed in is
 * never inspected, so the load is attempted whatever it reports.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdInitListener implements OnInitializationCompleteListener {
    public final AdManager owner;

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        AdManager adManager = this.owner;
        // A null manager fails here with a null-pointer error before any load is tried.
        Intrinsics.checkNotNull(adManager, "this$0");
        adManager.loadInterstitial();
    }

    public AdInitListener(AdManager adManager) {
        this.owner = adManager;
    }
}
