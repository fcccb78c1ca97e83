package app.billing;

import android.text.TextUtils;

import androidx.appcompat.widget.j_2;

import ca.Intrinsics;

import com.google.android.gms.internal.ads.z7_2;
import com.google.android.gms.internal.play_billing.d1_2;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzu;
import com.prilavex.roseclock.viewmodels.InAppViewModel;

import enums.ProductType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import n2.g_2;

import q2.BillingResult;
import q2.l_2;
import q2.m_2;
import q2.r_2;
import q2.u_2;

import settings.AppConfig;

public final class BillingSetupListener {
    public final BillingManager manager;
    public final InAppViewModel viewModel;

    public BillingSetupListener(BillingManager billingManager, InAppViewModel viewModel) {
        this.manager = billingManager;
        this.viewModel = viewModel;
    }


    public final void queryPurchasesAndDetails(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        boolean isSuccess = false;

        if (billingResult.b == 0) {
            isSuccess = true;
        }

        BillingManager billingManager = this.manager;
        if (isSuccess) {
            billingManager.logDebug("Connection success!");

            InAppViewModel viewModel = this.viewModel;
            BillingManager listener = (BillingManager) viewModel.listener;

            // Query for purchase history
            q2.c_2 historyClient = listener.billingClient;
            if (historyClient == null) {
                listener.logDebug("Billing client is not Initialized!");
            } else if (!historyClient.a()) {
                listener.logDebug("Billing client is not ready for purchased history!");
            } else {
                q2.c_2 client = listener.billingClient;
                if (client == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                    throw null;
                }
                BillingResponseListener responseListener = new BillingResponseListener(listener, viewModel);
                if (!client.a()) {
                    ec.h_2 logger = client.f;
                    BillingResult disconnected = r_2.j;
                    logger.y(e6.b_2.N(2, 9, disconnected));
                    d1_2 emptyList = zzu.c;
                    responseListener.onPurchaseHistoryResponse(disconnected, com.google.android.gms.internal.play_billing.b_2.g);
                } else if (TextUtils.isEmpty("inapp")) {
                    zzb.e("BillingClient", "Please provide a valid product type.");
                    ec.h_2 logger = client.f;
                    BillingResult invalidType = r_2.e;
                    logger.y(e6.b_2.N(50, 9, invalidType));
                    d1_2 emptyList = zzu.c;
                    responseListener.onPurchaseHistoryResponse(invalidType, com.google.android.gms.internal.play_billing.b_2.g);
                } else if (client.g(new u_2(client, "inapp", responseListener, 4), 30000L, new j_2(client, responseListener, 13), client.c()) == null) {
                    BillingResult failure = client.e();
                    client.f.y(e6.b_2.N(25, 9, failure));
                    d1_2 emptyList = zzu.c;
                    responseListener.onPurchaseHistoryResponse(failure, com.google.android.gms.internal.play_billing.b_2.g);
                }
            }

            // Query for available products
            q2.c_2 productsClient = listener.billingClient;
            if (productsClient == null) {
                listener.logDebug("Billing client is not Initialized!");
            } else if (!productsClient.a()) {
                listener.logDebug("Billing client is not ready for available products!");
            } else {
                q2.c_2 client = listener.billingClient;
                if (client == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                    throw null;
                }
                g_2 paramsBuilder = new g_2((z7_2) null);
                ArrayList productList = new ArrayList<>();
                AppConfig config = listener.config;
                for (String productId : (List<String>) config.productIds) {
                    l_2 productBuilder = new l_2(0);
                    productBuilder.a = productId;
                    String productType;
                    if (config.productType == ProductType.INAPP) {
                        productType = "inapp";
                    } else {
                        productType = "subs";
                    }
                    productBuilder.b = productType;
                    if ("first_party".equals(productType)) {
                        throw new IllegalArgumentException("Serialized doc id must be provided for first party products.");
                    }
                    if (productBuilder.a == null) {
                        throw new IllegalArgumentException("Product id must be provided.");
                    }
                    if (productBuilder.b == null) {
                        throw new IllegalArgumentException("Product type must be provided.");
                    }
                    productList.add(new m_2(productBuilder));
                }
                if (productList.isEmpty()) {
                    throw new IllegalArgumentException("Product list cannot be empty.");
                }
                HashSet productTypes = new HashSet<>();
                for (m_2 product : (ArrayList<m_2>) productList) {
                    if (!"play_pass_subs".equals(product.b)) {
                        productTypes.add(product.b);
                    }
                }
                if (productTypes.size() > 1) {
                    throw new IllegalArgumentException("All products should be of the same product type.");
                }
                paramsBuilder.c = zzu.n(productList);
                b7.e_2 params = new b7.e_2(paramsBuilder);
                BillingResponseListener responseListener = new BillingResponseListener(listener, viewModel);
                if (!client.a()) {
                    ec.h_2 logger = client.f;
                    BillingResult disconnected = r_2.j;
                    logger.y(e6.b_2.N(2, 7, disconnected));
                    responseListener.onProductDetailsResponse(disconnected, new ArrayList<>());
                } else if (!client.p) {
                    zzb.e("BillingClient", "Querying product details is not supported.");
                    ec.h_2 logger = client.f;
                    BillingResult notSupported = r_2.o;
                    logger.y(e6.b_2.N(20, 7, notSupported));
                    responseListener.onProductDetailsResponse(notSupported, new ArrayList<>());
                } else if (client.g(new u_2(client, params, responseListener, 0), 30000L, new j_2(client, responseListener, 11), client.c()) == null) {
                    BillingResult failure = client.e();
                    client.f.y(e6.b_2.N(25, 7, failure));
                    responseListener.onProductDetailsResponse(failure, new ArrayList<>());
                }
            }
        }
    }

}
