package interfaces;

/**
 * The name BillingManager implements IapManagerListener by.
 */
public interface BillingHandler extends IapManagerListener {
}
