/*
 * Coroutine body that acknowledges one purchase through BillingManager's BillingClient. The caller
 * creates it with the manager and purchase, and the coroutine machinery calls invoke or create.
 * invokeSuspend then checks that the client exists and the token is set, builds
 * AcknowledgePurchaseParams and passes them to acknowledgePurchase. The asynchronous answer only
 * reaches logDebug, so callers learn nothing of success or failure.
 */
package app.billing;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class AcknowledgePurchaseContinuation
        extends SuspendLambda
        implements Function2<Object, Object, Object> {
    public final BillingManager manager;
    public final Purchase purchase;

    public AcknowledgePurchaseContinuation
    (
            BillingManager billingManager,
            Purchase purchase,
            Continuation continuation)
    {
        // Arity 2 matches Function2's (scope, continuation) pair.
        super(2, continuation);
        this.manager = billingManager;
        this.purchase = purchase;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invoke builds a fresh copy bound to the given continuation, runs its body at once
        // and returns Unit without suspending.
        AcknowledgePurchaseContinuation task = (AcknowledgePurchaseContinuation) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the coroutine was resumed with a failure, it is rethrown here, before any billing
        // call.
        ResultKt.throwOnFailure(result);

        BillingManager billingManager = this.manager;
        BillingClient client = billingManager.billingClient;

        if (client == null) {
            // An uninitialized billingClient throws UninitializedPropertyAccessException; the
            // throw below is never reached and only closes the branch.
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        }

        String token = this.purchase.getPurchaseToken();
        // A purchase without a token stops here, and nothing is sent to billing.
        if (token == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }

        // Acknowledge request for the purchase token
        AcknowledgePurchaseParams acknowledgeParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build();
        // Runs later on the billing callback and only logs the response code and debug message; no
        // retry or error reaches the caller.
        AcknowledgePurchaseResponseListener responseListener = billingResult ->
                billingManager.logDebug("Acknowledge purchase: " + billingResult.getResponseCode() + " " + billingResult.getDebugMessage());

        // Asynchronous: the request starts and the body finishes with Unit before any response
        // arrives.
        client.acknowledgePurchase(acknowledgeParams, responseListener);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The incoming value is ignored; the copy carries the same manager and purchase.
        return new AcknowledgePurchaseContinuation(this.manager, this.purchase, continuation);
    }
}
