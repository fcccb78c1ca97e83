package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdRequest and its Builder; a request carries nothing.
 */
public class AdRequest {

    public AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
