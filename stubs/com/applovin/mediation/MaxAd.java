package com.applovin.mediation;

/**
 * Stand-in for AppLovin MAX's MaxAd. No stand-in load ever fills, so no ad exists.
 */
public interface MaxAd {
}
