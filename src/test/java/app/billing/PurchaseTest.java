/*
 * Drives an InAppViewModel and a BillingManager against the test BillingClient to show that the
 * repository's pro flag is set only when the store returns a purchased item. Calling the view
 * model's onCreate connects billing, fetches product details and restores purchases. Each
 * launchPurchase then finishes through the main looper, so every step idles it before asserting.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.prilavex.roseclock.viewmodels.InAppViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

import app.prefs.PrefsStore;
import enums.ProductType;
import enums.PurchaseStatus;
import repository.CommonRepository;
import settings.AppConfig;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PurchaseTest {
    private static final String PRODUCT = "com.prilavex.roseclock.tendoller";

    @After
    public void clearStore() {
        // Test purchases are added and cleared through static BillingClient methods, so they
        // outlive the test instance. Clearing them after each test stops one test's purchase from
        // making the next user pro.
        BillingClient.clearTestPurchases();
    }

    @Test
    public void onlyARealPurchaseMakesTheUserPro() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PrefsStore prefs = new PrefsStore(app.getSharedPreferences("test", Context.MODE_PRIVATE));
        CommonRepository repository = new CommonRepository(null, null, prefs, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null);
        // The config lists only PRODUCT, which is why productDetails must hold exactly one entry
        // after connecting.
        BillingManager billingManager = new BillingManager(app, new AppConfig(false, ProductType.INAPP, Collections.singletonList(PRODUCT)));
        InAppViewModel viewModel = new InAppViewModel(app, billingManager, repository);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // Connect: the product's details arrive and the restore finds nothing.
        viewModel.onCreate((LifecycleOwner) null);
        // The connection, the details query and the restore finish through posted callbacks, so
        // the looper is idled before productDetails is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, billingManager.productDetails.size());
        assertFalse(repository.isProUser());

        // The stand-in store ends the flow as cancelled by the user.
        billingManager.launchPurchase(activity, PRODUCT);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(repository.isProUser());
        // A purchase cancelled by the user leaves errors null: a cancel is not reported as a
        // failure.
        assertNull(viewModel.errors.getValue());

        // In the billing library's purchase JSON, purchaseState 1 is the purchased state. So this
        // is the only item that can count as a real purchase.
        BillingClient.addTestPurchase(new Purchase("{\"productId\":\"" + PRODUCT + "\",\"purchaseToken\":\"token-1\","
                + "\"purchaseState\":1,\"acknowledged\":true}", "signature"));
        billingManager.launchPurchase(activity, PRODUCT);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(repository.isProUser());
        // Success is reported through the same errors LiveData that carries failures, as
        // PurchaseStatus.PURCHASED.
        assertEquals(PurchaseStatus.PURCHASED, viewModel.errors.getValue());
    }
}
