/*
 * Handles the end of a shown Google interstitial: on dismissal or failure to show, it notifies the
 * manager's listener with the stored trigger and drops the used ad.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialCallback extends FullScreenContentCallback {
    public final AdManager owner;

    @Override
    public final void onAdDismissedFullScreenContent() {
        AdManager mgr = owner;
        if (mgr.adListener != null) {
            mgr.adListener.onAdEvent(mgr.adTrigger);
        }
        mgr.interstitialAd = null;
        // Only dismissal preloads the next ad; a failed show leaves interstitialAd null until the
        // loader is called again elsewhere.
        mgr.loadInterstitial();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        AdManager mgr = owner;
        if (mgr.adListener != null) {
            mgr.adListener.onAdEvent(mgr.adTrigger);
        }
        mgr.interstitialAd = null;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }

    public InterstitialCallback(AdManager adManager) {
        this.owner = adManager;
    }
}
