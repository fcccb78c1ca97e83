package sdkinit;

import android.util.Log;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

/**
 * AppLovin's initialization callback. Loads are started on demand by AdManager, so it only notes
 * that the SDK is ready; kind tells the caller that created it (AdManager passes 24).
 */
public final class SdkInitListener implements AppLovinSdk.SdkInitializationListener {
    public final int kind;

    public SdkInitListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        Log.d("AdManager", "AppLovin SDK initialized");
    }
}
