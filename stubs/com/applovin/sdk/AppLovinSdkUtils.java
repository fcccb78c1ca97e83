package com.applovin.sdk;

import android.content.Context;

/**
 * Stand-in for AppLovin's AppLovinSdkUtils: the dp to px conversion the banner uses.
 */
public final class AppLovinSdkUtils {

    private AppLovinSdkUtils() {
    }

    public static int dpToPx(Context context, int dp) {
        return (int) Math.ceil(dp * context.getResources().getDisplayMetrics().density);
    }
}
