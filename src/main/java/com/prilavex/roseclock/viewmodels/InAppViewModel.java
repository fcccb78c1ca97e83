package com.prilavex.roseclock.viewmodels;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Build;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import ca.Preconditions2;

import com.google.android.gms.internal.play_billing.zzb;

import e6.ViewBindings;

import ec.DialogCloseListener;

import g9.CommonRepository;

import java.util.List;

import m0.ReceiverHelper;

import q2.BillingConnection;
import q2.BillingResponse;
import q2.BillingResults;
import q2.BillingServiceConnection;
import q2.PurchasesReceiver;

import app.billing.BillingManager;
import app.billing.BillingResponseListener;
import app.billing.BillingSetupListener;

import y8.IapManagerListener;

/**
 * Ties the billing client to a lifecycle. c() builds a new client and starts binding to the Play
 * Store billing service; b() ends the client stored on the manager. Client state codes used here:
 * 0 disconnected, 1 connecting, 3 closed.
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

        Preconditions2.checkParameterNotNull(iapManagerListener, "iapManagerListener");
        Preconditions2.checkParameterNotNull(commonRepository, "commonRepository");

        this.listener = iapManagerListener;
        this.repository = commonRepository;
    }

    @Override
    public void a(LifecycleOwner owner) {
    }

    @Override
    public final void b(LifecycleOwner source) {
        // The client is null until c() has run; in that case there is nothing to end.
        BillingConnection client = ((BillingManager) listener).billingClient;
        if (client != null) {
            client.logger.logEvent(ViewBindings.apiEvent(12));

            try {
                client.receiverManager.release();
                if (client.connection != null) {
                    BillingServiceConnection connection = client.connection;
                    // Clears the listener and marks the connection as disconnected under its lock,
                    // so code reading these fields under the same lock sees the connection as
                    // ended.
                    synchronized (connection.lock) {
                        connection.listener = null;
                        connection.disconnected = true;
                    }
                }

                // Unbinds only when both the connection and the service are set.
                if (client.connection != null && client.service != null) {
                    zzb.d("BillingClient", "Unbinding from service.");
                    client.context.unbindService(client.connection);
                    client.connection = null;
                }

                client.service = null;
                if (client.executor != null) {
                    // shutdownNow interrupts running tasks and drops queued ones.
                    client.executor.shutdownNow();
                    client.executor = null;
                }
            } catch (Exception e) {
                // Exceptions are logged, not thrown, so the finally block still marks the client
                // closed.
                zzb.f("BillingClient", "There was an exception while ending connection!", e);
            } finally {
                // 3: the client is closed and cannot be reused
                client.state = 3;
            }
        }
    }

    @Override
    public void f(LifecycleOwner owner) {
    }

    @Override
    public void g(LifecycleOwner owner) {
    }

    @Override
    public void h(LifecycleOwner owner) {
    }

    @Override
    public final void c(LifecycleOwner source) {
        BillingManager iapManagerListener = (BillingManager) listener;
        // Throws NullPointerException here if the listener is null.
        iapManagerListener.getClass();
        Context context = iapManagerListener.context;
        BillingResponseListener purchasesListener = new BillingResponseListener(iapManagerListener, this);
        // A null context fails before any client is created.
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        } else {
            BillingConnection client = new BillingConnection(context, purchasesListener);
            // The new client replaces the one stored on the manager, and b() ends only this stored
            // one.
            iapManagerListener.billingClient = client;
            BillingSetupListener setupListener = new BillingSetupListener(iapManagerListener, this);
            // Each branch below reports to setupListener exactly once, except a successful bind,
            // which hands setupListener to the connection and returns.
            if (client.isReady()) {
                zzb.d("BillingClient", "Service connection is valid. No need to re-initialize.");
                client.logger.logEvent(ViewBindings.apiEvent(6));
                setupListener.onSetupFinished(BillingResults.RESULT_OK);
            } else {
                if (client.state == 1) {
                    zzb.e("BillingClient", "Client is already in the process of connecting to billing service.");
                    DialogCloseListener logger = client.logger;
                    BillingResponse result = BillingResults.RESULT_ALREADY_CONNECTING;
                    logger.logFailure(ViewBindings.failureEvent(37, 6, result));
                    setupListener.onSetupFinished(result);
                } else if (client.state == 3) {
                    zzb.e("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                    DialogCloseListener logger = client.logger;
                    BillingResponse result = BillingResults.RESULT_CLIENT_CLOSED;
                    logger.logFailure(ViewBindings.failureEvent(38, 6, result));
                    setupListener.onSetupFinished(result);
                } else {
                    // 1: connecting
                    client.state = 1;
                    DialogCloseListener receiverManager = client.receiverManager;
                    // Throws NullPointerException here if the receiver manager is null.
                    receiverManager.getClass();
                    IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                    filter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
                    PurchasesReceiver receiver = (PurchasesReceiver) receiverManager.receiver;
                    context = (Context) receiverManager.context;
                    // The registered flag keeps the receiver from being registered twice.
                    if (!receiver.registered) {
                        // API 33 added receiver export flags to registerReceiver, so registration
                        // goes through ReceiverHelper there; older releases use the plain call.
                        if (Build.VERSION.SDK_INT >= 33) {
                            ReceiverHelper.registerReceiver(context, (PurchasesReceiver) receiver.holder.receiver, filter);
                        } else {
                            context.registerReceiver((PurchasesReceiver) receiver.holder.receiver, filter);
                        }

                        receiver.registered = true;
                    }

                    zzb.d("BillingClient", "Starting in-app billing setup.");
                    // Stored on the client before binding so b() can unbind it later.
                    client.connection = new BillingServiceConnection(client, setupListener);
                    Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                    // Limits the lookup to services in the Play Store package.
                    intent.setPackage("com.android.vending");
                    List<ResolveInfo> services = client.context.getPackageManager().queryIntentServices(intent, 0);
                    // Failure code sent to the logger: 41 when no service resolves, 40 when the
                    // first match is outside the Play Store package or has no class name, 39 when
                    // bindService returns false. It stays 1 only when the match has no service
                    // info.
                    int errorCode = 1;
                    if (services != null && !services.isEmpty()) {
                        // Only the first resolved service is tried.
                        ServiceInfo serviceInfo = services.get(0).serviceInfo;
                        if (serviceInfo != null) {
                            String packageName = serviceInfo.packageName;
                            String className = serviceInfo.name;
                            if ("com.android.vending".equals(packageName) && className != null) {
                                ComponentName componentName = new ComponentName(packageName, className);
                                // Binds with a copy so the lookup intent keeps no component.
                                Intent bindIntent = new Intent(intent);
                                bindIntent.setComponent(componentName);
                                bindIntent.putExtra("playBillingLibraryVersion", client.libraryVersion);
                                // Flag 1 is Context.BIND_AUTO_CREATE. On success the state stays 1
                                // (connecting) and the method returns.
                                if (client.context.bindService(bindIntent, client.connection, 1)) {
                                    zzb.d("BillingClient", "Service was bonded successfully.");
                                    return;
                                }

                                zzb.e("BillingClient", "Connection to Billing service is blocked.");
                                errorCode = 39;
                            } else {
                                zzb.e("BillingClient", "The device doesn't have valid Play Store.");
                                errorCode = 40;
                            }
                        }
                    } else {
                        errorCode = 41;
                    }

                    // 0: disconnected
                    client.state = 0;
                    zzb.d("BillingClient", "Billing service unavailable on device.");
                    DialogCloseListener logger = client.logger;
                    BillingResponse result = BillingResults.RESULT_SERVICE_UNAVAILABLE;
                    logger.logFailure(ViewBindings.failureEvent(errorCode, 6, result));
                    setupListener.onSetupFinished(result);
                }

            }
        }
    }
}
