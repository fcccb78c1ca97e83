/*
 * Coroutine body that passes caller-built ConsumeParams to BillingClient.consumeAsync. It follows
 * the same invoke, create and invokeSuspend path as AcknowledgePurchaseContinuation, with the same
 * client check. The result is only logged.
 */
package app.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Coroutine body that consumes one purchase token (debug builds of an in-app product), so the
 * product can be bought again; the sibling of AcknowledgePurchaseContinuation.
 */
public final class ConsumeParamsContinuation
        extends SuspendLambda
        implements Function2<Object, Object, Object> {
    public final BillingManager manager;
    public final ConsumeParams consumeParams;

    public ConsumeParamsContinuation
    (
            BillingManager billingManager,
            ConsumeParams consumeParams,
            Continuation continuation)
    {
        // Arity 2 for Function2's (scope, continuation) call.
        super(2, continuation);
        this.manager = billingManager;
        this.consumeParams = consumeParams;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs a fresh copy immediately and returns Unit without suspending.
        ConsumeParamsContinuation task = (ConsumeParamsContinuation) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume is rethrown before the billing client is touched.
        ResultKt.throwOnFailure(result);

        BillingManager billingManager = this.manager;
        BillingClient client = billingManager.billingClient;

        if (client == null) {
            // Throws when billingClient was never set; the next throw is unreachable.
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        }

        // Invoked later with the response code and the consumed token, and only logged.
        ConsumeResponseListener responseListener = (billingResult, purchaseToken) ->
                billingManager.logDebug("Consume purchase: " + billingResult.getResponseCode() + " " + purchaseToken);

        // Returns before consumption finishes; the params are used exactly as the caller built
        // them.
        client.consumeAsync(this.consumeParams, responseListener);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ConsumeParamsContinuation(this.manager, this.consumeParams, continuation);
    }
}
