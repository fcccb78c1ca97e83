/*
 * Receives the Play Billing callbacks for product details, purchase updates and owned-purchase
 * queries, and turns each into updates on the shared BillingManager and InAppViewModel. A
 * successful details response refreshes the manager's product cache and posts display models. A
 * successful purchase or history response acknowledges the purchases, then sets the repository's
 * purchased flag and posts a PurchaseStatus to the view model's errors stream. Response code 0 is
 * the library's OK code; any other code only logs the debug message, leaving cache, flag and
 * statuses untouched. A purchase counts as owned when hasCompletedPurchase finds one that is not
 * pending.
 */
package app.billing;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.prilavex.roseclock.viewmodels.InAppViewModel;

import repository.CommonRepository;

import enums.ProductType;
import enums.PurchaseStatus;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import models.ProductModel;

import dispatch.Launcher;

import settings.AppConfig;

public final class BillingResponseListener {
    public final BillingManager manager;
    public final InAppViewModel viewModel;

    public BillingResponseListener(BillingManager billingManager, InAppViewModel viewModel) {
        this.manager = billingManager;
        this.viewModel = viewModel;
    }

    /**
     * Builds one ProductModel per ProductDetails in response order, using the formatted one-time
     * price when there is one and an empty price otherwise, for example for a subscription that
     * has no one-time offer.
     */
    public final void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        int responseCode = billingResult.getResponseCode();
        BillingManager billingManager = this.manager;
        if (responseCode == 0) {
            String tag = BillingManager.TAG;
            // On success the list is taken as non-null; a null list would throw here before the
            // cache is touched.
            int size = productDetailsList.size();
            List<String> skus = new ArrayList<>();

            for (ProductDetails productDetail : productDetailsList) {
                String productId = productDetail.getProductId();
                skus.add(productId);
            }

            Log.d(tag, "Available products! size -> " + size + " " + skus);
            // Clearing before addAll keeps the cache equal to the latest answer, so ids the store
            // no longer returns stop being purchasable through launchPurchase.
            billingManager.productDetails.clear();
            billingManager.productDetails.addAll(productDetailsList);
            ArrayList productModels = new ArrayList<>();

            for (ProductDetails productDetail : productDetailsList) {
                String title = productDetail.getTitle();
                Intrinsics.checkNotNullExpressionValue(title, "it.title");
                String name = productDetail.getName();
                Intrinsics.checkNotNullExpressionValue(name, "it.name");
                String price = "";
                ProductDetails.OneTimePurchaseOfferDetails purchaseOffers = productDetail.getOneTimePurchaseOfferDetails();

                if (purchaseOffers != null && purchaseOffers.getFormattedPrice() != null) {
                    price = purchaseOffers.getFormattedPrice();
                }

                String productType = productDetail.getProductType();
                Intrinsics.checkNotNullExpressionValue(productType, "it.productType");
                String productId = productDetail.getProductId();
                Intrinsics.checkNotNullExpressionValue(productId, "it.productId");
                String description = productDetail.getDescription();
                Intrinsics.checkNotNullExpressionValue(description, "it.description");

                productModels.add(new ProductModel(title, name, price, productType, productId, description));
            }

            this.viewModel.purchaseResult.postValue(productModels);
        } else {
            billingManager.logDebug("Available products fail! " + billingResult.getDebugMessage());
            Intrinsics.checkNotNullExpressionValue
            (billingResult.getDebugMessage(), "billingResult.debugMessage");
        }
    }

    /**
     * Example: a single purchase in PENDING state leaves the flag false and posts NONE, while
     * adding a purchased one makes the flag true and posts PURCHASED; a null list also gives false
     * and NONE.
     */
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        int responseCode = billingResult.getResponseCode();
        boolean hasPurchases;

        BillingManager billingManager = this.manager;
        if (responseCode == 0) {
            billingManager.logDebug("Purchased success! " + purchases);
            AppConfig appConfig = billingManager.config;

            // With debug on and one-time products, every returned purchase is consumed, which lets
            // the same product be bought again; subscriptions and non-debug configs skip this.
            if (appConfig.debug && (appConfig.productType == ProductType.INAPP) && purchases != null) {
                for (Purchase purchase : purchases) {
                    String purchaseToken = purchase.getPurchaseToken();
                    Intrinsics.checkNotNullExpressionValue(purchaseToken, "it.purchaseToken");

                    if (appConfig.debug) {
                        if (billingManager.billingClient == null) {
                            billingManager.logDebug("Billing client is not Initialized!");
                        } else {
                            ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
                            Launcher.launch(
                                    CoroutineScopeKt.CoroutineScope
                                            (Dispatchers.getIO()),
                                            null,
                                            new ConsumeParamsContinuation
                                                    (
                                                            billingManager,
                                                            consumeParams,
                                                            null
                                                    ),
                                    3
                            );
                        }
                    }
                }
            }

            // Acknowledge the purchase
            billingManager.acknowledgePurchases(purchases, this.viewModel);
            hasPurchases = hasCompletedPurchase(purchases);
            InAppViewModel viewModel = this.viewModel;

            if (hasPurchases) {
                viewModel.repository.purchased.set(true);
                viewModel.errors.postValue(PurchaseStatus.PURCHASED);
            } else {
                viewModel.repository.purchased.set(false);
                viewModel.errors.postValue(PurchaseStatus.NONE);
            }
        } else {
            // Any non-OK code, including a cancelled flow, ends here with only a log, so no status
            // is posted and the purchased flag keeps its old value.
            billingManager.logDebug("Purchased fail! " + billingResult.getDebugMessage());
            Intrinsics.checkNotNullExpressionValue(billingResult.getDebugMessage(), "billingResult.debugMessage");
        }
    }

    /**
     * Handles the owned-purchases query made on each connection. RESTORED is posted only when
     * owned purchases are found while the flag is still false, so a user already marked as
     * purchased gets no repeat message. When nothing is owned, the flag is cleared without posting
     * any status.
     */
    public final void onPurchaseHistoryResponse(BillingResult billingResult, List<Purchase> purchases) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Unlike onPurchasesUpdated, this rejects a null list by throwing before any work.
        Intrinsics.checkNotNullParameter(purchases, "purchasesList");

        int responseCode = billingResult.getResponseCode();
        boolean hasPurchases;

        BillingManager billingManager = this.manager;
        if (responseCode == 0) {
            billingManager.logDebug("Purchased history! " + purchases);
            billingManager.acknowledgePurchases(purchases, this.viewModel);
            hasPurchases = hasCompletedPurchase(purchases);
            CommonRepository repository = this.viewModel.repository;

            if (hasPurchases) {
                if (!repository.isPurchased()) {
                    repository.purchased.set(true);
                    this.viewModel
                            .errors
                            .postValue(
                                    PurchaseStatus.RESTORED
                            );
                }
            } else {
                repository.purchased.set(false);
            }
        } else {
            billingManager.logDebug("Purchased history fail! " + billingResult.getDebugMessage());
            Intrinsics.checkNotNullExpressionValue(billingResult.getDebugMessage(), "billingResult.debugMessage");
        }
    }

    /**
     * Returns true as soon as one purchase has any state other than PENDING, so a list mixing one
     * pending and one purchased item counts as owned; a null or empty list returns false.
     */
    private static boolean hasCompletedPurchase(List<Purchase> purchases) {
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() != Purchase.PurchaseState.PENDING) {
                    return true;
                }
            }
        }
        return false;
    }

}
