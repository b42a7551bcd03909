package group.deny.ad.admob;

import java.util.Map;

/**
 * Receives ad lifecycle events. adUnitId tells which ad unit an event belongs to.
 */
public interface AdStateListener {
    void onAdDisplayed(String adUnitId);

    void onRewardEarned(String adUnitId, int amount);

    void onLoadingStateUpdated(LoadingState loadingState);

    void onAdDismissed(String adUnitId);

    void onStateChanged(LoadingState loadingState);

    void onExtrasReceived(Map extras);

    void onAdUnitStateChanged(String adUnitId, LoadingState loadingState);

    /** A full-screen ad of this unit was closed or failed to show (AdDelegateFragment.dispatchAdEvent). */
    default void onAdEvent(String adUnitId) {
        onAdDismissed(adUnitId);
    }
}
