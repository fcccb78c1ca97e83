package com.prilavex.roseclock.viewmodels;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.BillingClient;

import interfaces.IapManagerListener;

import kotlin.jvm.internal.Intrinsics;

import repository.CommonRepository;

import app.billing.BillingManager;
import app.billing.BillingResponseListener;
import app.billing.BillingSetupListener;

/**
 * Ties the billing client to a lifecycle. onCreate builds a new client and starts its connection
 * to the Play Store billing service; onDestroy ends the client stored on the manager.
 */
public final class InAppViewModel extends AndroidViewModel implements DefaultLifecycleObserver {

    public final CommonRepository repository;
    public final IapManagerListener listener;
    public final MutableLiveData purchaseResult = new MutableLiveData();
    public final MutableLiveData purchaseResultView = purchaseResult;
    public final MutableLiveData errors = new MutableLiveData();
    public final MutableLiveData errorsView = errors;

    public InAppViewModel(
            Application application,
            IapManagerListener iapManagerListener,
            CommonRepository commonRepository
    ) {
        super(application);

        Intrinsics.checkNotNullParameter(iapManagerListener, "iapManagerListener");
        Intrinsics.checkNotNullParameter(commonRepository, "commonRepository");

        this.listener = iapManagerListener;
        this.repository = commonRepository;
    }

    @Override
    public void onStart(LifecycleOwner owner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner source) {
        // The client is null until onCreate has run; in that case there is nothing to end.
        BillingClient client = ((BillingManager) listener).billingClient;
        if (client != null) {
            client.endConnection();
        }
    }

    @Override
    public void onResume(LifecycleOwner owner) {
    }

    @Override
    public void onPause(LifecycleOwner owner) {
    }

    @Override
    public void onStop(LifecycleOwner owner) {
    }

    @Override
    public final void onCreate(LifecycleOwner source) {
        BillingManager iapManagerListener = (BillingManager) listener;
        // Throws NullPointerException here if the listener is null.
        iapManagerListener.getClass();
        Context context = iapManagerListener.context;
        BillingResponseListener purchasesListener = new BillingResponseListener(iapManagerListener, this);
        // A null context fails before any client is created.
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        } else {
            BillingClient client = BillingClient.newBuilder(context).setListener(purchasesListener::onPurchasesUpdated).enablePendingPurchases().build();
            // The new client replaces the one stored on the manager, and onDestroy ends only this
            // stored one.
            iapManagerListener.billingClient = client;
            BillingSetupListener setupListener = new BillingSetupListener(iapManagerListener, this);
            // The client reports the outcome of the connection to setupListener.
            client.startConnection(setupListener);
        }
    }
}
