package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for AppLovin MAX's MaxNativeAdView. No stand-in load ever fills, so none is handed out.
 */
public class MaxNativeAdView extends FrameLayout {

    public MaxNativeAdView(Context context) {
        super(context);
    }
}
