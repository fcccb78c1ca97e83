/*
 * Keeps an immutable snapshot of one purchase, so code after the billing callback reads plain
 * final fields instead of the library object. The constructor copies each value across unchanged,
 * in the order given.
 */
package models;

/**
 * A store purchase copied out of the billing library's Purchase.
 */
public final class PurchaseModel {
    public final int purchaseState;
    public final int quantity;
    /**
     * Milliseconds since the epoch, as the billing library reports purchase times.
     */
    public final long purchaseTime;
    public final String developerPayload;
    public final String orderId;
    public final String originalJson;
    public final String packageName;
    public final String purchaseToken;
    /**
     * Signature over originalJson; the two are kept together so the purchase can be checked as a
     * pair.
     */
    public final String signature;
    public final boolean acknowledged;
    public final boolean autoRenewing;

    public PurchaseModel(int purchaseState, int quantity, long purchaseTime, String developerPayload, String orderId,
                         String originalJson, String packageName, String purchaseToken, String signature,
                         boolean acknowledged, boolean autoRenewing) {
        this.purchaseState = purchaseState;
        this.quantity = quantity;
        this.purchaseTime = purchaseTime;
        this.developerPayload = developerPayload;
        this.orderId = orderId;
        this.originalJson = originalJson;
        this.packageName = packageName;
        this.purchaseToken = purchaseToken;
        this.signature = signature;
        this.acknowledged = acknowledged;
        this.autoRenewing = autoRenewing;
    }
}
