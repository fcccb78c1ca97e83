package app.billing;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import ca.Intrinsics;

import com.android.billingclient.api.Purchase;
import com.prilavex.roseclock.viewmodels.InAppViewModel;

import interfaces.BillingHandler;

import java.util.ArrayList;
import java.util.List;

import models.PurchaseModel;

import s8.l_2;

import settings.AppConfig;

import zb.Dispatchers;

public final class BillingManager implements BillingHandler {
    public static final String TAG = BillingManager.class.getSimpleName();
    public final Context context;
    public final AppConfig config;
    public final ArrayList productDetails;
    public q2.c_2 billingClient;


    public BillingManager(Context context, AppConfig config) {
        this.context = context;
        this.config = config;
        this.productDetails = new ArrayList();
    }

    public final void acknowledgePurchases(List<Purchase> purchases, InAppViewModel viewModel) {
        q2.c_2 billingClient = this.billingClient;

        if (billingClient == null) {
            logDebug("Billing client is not Initialized!");
            return;
        }

        if (!billingClient.a()) {
            logDebug("Billing client is not ready for acknowledge purchase!");
            return;
        }
        if (purchases != null) {
            for (Purchase purchase : purchases) {

                // Check for acknowledgement
                if (!purchase.c.optBoolean("acknowledged", true)) {

                    // Handle purchase acknowledgement here
                    fb.a_2.j
                            (
                                    l_2.a(Dispatchers.b),
                                    null,
                                    new ConsumePurchaseContinuation(this, purchase, null),
                                    3
                            );
                }
            }
        }
    }

    public final void logDebug(String message) {
        if (this.config.debug) {
            Log.d(TAG, message);
        }
    }

    public static ArrayList<PurchaseModel> toPurchaseModels(List<? extends Purchase> purchases) {
        ArrayList<PurchaseModel> purchaseModels = new ArrayList<>();
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                int purchaseState = (purchase.c.optInt("purchaseState", 1) == 4 ? 2 : 1);
                int quantity = purchase.c.optInt("quantity", 1);
                long purchaseTime = purchase.c.optLong("purchaseTime");
                String developerPayload = purchase.c.optString("developerPayload");
                Intrinsics.checkNotNullExpressionValue(developerPayload, "it.developerPayload");
                String orderId = purchase.c.optString("orderId");
                if (TextUtils.isEmpty(orderId)) {
                    orderId = null;
                }
                if (orderId == null) {
                    orderId = "";
                }
                String originalJson = purchase.a;
                Intrinsics.checkNotNullExpressionValue(originalJson, "it.originalJson");
                String packageName = purchase.c.optString("packageName");
                Intrinsics.checkNotNullExpressionValue(packageName, "it.packageName");
                String purchaseToken = purchase.getPurchaseToken();
                Intrinsics.checkNotNullExpressionValue(purchaseToken, "it.purchaseToken");
                String signature = purchase.b;
                Intrinsics.checkNotNullExpressionValue(signature, "it.signature");
                boolean acknowledged = purchase.c.optBoolean("acknowledged", true);
                boolean autoRenewing = purchase.c.optBoolean("autoRenewing");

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
