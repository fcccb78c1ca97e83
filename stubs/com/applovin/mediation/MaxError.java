package com.applovin.mediation;

/**
 * Stand-in for AppLovin MAX's MaxError, the error every stand-in load reports.
 */
public interface MaxError {
}
