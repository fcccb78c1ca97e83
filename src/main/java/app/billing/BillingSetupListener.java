/*
 * Reacts to the billing connection: once setup reports OK, it asks the store for the owned in-app
 * purchases and for the details of the configured products, handing each answer to a new
 * BillingResponseListener. Both queries use the BillingManager held by the view model's listener,
 * reading its client and config; only the success log goes through this listener's own manager. A
 * failed setup does nothing at all, not even a log.
 */
package app.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.prilavex.roseclock.viewmodels.InAppViewModel;

import enums.ProductType;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import settings.AppConfig;

public final class BillingSetupListener implements BillingClientStateListener {
    public final BillingManager manager;
    public final InAppViewModel viewModel;

    public BillingSetupListener(BillingManager billingManager, InAppViewModel viewModel) {
        this.manager = billingManager;
        this.viewModel = viewModel;
    }


    /**
     * The connection is lost only when the store app goes away; the next lifecycle start connects
     * again, so nothing is done here.
     */
    @Override
    public final void onBillingServiceDisconnected() {
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        queryPurchasesAndDetails(billingResult);
    }

    /**
     * Both asynchronous queries are started one after another without waiting, so their answers
     * can arrive in either order. Each has its own null and readiness check, so one can be skipped
     * while the other still runs.
     */
    public final void queryPurchasesAndDetails(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        boolean isSuccess = false;

        if (billingResult.getResponseCode() == 0) {
            isSuccess = true;
        }

        BillingManager billingManager = this.manager;
        if (isSuccess) {
            billingManager.logDebug("Connection success!");

            InAppViewModel viewModel = this.viewModel;
            // The cast throws ClassCastException if the view model's listener is not a
            // BillingManager.
            BillingManager listener = (BillingManager) viewModel.listener;

            // Query for purchase history
            BillingClient historyClient = listener.billingClient;
            if (historyClient == null) {
                listener.logDebug("Billing client is not Initialized!");
            } else if (!historyClient.isReady()) {
                listener.logDebug("Billing client is not ready for purchased history!");
            } else {
                BillingClient client = listener.billingClient;
                if (client == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                    throw null;
                }
                BillingResponseListener responseListener = new BillingResponseListener(listener, viewModel);
                // The owned in-app purchases answer the restore.
                client.queryPurchasesAsync("inapp", responseListener::onPurchaseHistoryResponse);
            }

            // Query for available products
            BillingClient productsClient = listener.billingClient;
            if (productsClient == null) {
                listener.logDebug("Billing client is not Initialized!");
            } else if (!productsClient.isReady()) {
                listener.logDebug("Billing client is not ready for available products!");
            } else {
                BillingClient client = listener.billingClient;
                if (client == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                    throw null;
                }
                QueryProductDetailsParams.Builder paramsBuilder = QueryProductDetailsParams.newBuilder();
                ArrayList productList = new ArrayList<>();
                AppConfig config = listener.config;
                // Each configured id becomes one query product typed by config.productType. With
                // ids a and b and INAPP, two products typed inapp are sent; any other type sends
                // them as subs.
                for (String productId : config.productIds) {
                    QueryProductDetailsParams.Product.Builder productBuilder = QueryProductDetailsParams.Product.newBuilder();
                    productBuilder.setProductId(productId);
                    String productType;
                    if (config.productType == ProductType.INAPP) {
                        productType = "inapp";
                    } else {
                        productType = "subs";
                    }
                    productBuilder.setProductType(productType);
                    productList.add(productBuilder.build());
                }
                // An empty productIds list throws here, on the thread that delivered
                // onBillingSetupFinished, after the purchase query has already been started.
                if (productList.isEmpty()) {
                    throw new IllegalArgumentException("Product list cannot be empty.");
                }
                paramsBuilder.setProductList(productList);
                QueryProductDetailsParams params = paramsBuilder.build();
                BillingResponseListener responseListener = new BillingResponseListener(listener, viewModel);
                // The answer refreshes the manager's product cache, which launchPurchase needs
                // before it can start any flow.
                client.queryProductDetailsAsync(params, responseListener::onProductDetailsResponse);
            }
        }
    }

}
