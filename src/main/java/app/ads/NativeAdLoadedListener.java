/*
 * Called by the Google Mobile Ads SDK once a native ad has loaded. It reads colors and drawables
 * from the owning AdManager's adSettings at that moment. It writes the ad's headline, body and
 * call-to-action into views found inside nativeAdView, registers those views as the ad's assets
 * and binds the ad. Finally it reveals layout and makes nativeAdView the only child of container.
 */
package app.ads;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.prilavex.roseclock.R;

import settings.AdSettings;

/**
 * Puts a loaded AdMob native ad into its slot: fills the views of admob_native_ad_layout in the
 * look AdSettings gives, binds the ad to the NativeAdView and shows it in place of the slot's
 * earlier contents.
 */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    /**
     * The slot the ad appears in; each load empties it before adding the ad view.
     */
    public final FrameLayout container;
    public final AdManager owner;
    public final NativeAdView nativeAdView;
    /**
     * Made visible only once an ad has loaded, so anything it frames appears together with the ad.
     */
    public final FrameLayout layout;

    public NativeAdLoadedListener(FrameLayout container, AdManager adManager, NativeAdView nativeAdView, FrameLayout layout) {
        this.container = container;
        this.owner = adManager;
        this.nativeAdView = nativeAdView;
        this.layout = layout;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Read on every load rather than stored, so a later ad uses whatever look the settings
        // hold at that time.
        AdSettings adSettings = this.owner.adSettings;
        // The three views are looked up inside nativeAdView, so its inflated layout must contain
        // these ids; a missing one gives null and a NullPointerException below.
        TextView headline = this.nativeAdView.findViewById(R.id.tvAdHeadline);
        TextView body = this.nativeAdView.findViewById(R.id.tvAdBody);
        Button callToAction = this.nativeAdView.findViewById(R.id.btnAdCallToAction);
        headline.setText(nativeAd.getHeadline());
        headline.setTextColor(adSettings.textColor);
        body.setText(nativeAd.getBody());
        body.setTextColor(adSettings.textColor);
        callToAction.setText(nativeAd.getCallToAction());
        // The button text takes the background color, set against the button's own background
        // drawable.
        callToAction.setTextColor(adSettings.backgroundColor);
        callToAction.setBackground(adSettings.buttonBackground);
        this.nativeAdView.setBackground(adSettings.background);
        this.nativeAdView.setHeadlineView(headline);
        this.nativeAdView.setBodyView(body);
        this.nativeAdView.setCallToActionView(callToAction);
        // Binding comes last, once every asset view is registered.
        this.nativeAdView.setNativeAd(nativeAd);
        this.layout.setVisibility(View.VISIBLE);
        // Emptying first means a second load replaces the ad instead of stacking it; if
        // nativeAdView is already in container, it is detached here and can be added again.
        this.container.removeAllViews();
        this.container.addView(this.nativeAdView);
    }
}
