package app.billing;

import android.text.TextUtils;

import androidx.appcompat.widget.j_2;

import ca.Intrinsics;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.zzb;

import jb.Unit;

import context.Continuation;

import nb.SuspendLambda;

import q2.BillingResult;
import q2.r_2;
import q2.u_2;

import rb.p_2;

public final class ConsumePurchaseContinuation
        extends SuspendLambda
        implements p_2 {
    public final BillingManager manager;
    public final Purchase purchase;

    public ConsumePurchaseContinuation
    (
            BillingManager billingManager,
            Purchase purchase,
            Continuation continuation)
    {
        super(continuation);
        this.manager = billingManager;
        this.purchase = purchase;
    }

    @Override
    public final Object c(Object scope, Object continuation) {
        ConsumePurchaseContinuation task = (ConsumePurchaseContinuation) e(scope, (Continuation) continuation);
        Unit unit = Unit.a;
        task.g(unit);
        return unit;
    }

    @Override
    public final Object g(Object result) {
        fb.a_2.w(result);

        BillingManager billingManager = this.manager;
        q2.c_2 client = billingManager.billingClient;

        if (client == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        }

        String token = this.purchase.getPurchaseToken();
        if (token == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }

        // Acknowledge request for the purchase token
        q2.b_2 acknowledgeParams = new q2.b_2(0);
        acknowledgeParams.c = token;
        b7.c_2 responseListener = new b7.c_2(billingManager, 21);

        if (!client.a()) {
            ec.h_2 logger = client.f;
            BillingResult disconnected = r_2.j;
            logger.y(e6.b_2.N(2, 3, disconnected));
            responseListener.a(disconnected);
        } else if (TextUtils.isEmpty(acknowledgeParams.a())) {
            zzb.e("BillingClient", "Please provide a valid purchase token.");
            ec.h_2 logger = client.f;
            BillingResult invalidToken = r_2.g;
            logger.y(e6.b_2.N(26, 3, invalidToken));
            responseListener.a(invalidToken);
        } else if (!client.l) {
            ec.h_2 logger = client.f;
            BillingResult notSupported = r_2.b;
            logger.y(e6.b_2.N(27, 3, notSupported));
            responseListener.a(notSupported);
        } else if (client.g(new u_2(client, acknowledgeParams, responseListener, 2), 30000L, new j_2(client, responseListener, 12), client.c()) == null) {
            BillingResult failure = client.e();
            client.f.y(e6.b_2.N(25, 3, failure));
            responseListener.a(failure);
        }
        return Unit.a;
    }

    @Override
    public final Continuation e(Object value, Continuation continuation) {
        return new ConsumePurchaseContinuation(this.manager, this.purchase, continuation);
    }
}
