/*
 * Decides whether ads may load. Any blocking flag returns false before the network is examined;
 * otherwise the answer is whether the active network reports connected.
 */
package com.prilavex.roseclock.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells the older settings screen whether to load its native ads.
 */
public final class AdHelper {

    private AdHelper() {
    }

    /**
     * Ads load only when none of the three blocking conditions is set (purchased, consent
     * missing, ads switched off) and the device has a network connection.
     */
    public static boolean canLoadAds(Context context, boolean purchased, boolean consentMissing, boolean adsOff) {
        if (purchased || consentMissing || adsOff) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service or no active network both yield null here, which counts
        // as offline.
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
