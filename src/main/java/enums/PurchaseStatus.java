/*
 * Three constants in the order PURCHASED, RESTORED, NONE, so NONE has ordinal 2.
 */
package enums;

/**
 * What the billing code reports to the home screen: a purchase just completed, an earlier purchase
 * restored, or no completed purchase (the user is free).
 */
public enum PurchaseStatus {
    PURCHASED,
    RESTORED,
    NONE
}
