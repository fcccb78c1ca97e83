package com.google.android.gms.ads.formats;

/**
 * Stand-in for Google Mobile Ads' older NativeContentAd (used by SettingActivity). No stand-in load
 * ever fills, so no instance exists.
 */
public abstract class NativeContentAd {

    public abstract CharSequence getHeadline();

    public abstract CharSequence getBody();

    public abstract CharSequence getCallToAction();

    public interface OnContentAdLoadedListener {
        void onContentAdLoaded(NativeContentAd contentAd);
    }
}
