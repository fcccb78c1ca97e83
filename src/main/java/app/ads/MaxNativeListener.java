/*
 * Places a loaded AppLovin MAX native ad view into the given layout; load failures and clicks do
 * nothing beyond argument checks.
 */
package app.ads;

import android.view.View;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

public final class MaxNativeListener extends MaxNativeAdListener {
    public final FrameLayout layout;

    public final void onNativeAdClicked(MaxAd ad) {
        Intrinsics.checkNotNull(ad, "ad");
    }

    public final void onNativeAdLoadFailed(String adUnitId, MaxError error) {
        Intrinsics.checkNotNull(adUnitId, "adUnitId");
        // On failure the layout's visibility and children are left as they were.
        Intrinsics.checkNotNull(error, "error");
    }

    public final void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
        Intrinsics.checkNotNull(ad, "ad");
        this.layout.setVisibility(View.VISIBLE);
        // Removing the children first means a later load replaces the previous native view instead
        // of being added beside it.
        this.layout.removeAllViews();
        this.layout.addView(nativeAdView);
    }

    public MaxNativeListener(FrameLayout frameLayout) {
        this.layout = frameLayout;
    }
}
