package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdListener. As in the SDK, the LoadAdError form of
 * onAdFailedToLoad passes the code on to the older int form that SettingActivity overrides.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
        onAdFailedToLoad(loadAdError.code);
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
