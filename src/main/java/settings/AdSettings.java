/*
 * Carries the ad configuration as final fields fixed at construction, with AdMob and AppLovin MAX
 * unit ids side by side so AdManager can pick either network. isMaxEnabled is the only value
 * derived from them.
 */
package settings;

import android.graphics.drawable.Drawable;

/**
 * Ad unit ids and the native ad's look, built once by the injection graph (SwitchingProvider
 * id 6) and read by AdManager. An empty AdMob id makes AdManager use Google's test unit; the MAX
 * ids are used as given.
 */
public final class AdSettings {
    /** AppLovin SDK key. AppLovin MAX is used only when one is configured. */
    public final String appLovinSdkKey;
    public final String bannerAdUnitId;
    public final String interstitialAdUnitId;
    public final String nativeAdUnitId;
    /**
     * Colour ints in the packed ARGB form Android uses, for the native ad's text and background.
     */
    public final int textColor;
    public final int backgroundColor;
    public final Drawable buttonBackground;
    public final Drawable background;
    public final String maxBannerAdUnitId;
    public final String maxInterstitialAdUnitId;
    public final String maxNativeAdUnitId;

    public AdSettings(String appLovinSdkKey, String bannerAdUnitId, String interstitialAdUnitId, String nativeAdUnitId,
                      int textColor, int backgroundColor, Drawable buttonBackground, Drawable background,
                      String maxBannerAdUnitId, String maxInterstitialAdUnitId, String maxNativeAdUnitId) {
        this.appLovinSdkKey = appLovinSdkKey;
        this.bannerAdUnitId = bannerAdUnitId;
        this.interstitialAdUnitId = interstitialAdUnitId;
        this.nativeAdUnitId = nativeAdUnitId;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.buttonBackground = buttonBackground;
        this.background = background;
        this.maxBannerAdUnitId = maxBannerAdUnitId;
        this.maxInterstitialAdUnitId = maxInterstitialAdUnitId;
        this.maxNativeAdUnitId = maxNativeAdUnitId;
    }

    /**
     * Derived from the key's length alone, so any non-empty key turns MAX on, even one that is
     * invalid. The key must not be null, because length() is called on it.
     */
    public boolean isMaxEnabled() {
        return appLovinSdkKey.length() != 0;
    }
}
