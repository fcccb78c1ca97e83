/*
 * Both methods receive the same trigger code, so one receiver can resume the action on either
 * path.
 */
package adevents;

/**
 * Receives the trigger code passed to AdManager.showInterstitial once the action behind it may run:
 * onAdTrigger when no interstitial was shown, onAdEvent when one was closed or failed to show.
 */
public interface AdEventListener {
    void onAdTrigger(int trigger);

    void onAdEvent(int trigger);
}
