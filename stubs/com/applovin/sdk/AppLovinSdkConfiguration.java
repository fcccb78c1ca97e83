package com.applovin.sdk;

/**
 * Stand-in for AppLovin's AppLovinSdkConfiguration; the app only receives it.
 */
public class AppLovinSdkConfiguration {
}
