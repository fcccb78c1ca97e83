/*
 * Two constants, so INAPP has ordinal 0 and SUBS has ordinal 1.
 */
package enums;

/**
 * Kind of product the billing code queries: one-time in-app products or subscriptions.
 */
public enum ProductType {
    INAPP,
    SUBS
}
