/*
 * Checks, under Robolectric, that an AdManager whose ad loads never fill leaves its slots empty
 * and still gives each interstitial trigger back to its listener. The test loads a banner and a
 * native slot, then drains the main looper to prove the failure path comes to an end. It then asks
 * for two interstitials and checks the triggers the listener receives.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import adevents.AdEventListener;
import settings.AdSettings;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdManagerTest {

    @Test
    public void noFillLeavesTheBannerEmptyAndHandsEachTriggerBack() {
        Application app = RuntimeEnvironment.getApplication();
        // MAX off, as the app is configured: AdMob only, and its loads never fill.
        AdManager adManager = new AdManager(app, new AdSettings("", "", "", "", 0, 0, null, null, "", "", ""));
        // Both listener callbacks add to this one list, so the last assertion checks the order of
        // the triggers whichever callback delivers them.
        List<Integer> triggers = new ArrayList<>();
        adManager.adListener = new AdEventListener() {
            @Override
            public void onAdTrigger(int trigger) {
                triggers.add(trigger);
            }

            @Override
            public void onAdEvent(int trigger) {
                triggers.add(trigger);
            }
        };

        FrameLayout banner = new FrameLayout(app);
        adManager.loadBanner(banner);
        FrameLayout nativeSlot = new FrameLayout(app);
        adManager.loadMaxNative(nativeSlot);
        // A failed load must not start another one without end: the main looper has to go idle.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Runs at most 20 queued tasks. If loads kept retrying, the test would not hang here; the
        // idle assertion below would fail instead.
        for (int i = 0; i < 20 && !looper.isIdle(); i++) {
            looper.runOneTask();
        }
        assertTrue(looper.isIdle());
        assertEquals(0, banner.getChildCount());
        // When nothing loads, the native slot is hidden, not just left empty.
        assertEquals(View.GONE, nativeSlot.getVisibility());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // No interstitial is ready, so each showInterstitial call below must hand its trigger
        // straight back.
        assertFalse(adManager.canShowAd(activity));
        adManager.showInterstitial(1, activity);
        // Idling between the calls lets anything the first call posted run before the second call
        // starts.
        shadowOf(Looper.getMainLooper()).idle();
        adManager.showInterstitial(2, activity);
        assertEquals(Arrays.asList(1, 2), triggers);
    }
}
