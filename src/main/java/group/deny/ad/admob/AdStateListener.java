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

    default void onStateChanged(LoadingState loadingState) {
        onLoadingStateChanged(loadingState);
    }

    default void onExtrasReceived(Map extras) {
        onConfigsLoaded(extras);
    }

    default void onAdUnitStateChanged(String adUnitId, LoadingState loadingState) {
        onPageLoadingStateChanged(adUnitId, loadingState);
    }

    /** A full-screen ad of this unit was closed or failed to show (AdDelegateFragment.dispatchAdEvent). */
    default void onAdEvent(String adUnitId) {
        onAdDismissed(adUnitId);
    }

    /** The names InterstitialAdMobActivity gives the three events above (banner state, configs, a page's state). */
    default void onLoadingStateChanged(LoadingState loadingState) {
    }

    default void onConfigsLoaded(Map<String, config.AdConfig> configs) {
    }

    default void onPageLoadingStateChanged(String page, LoadingState loadingState) {
    }
}
