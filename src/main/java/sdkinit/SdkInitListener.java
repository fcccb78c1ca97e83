/*
 * Logs one debug line when the AppLovin SDK finishes starting; it reads nothing from the
 * configuration it is given and starts no ad loads.
 */
package sdkinit;

import android.util.Log;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

/**
 * AppLovin's initialization callback. Loads are started on demand by AdManager, so it only notes
 * that the SDK is ready.
 */
public final class SdkInitListener implements AppLovinSdk.SdkInitializationListener {
    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        Log.d("AdManager", "AppLovin SDK initialized");
    }
}
