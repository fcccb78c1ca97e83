/*
 * Wraps a Play Billing client to acknowledge owned purchases, start the purchase flow for a cached
 * product, and turn library Purchase objects into PurchaseModel values. The billingClient field
 * and the productDetails cache are shared state. BillingSetupListener and BillingResponseListener
 * read the client and fill the cache, and launchPurchase works only after a successful product
 * details query has filled it. Every client call is guarded by a null and readiness check that
 * logs and returns instead of throwing. All logging goes through logDebug, so it is silent unless
 * the config's debug flag is set.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.prilavex.roseclock.viewmodels.InAppViewModel;

import interfaces.BillingHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import models.PurchaseModel;

import dispatch.Launcher;

import settings.AppConfig;

public final class BillingManager implements BillingHandler {
    public static final String TAG = BillingManager.class.getSimpleName();
    public final Context context;
    public final AppConfig config;
    /**
     * Raw list of ProductDetails that BillingResponseListener.onProductDetailsResponse replaces
     * wholesale on each successful query; it is empty until then, so launchPurchase finds nothing
     * before the first query answers.
     */
    public final ArrayList productDetails;
    /**
     * Starts null; every method that uses it checks for null and isReady first, and logs rather
     * than throws when either check fails.
     */
    public BillingClient billingClient;


    public BillingManager(Context context, AppConfig config) {
        this.context = context;
        this.config = config;
        this.productDetails = new ArrayList();
    }

    /**
     * For each purchase not yet acknowledged, hands an AcknowledgePurchaseContinuation to
     * Launcher.launch with a new IO-dispatcher scope; a null list does nothing, and purchases that
     * are already acknowledged are skipped, so calling again with the same purchases starts no new
     * work for them.
     */
    public final void acknowledgePurchases(List<Purchase> purchases, InAppViewModel viewModel) {
        BillingClient billingClient = this.billingClient;

        if (billingClient == null) {
            logDebug("Billing client is not Initialized!");
            return;
        }

        if (!billingClient.isReady()) {
            logDebug("Billing client is not ready for acknowledge purchase!");
            return;
        }
        if (purchases != null) {
            for (Purchase purchase : purchases) {

                // Check for acknowledgement
                if (!purchase.isAcknowledged()) {

                    // Handle purchase acknowledgement here
                    Launcher.launch
                            (
                                    CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                                    null,
                                    new AcknowledgePurchaseContinuation(this, purchase, null),
                                    3
                            );
                }
            }
        }
    }

    /**
     * Starts the store's purchase flow for one of the products whose details the last query
     * returned; the result comes back to BillingResponseListener.onPurchasesUpdated.
     */
    public final void launchPurchase(Activity activity, String productId) {
        BillingClient billingClient = this.billingClient;
        if (billingClient == null || !billingClient.isReady()) {
            logDebug("Billing client is not ready for purchase!");
            return;
        }
        // Uses the first cached entry whose product id equals productId exactly, so an id
        // differing only in case falls through to the not-found log.
        for (Object details : this.productDetails) {
            ProductDetails productDetails = (ProductDetails) details;
            if (productDetails.getProductId().equals(productId)) {
                BillingFlowParams.ProductDetailsParams params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build();
                BillingFlowParams flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(Collections.singletonList(params)).build();
                // The returned BillingResult is only logged; a failed launch is not reported to
                // the caller.
                logDebug("Launch billing flow: " + billingClient.launchBillingFlow(activity, flowParams));
                return;
            }
        }
        logDebug("No product details for " + productId);
    }

    /**
     * All three billing classes log through here, so every debug message obeys the one
     * config.debug switch.
     */
    public final void logDebug(String message) {
        if (this.config.debug) {
            Log.d(TAG, message);
        }
    }

    /**
     * Copies each Purchase's fields into a PurchaseModel in list order, and a null list yields an
     * empty list. A null order id becomes an empty string, while a null developer payload,
     * original JSON, package name, token or signature makes its Intrinsics check throw, aborting
     * the whole conversion.
     */
    public static ArrayList<PurchaseModel> toPurchaseModels(List<? extends Purchase> purchases) {
        ArrayList<PurchaseModel> purchaseModels = new ArrayList<>();
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                int purchaseState = purchase.getPurchaseState();
                int quantity = purchase.getQuantity();
                long purchaseTime = purchase.getPurchaseTime();
                String developerPayload = purchase.getDeveloperPayload();
                Intrinsics.checkNotNullExpressionValue(developerPayload, "it.developerPayload");
                String orderId = purchase.getOrderId();
                if (orderId == null) {
                    orderId = "";
                }
                String originalJson = purchase.getOriginalJson();
                Intrinsics.checkNotNullExpressionValue(originalJson, "it.originalJson");
                String packageName = purchase.getPackageName();
                Intrinsics.checkNotNullExpressionValue(packageName, "it.packageName");
                String purchaseToken = purchase.getPurchaseToken();
                Intrinsics.checkNotNullExpressionValue(purchaseToken, "it.purchaseToken");
                String signature = purchase.getSignature();
                Intrinsics.checkNotNullExpressionValue(signature, "it.signature");
                boolean acknowledged = purchase.isAcknowledged();
                boolean autoRenewing = purchase.isAutoRenewing();

                PurchaseModel purchaseModel = new PurchaseModel
                (
                        purchaseState,
                        quantity,
                        purchaseTime,
                        developerPayload,
                        orderId,
                        originalJson,
                        packageName,
                        purchaseToken,
                        signature,
                        acknowledged,
                        autoRenewing
                );

                purchaseModels.add(purchaseModel);
            }
        }
        return purchaseModels;
    }



}
