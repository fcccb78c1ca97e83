package interfaces;

/**
 * The billing backend that InAppViewModel is given (BillingManager); the view model reaches its
 * client and settings through it.
 */
public interface IapManagerListener {
}
