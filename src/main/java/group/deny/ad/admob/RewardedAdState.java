/*
 * AdState that also holds the loaded rewarded unit; the loader caches it with no ad set.
 */
package group.deny.ad.admob;

import rewarded.RewardedAdUnit;

public final class RewardedAdState extends AdState {
    public RewardedAdUnit rewardedAd;

    public RewardedAdState(LoadingState state, long loadedAtMillis) {
        super(state, loadedAtMillis);
    }
}
