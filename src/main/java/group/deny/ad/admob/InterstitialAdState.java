/*
 * AdState that also holds the loaded interstitial unit; the loader caches it with no ad set.
 */
package group.deny.ad.admob;

import interstitial.InterstitialAdUnit;

public final class InterstitialAdState extends AdState {
    public InterstitialAdUnit interstitialAd;

    public InterstitialAdState(LoadingState state, long loadedAtMillis) {
        super(state, loadedAtMillis);
    }
}
