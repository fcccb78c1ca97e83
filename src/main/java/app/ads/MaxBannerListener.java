/*
 * Listens to an AppLovin MAX banner and acts only on load and display failures, falling back to a
 * Google banner in the same layout when the manager's adType is 2. Every other callback only
 * checks that its arguments are non-null.
 */
package app.ads;

import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public final class MaxBannerListener implements MaxAdViewAdListener {
    public final AdManager owner;
    public final FrameLayout layout;

    public final void onAdClicked(MaxAd ad) {
        Intrinsics.checkNotNull(ad, "p0");
    }

    public final void onAdCollapsed(MaxAd ad) {
        Intrinsics.checkNotNull(ad, "p0");
    }

    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Intrinsics.checkNotNull(ad, "p0");
        Intrinsics.checkNotNull(error, "p1");
        // For any adType other than 2 the failure is ignored, and this listener leaves the layout
        // untouched.
        if (this.owner.adType != 2) {
            return;
        }
        this.owner.loadBannerAd(this.layout);
    }

    public final void onAdDisplayed(MaxAd ad) {
        Intrinsics.checkNotNull(ad, "p0");
    }

    public final void onAdExpanded(MaxAd ad) {
        Intrinsics.checkNotNull(ad, "p0");
    }

    public final void onAdHidden(MaxAd ad) {
        Intrinsics.checkNotNull(ad, "p0");
    }

    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        Intrinsics.checkNotNull(adUnitId, "p0");
        Intrinsics.checkNotNull(error, "p1");
        // Same fallback as a display failure, so a MAX banner that fails to load is replaced by a
        // Google request when adType is 2.
        if (this.owner.adType != 2) {
            return;
        }
        this.owner.loadBannerAd(this.layout);
    }

    public final void onAdLoaded(MaxAd ad) {
        Intrinsics.checkNotNull(ad, "p0");
    }

    public MaxBannerListener(AdManager adManager, FrameLayout frameLayout) {
        this.owner = adManager;
        this.layout = frameLayout;
    }
}
