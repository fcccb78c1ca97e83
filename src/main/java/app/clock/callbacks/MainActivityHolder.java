package app.clock.callbacks;

import com.prilavex.roseclock.ui.MainActivity;
import com.prilavex.roseclock.viewmodels.InAppViewModel;

import app.billing.BillingManager;

/**
 * Holds a strong reference to the activity; retaining it longer than the activity keeps the
 * activity reachable.
 */
public final class MainActivityHolder {
    public final MainActivity activity;

    public MainActivityHolder(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Starts the store's purchase flow for the product the upgrade dialog offers, through the
     * billing backend of the activity's view model.
     */
    public final void purchase(String productId) {
        InAppViewModel viewModel = (InAppViewModel) this.activity.viewModel.getValue();
        ((BillingManager) viewModel.listener).launchPurchase(this.activity, productId);
    }
}
