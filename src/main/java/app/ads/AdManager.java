/*
 * Loads banner, native and interstitial ads into a caller's FrameLayout or activity from either
 * AdMob or AppLovin MAX. The constructor starts the SDKs; after that,
 * AdStateUtil.resolveState(adType) decides which network a banner or interstitial tries first.
 * Load results go asynchronously to listener objects, most of which are handed this manager, while
 * the interstitialAd and maxInterstitialAd fields hold the state that canShowAd and
 * showInterstitial read. When showInterstitial cannot show anything, it reports the trigger it was
 * given through adListener.onAdTrigger so the caller can carry on.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.prilavex.roseclock.R;

import app.logging.ErrorLogger;
import sdkinit.SdkInitListener;
import state.AdStateUtil;
import settings.AdSettings;
import adevents.AdEventListener;

/**
 * Picks between AdMob and AppLovin MAX for banners, native ads and interstitials. MAX is used only
 * when adSettings.isMaxEnabled(); otherwise every MAX entry point falls back to the matching AdMob
 * call. All methods except loadMaxInterstitial are synchronized on this instance, so loads and
 * shows do not interleave.
 */
public final class AdManager {
    /**
     * Used for SDK setup and for AdMob views and loaders; MAX views take the container's context
     * instead, and the MAX interstitial takes the activity.
     */
    public final Context context;
    /**
     * The constructor sets this to 1, and it is the only input to AdStateUtil.resolveState in
     * loadBanner and showInterstitial.
     */
    public final int adType;

    /**
     * Supplies the unit ids and isMaxEnabled; each AdMob load replaces an empty unit id with a
     * fixed fallback id, while MAX unit ids are used as given.
     */
    public final AdSettings adSettings;

    /**
     * Starts at -1 and holds the value of the last showInterstitial call; this is what onAdTrigger receives.
     */
    public int adTrigger;
    /**
     * May be null; every call through it is guarded, so with no listener the trigger is simply
     * dropped.
     */
    public AdEventListener adListener;

    public AdManager(Context context, AdSettings adSettings) {
        this.context = context;
        this.adSettings = adSettings;
        this.adType = 1;
        this.adTrigger = -1;
        // AdMob is initialized on every construction, but AppLovin only when MAX is enabled. Every
        // MAX call below has to stay behind the same isMaxEnabled check.
        MobileAds.initialize(context, new AdInitListener(this));
        if (adSettings.isMaxEnabled()) {
            AppLovinSdk.getInstance(context).setMediationProvider("max");
            AppLovinSdk.getInstance(context).initializeSdk(new SdkInitListener());
        }
    }

