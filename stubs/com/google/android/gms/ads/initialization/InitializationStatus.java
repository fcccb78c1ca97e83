package com.google.android.gms.ads.initialization;

/**
 * Stand-in for Google Mobile Ads' InitializationStatus; the app only receives it.
 */
public interface InitializationStatus {
}
