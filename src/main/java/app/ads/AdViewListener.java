package app.ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * Mode 0, from the first constructor, handles a Google banner. Mode 1, from the second, handles a
 * native slot inside a container.
 */
public final class AdViewListener extends AdListener {
    public final int mode;
    public final ViewGroup adContainer;
    public final FrameLayout layout;
    public final AdManager owner;

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // When adType is 1, a failed Google load falls back to AppLovin MAX. Otherwise nothing is
        // retried.
        // With MAX disabled the MAX loads fall back to Google again, which would reload without
        // end while no ad fills, so then nothing is retried either.
        boolean maxEnabled = this.owner.adSettings.isMaxEnabled();
        switch (this.mode) {
            case 1 -> {
                // The slot is hidden (GONE) on failure. The MAX native listener shows it again if
                // its load succeeds.
                this.layout.setVisibility(View.GONE);
                if (this.owner.adType == 1) {
                    if (maxEnabled) {
                        this.owner.loadMaxNative((FrameLayout) this.adContainer);
                    }
                }
            }
            case 0 -> {
                if (this.owner.adType == 1) {
                    if (maxEnabled) {
                        this.owner.loadMaxBanner(this.layout);
                    }
                }
            }
        }
    }

    @Override
    public final void onAdLoaded() {
        ViewGroup viewGroup = this.layout;
        switch (this.mode) {
            case 1 -> {
            }
            case 0 -> {
                if (viewGroup != null) {
                    viewGroup.removeAllViews();
                    // Any earlier views are replaced by the loaded banner. A null layout is
                    // skipped.
                    viewGroup.addView(this.adContainer);
                }
            }
        }
    }

    public AdViewListener(FrameLayout frameLayout, AdView adView, AdManager adManager) {
        this.mode = 0;
        this.layout = frameLayout;
        this.owner = adManager;
        this.adContainer = adView;
    }

    public AdViewListener(FrameLayout frameLayout, AdManager adManager, FrameLayout adContainer) {
        this.mode = 1;
        this.layout = frameLayout;
        this.owner = adManager;
        this.adContainer = adContainer;
    }
}
