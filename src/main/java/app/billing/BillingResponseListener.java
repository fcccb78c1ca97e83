package app.billing;

import android.util.Log;

import ca.Intrinsics;

import com.android.billingclient.api.Purchase;
import com.prilavex.roseclock.viewmodels.InAppViewModel;

import data.CommonRepository;

import enums.ProductType;
import enums.PurchaseStatus;

import java.util.ArrayList;
import java.util.List;

import models.ProductModel;

import q2.BillingResult;
import q2.ProductDetails;
import q2.j_2;

import s8.l_2;

import settings.AppConfig;

import zb.Dispatchers;

public final class BillingResponseListener {
    public final BillingManager manager;
    public final InAppViewModel viewModel;

    public BillingResponseListener(BillingManager billingManager, InAppViewModel viewModel) {
        this.manager = billingManager;
        this.viewModel = viewModel;
    }

    public final void onProductDetailsResponse(BillingResult billingResult, ArrayList<ProductDetails> productDetailsList) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        int responseCode = billingResult.b;
        BillingManager billingManager = this.manager;
        if (responseCode == 0) {
            String tag = BillingManager.TAG;
            int size = productDetailsList.size();
            List<String> skus = new ArrayList<>();

            for (ProductDetails productDetail : productDetailsList) {
                String productId = productDetail.c;
                skus.add(productId);
            }

            Log.d(tag, "Available products! size -> " + size + " " + skus);
            billingManager.productDetails.clear();
            billingManager.productDetails.addAll(productDetailsList);
            ArrayList productModels = new ArrayList<>();

            for (ProductDetails productDetail : productDetailsList) {
                String title = productDetail.e;
                Intrinsics.checkNotNullExpressionValue(title, "it.title");
                String name = productDetail.f;
                Intrinsics.checkNotNullExpressionValue(name, "it.name");
                String price = "";
                j_2 purchaseOffers = productDetail.getOneTimePurchaseOfferDetails();

                if (purchaseOffers != null && purchaseOffers.a != null) {
                    price = purchaseOffers.a;
                }

                String productType = productDetail.d;
                Intrinsics.checkNotNullExpressionValue(productType, "it.productType");
                String productId = productDetail.c;
                Intrinsics.checkNotNullExpressionValue(productId, "it.productId");
                String description = productDetail.g;
                Intrinsics.checkNotNullExpressionValue(description, "it.description");

                productModels.add(new ProductModel(title, name, price, productType, productId, description));
            }

            this.viewModel.purchaseResult.f(productModels);
        } else {
            billingManager.logDebug("Available products fail! " + billingResult.c);
            Intrinsics.checkNotNullExpressionValue
            (billingResult.c, "billingResult.debugMessage");
        }
    }

    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        int responseCode = billingResult.b;
        boolean hasPurchases;

        BillingManager billingManager = this.manager;
        if (responseCode == 0) {
            billingManager.logDebug("Purchased success! " + purchases);
            AppConfig appConfig = billingManager.config;

            if (appConfig.debug && (appConfig.productType == ProductType.INAPP) && purchases != null) {
                for (Purchase purchase : purchases) {
                    String purchaseToken = purchase.getPurchaseToken();
                    Intrinsics.checkNotNullExpressionValue(purchaseToken, "it.purchaseToken");

                    if (appConfig.debug) {
                        if (billingManager.billingClient == null) {
                            billingManager.logDebug("Billing client is not Initialized!");
                        } else {
                            q2.b_2 consumeParams = new q2.b_2(1);
                            consumeParams.c = purchaseToken;
                            fb.a_2.j(
                                    l_2.a
                                            (Dispatchers.b),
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
                viewModel.errors.f(PurchaseStatus.PURCHASED);
            } else {
                viewModel.repository.purchased.set(false);
                viewModel.errors.f(PurchaseStatus.NONE);
            }
        } else {
            billingManager.logDebug("Purchased fail! " + billingResult.c);
            Intrinsics.checkNotNullExpressionValue(billingResult.c, "billingResult.debugMessage");
        }
    }

    public final void onPurchaseHistoryResponse(BillingResult billingResult, List<Purchase> purchases) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(purchases, "purchasesList");

        int responseCode = billingResult.b;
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
                            .f(
                                    PurchaseStatus.RESTORED
                            );
                }
            } else {
                repository.purchased.set(false);
            }
        } else {
            billingManager.logDebug("Purchased history fail! " + billingResult.c);
            Intrinsics.checkNotNullExpressionValue(billingResult.c, "billingResult.debugMessage");
        }
    }

    private static boolean hasCompletedPurchase(List<Purchase> purchases) {
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                if (purchase.c.optInt("purchaseState", 1) != 4) {
                    return true;
                }
            }
        }
        return false;
    }

}
