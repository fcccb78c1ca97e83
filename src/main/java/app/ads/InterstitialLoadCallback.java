/*
 * Receives the result of a Google interstitial load, storing the ad on the manager on success and
 * setting it to null on failure.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final AdManager owner;

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        this.owner.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        AdManager adManager = this.owner;
        adManager.interstitialAd = ad;
        // Attaching the show callback here is what lets each loaded ad, once dismissed, start the
        // next load.
        InterstitialCallback callback = new InterstitialCallback(adManager);
        ad.setFullScreenContentCallback(callback);
    }

    public InterstitialLoadCallback(AdManager adManager) {
        this.owner = adManager;
    }
}
