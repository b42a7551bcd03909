/*
 * Records a rewarded ad load result in its RewardedAdState and posts the unit id with the new
 * state to the AdManager's rewardedState LiveData, so one LiveData carries updates for every
 * rewarded unit.
 */
package group.deny.ad.admob;

import kotlin.Pair;

public final class RewardedAdLoadListener extends rewarded.RewardedAdUnit.LoadCallback {
    public final String adUnitId;
    public final RewardedAdState holder;
    public final AdManager adManager;

    public RewardedAdLoadListener(String adUnitId, String placement, RewardedAdState rewardedAdState, AdManager adManager) {
        this.adUnitId = adUnitId;
        this.holder = rewardedAdState;
        this.adManager = adManager;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        LoadingState loadingState = LoadingState.FAILED;
        this.holder.setState(loadingState);
        // Set without comparing to the current value, so every failure notifies observers even
        // when the state repeats.
        this.adManager.rewardedState.setValue(new Pair<>(this.adUnitId, loadingState));
    }

    @Override
    public final void onAdLoaded(Object ad) {
        rewarded.RewardedAdUnit rewardedAd = (rewarded.RewardedAdUnit) ad;
        RewardedAdState rewardedAdState = this.holder;
        // The ad is kept before LOADED is set or posted, so observers of either find it already
        // stored.
        rewardedAdState.rewardedAd = rewardedAd;
        LoadingState loadingState = LoadingState.LOADED;
        rewardedAdState.setState(loadingState);
        this.adManager.rewardedState.setValue(new Pair<>(this.adUnitId, loadingState));
    }
}
