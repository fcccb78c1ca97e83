package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdError: an error code, message and domain.
 */
public class AdError {
    final int code;
    final String message;
    final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    @Override
    public String toString() {
        return "AdError(" + code + ", " + message + ", " + domain + ")";
    }
}