    /**
     * Returns true as soon as an AdMob interstitial is held or the MAX one reports ready. Example:
     * both fields null, so an AdMob load starts, a MAX load also starts if MAX is enabled, and
     * false is returned; a later call can return true once a load has filled a field.
     */
    public final synchronized boolean canShowAd(Activity activity) {
        if (this.interstitialAd == null) {
            MaxInterstitialAd it = this.maxInterstitialAd;
            if (!(it != null && it.isReady())) {
                this.loadInterstitial();
                if (this.adSettings.isMaxEnabled()) {
                    this.loadMaxInterstitial(activity);
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Assigned by loadMaxInterstitial before its load finishes, so a non-null value does not mean
     * ready; readers check isReady().
     */
    public MaxInterstitialAd maxInterstitialAd;
    /**
     * This class only reads this field, as the sign that an AdMob interstitial can be shown; it is
     * public, and InterstitialLoadCallback is handed this manager.
     */
    public InterstitialAd interstitialAd;

    /**
     *
     * Banner Ads
     *
     */
    public final synchronized void loadBannerAd(FrameLayout container) {
        try {
            // The banner is sized from the whole screen's metrics, not the container's width.
            // Example: 1080 px at density 2.75 gives 392.7, truncated to 392 dp.
            DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
            Intrinsics.checkNotNullExpressionValue(displayMetrics, "getSystem().displayMetrics");
            float density = displayMetrics.density;
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, (int) (displayMetrics.widthPixels / density));
            AdView adView = new AdView(context);
            adView.setAdSize(adSize);
            String adUnitId = this.adSettings.bannerAdUnitId;
            adView.setAdUnitId(adUnitId.length() == 0 ? "ca-app-pub-3940256099942544/6300978111" : adUnitId);
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(builder);
            adView.loadAd(adRequest);
            // The view is not put into the container here; AdViewListener receives both the
            // container and the view.
            adView.setAdListener(new AdViewListener(container, adView, this));
        } catch (Throwable e) {
            // Any failure, including a null unit id, is logged and swallowed, so the caller gets
            // no signal and the container is left as it was.
            ErrorLogger.log(e);
        }
    }

    public final synchronized void loadNativeAd(FrameLayout container) {
        // With a null container nothing is loaded and nothing is logged.
        if (container != null) {
            try {
                // attachToRoot is false, so the inflated view is not in the container yet; it goes
                // to NativeAdLoadedListener together with the container.
                View view = LayoutInflater.from(container.getContext()).inflate(R.layout.admob_native_ad_layout, container, false);
                Intrinsics.checkNotNullExpressionValue(view, "from(this?.context).infl\u2026urce, this, attachToRoot)");
                // If the layout's root is not a NativeAdView this cast throws, and the catch below
                // logs it.
                NativeAdView nativeAdView = (NativeAdView)view;
                AdLoader.Builder builder = new AdLoader.Builder(this.context, this.adSettings.nativeAdUnitId.length() == 0 ? "ca-app-pub-3940256099942544/2247696110" : this.adSettings.nativeAdUnitId);
                NativeAdLoadedListener onNativeAdLoadedListener = new NativeAdLoadedListener(container, this, nativeAdView, container);
                builder.forNativeAd(onNativeAdLoadedListener);
                builder.withAdListener(new AdViewListener(container, this, container));
                AdLoader adLoader = builder.build();
                AdRequest.Builder requestBuilder = new AdRequest.Builder();
                AdRequest adRequest = new AdRequest(requestBuilder);
                adLoader.loadAd(adRequest);
            } catch (Throwable e) {
                ErrorLogger.log(e);
            }
        }
    }

    public final synchronized void loadInterstitial() {
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(builder);
        // The load is asynchronous, so interstitialAd is not ready when this returns, and each
        // call starts a new request. Unlike the banner and native loads, this has no try/catch, so
        // exceptions reach the caller.
        InterstitialAd.load(this.context, this.adSettings.interstitialAdUnitId.length() == 0 ? "ca-app-pub-3940256099942544/1033173712" : this.adSettings.interstitialAdUnitId, adRequest, new InterstitialLoadCallback(this));
    }

    /**
     *
     * MAX Banner Ads
     *
     */
    public final synchronized void loadMaxBanner(FrameLayout container) {
        // When MAX is disabled the AdMob banner is loaded instead, and the container's nullity is
        // not checked first.
        if (this.adSettings.isMaxEnabled()) {
            if (container != null) {
                MaxAdView maxAdView = new MaxAdView(this.adSettings.maxBannerAdUnitId, container.getContext());
                maxAdView.setListener(new MaxBannerListener(this, container));
                // Full width and 50 dp tall. The view is added before loadAd,
                // and each call adds another view to the container.
                maxAdView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, AppLovinSdkUtils.dpToPx(container.getContext(), 50)));
                maxAdView.setBackgroundColor(Color.BLACK);
                container.addView(maxAdView);
                maxAdView.loadAd();
            }
        } else {
            this.loadBannerAd(container);
        }
    }

    /**
     *
     * MAX Interstitial Ads
     *
     */
    public final void loadMaxInterstitial(Activity activity) {
        // Callers ask only when no MAX ad is ready, so a held instance is a load still under way:
        // it is kept rather than dropped and restarted. A failed load or display, or a dismissal,
        // clears it.
        if (this.adSettings.isMaxEnabled() && this.maxInterstitialAd == null) {
            this.maxInterstitialAd = new MaxInterstitialAd(this.adSettings.maxInterstitialAdUnitId, activity);
            maxInterstitialAd.setListener(new MaxInterstitialListener(this, activity));
            MaxInterstitialAd ad = this.maxInterstitialAd;
            if (ad != null) {
                ad.loadAd();
            }
        }
    }

    /**
     *
     * MAX NATIVE Ads
     *
     */
    public final synchronized void loadMaxNative(FrameLayout container) {
        if (this.adSettings.isMaxEnabled()) {
            if (container != null) {
                try {
                    // Each call creates a new loader, and MaxNativeListener receives only the
                    // container.
                    MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(this.adSettings.maxNativeAdUnitId, container.getContext());
                    nativeAdLoader.setNativeAdListener(new MaxNativeListener(container));
                    nativeAdLoader.loadAd();
                } catch (Throwable e) {
                    ErrorLogger.log(e);
                }
            }
        } else {
            this.loadNativeAd(container);
        }
    }

    public final synchronized void loadBanner(FrameLayout container) {
        // 0 loads the AdMob banner, and 1 goes to loadMaxBanner, which falls back to AdMob when
        // MAX is disabled. Any other value loads no banner.
        int i = AdStateUtil.resolveState(this.adType);
        if (i != 0) {
            if (i == 1) {
                this.loadMaxBanner(container);
            }
        } else {
            this.loadBannerAd(container);
        }
    }

    public final synchronized void showInterstitial(int trigger, Activity activity) {
        // Stored first so that any onAdTrigger call, here or from elsewhere, reports this call's
        // trigger.
        this.adTrigger = trigger;
        int i = AdStateUtil.resolveState(this.adType);
        if (i != 0) {
            // A state other than 0 or 1 shows no ad and reports the trigger at once.
            if (i != 1) {
                AdEventListener adEventListener = this.adListener;
                if (adEventListener != null) {
                    adEventListener.onAdTrigger(this.adTrigger);
                }
            } else {
                // In state 1 MAX goes first. If it is not ready, a MAX load starts and control
                // falls through to AdMob, so an ad can still show on this call.
                if (this.adSettings.isMaxEnabled()) {
                    MaxInterstitialAd it = this.maxInterstitialAd;
                    boolean isReady = it != null && it.isReady();
                    if (!isReady) {
                        this.loadMaxInterstitial(activity);
                    } else {
                        MaxInterstitialAd show = this.maxInterstitialAd;
                        if (show != null) {
                            show.showAd();
                        }
                        // After a MAX show, onAdTrigger is not called from this method.
                        return;
                    }
                }
                InterstitialAd interstitialAd = this.interstitialAd;
                // With a null activity a held AdMob ad is not shown; another load starts and the
                // trigger is reported.
                if (interstitialAd != null && activity != null) {
                    interstitialAd.show(activity);
                } else {
                    this.loadInterstitial();
                    AdEventListener adListener = this.adListener;
                    if (adListener != null) {
                        adListener.onAdTrigger(this.adTrigger);
                    }
                }
            }
        } else {
            // In state 0 AdMob goes first, and MAX is tried only when the AdMob ad or the activity
            // is missing.
            InterstitialAd interstitialAd = this.interstitialAd;
            if (interstitialAd == null || activity == null) {
                if (this.adSettings.isMaxEnabled()) {
                    MaxInterstitialAd it = this.maxInterstitialAd;
                    boolean isMaxInterstitialLoaded = it != null && it.isReady();

                    if (!isMaxInterstitialLoaded) {
                        this.loadMaxInterstitial(activity);
                    } else {
                        MaxInterstitialAd show = maxInterstitialAd;
                        if (show != null) {
                            show.showAd();
                        }
                        return;
                    }
                }
                // Neither network could show, so an AdMob load starts and the trigger is reported.
                // Example: interstitialAd null, MAX disabled, trigger 3, so loadInterstitial runs
                // and onAdTrigger(3) follows.
                this.loadInterstitial();
                AdEventListener it = this.adListener;
                if (it != null) {
                    it.onAdTrigger(this.adTrigger);
                }
            } else {
                // No trigger is reported from this path once the AdMob ad is shown.
                interstitialAd.show(activity);
            }
        }
    }
}
