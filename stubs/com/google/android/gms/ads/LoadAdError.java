package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' LoadAdError. Every load of the stand-ins fails with NO_FILL.
 */
public class LoadAdError extends AdError {
    /** The SDK's ERROR_CODE_NO_FILL. */
    static final int NO_FILL = 3;

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    static LoadAdError noFill() {
        return new LoadAdError(NO_FILL, "No ad config.", "com.google.android.gms.ads");
    }
}
