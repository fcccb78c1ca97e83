package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for Google Mobile Ads' AdSize: the anchored adaptive banner size the app asks for
 * (full width, 50 dp tall here).
 */
public final class AdSize {
    final int width;
    final int height;

    AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // The SDK works this height out from the screen instead.
        return new AdSize(width, 50);
    }
}
