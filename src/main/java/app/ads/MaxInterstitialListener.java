/*
 * Tracks an AppLovin MAX interstitial on behalf of the manager. When the ad is hidden or fails to
 * display, it notifies the manager's listener with the stored trigger and drops the ad. Only
 * hiding starts a reload, using the activity kept here, while a load failure just sets the
 * reference to null.
 */
package app.ads;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public final class MaxInterstitialListener implements MaxAdListener {
    /**
     * Passed to loadMaxInterstitial when the ad is hidden, so the reload needs no activity from a
     * caller.
     */
    public final Activity activity;
    public final AdManager owner;

    public final void onAdClicked(MaxAd ad) {
        Intrinsics.checkNotNull(ad, "p0");
    }

    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Intrinsics.checkNotNull(ad, "p0");
        Intrinsics.checkNotNull(error, "p1");
        AdManager adManager = this.owner;
        if (adManager.adListener != null) {
            adManager.adListener.onAdEvent(adManager.adTrigger);
        }
        // Notifying before clearing matches the hide path; no reload is started here.
        adManager.maxInterstitialAd = null;
    }

    public final void onAdDisplayed(MaxAd ad) {
        Intrinsics.checkNotNull(ad, "p0");
    }

    public final void onAdHidden(MaxAd ad) {
        Intrinsics.checkNotNull(ad, "p0");
        AdManager adManager = this.owner;
        if (adManager.adListener != null) {
            adManager.adListener.onAdEvent(adManager.adTrigger);
        }
        adManager.maxInterstitialAd = null;
        // Clearing first means the result of the new load is the only MAX interstitial the manager
        // holds.
        adManager.loadMaxInterstitial(this.activity);
    }

    /**
     * No retry is scheduled here; the failed ad is cleared so that the next trigger loads anew.
     */
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        Intrinsics.checkNotNull(adUnitId, "p0");
        Intrinsics.checkNotNull(error, "p1");
        this.owner.maxInterstitialAd = null;
    }

    public final void onAdLoaded(MaxAd ad) {
        Intrinsics.checkNotNull(ad, "p0");
    }

    public MaxInterstitialListener(AdManager adManager, Activity activity) {
        this.owner = adManager;
        this.activity = activity;
    }
}
