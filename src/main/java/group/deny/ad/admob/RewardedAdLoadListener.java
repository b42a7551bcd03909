package group.deny.ad.admob;

import kotlin.Pair;

/**
 * Reports rewarded load results to the holder and to manager.rewardedState as an (adUnitId, state)
 * pair.
 */
public final class RewardedAdLoadListener extends y5.d_2 {
    public final String adUnitId;
    public final RewardedAdState holder;
    public final AdManager adManager;

    public RewardedAdLoadListener(String adUnitId, String placement, RewardedAdState rewardedAdState, AdManager adManager) {
        this.adUnitId = adUnitId;
        this.holder = rewardedAdState;
        this.adManager = adManager;
    }

    @Override
    public final void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
        LoadingState loadingState = LoadingState.FAILED;
        this.holder.setState(loadingState);
        // Unlike banner and native, every result is passed on, even if it repeats.
        this.adManager.rewardedState.setValue(new Pair<>(this.adUnitId, loadingState));
    }

    @Override
    public final void onAdLoaded(Object ad) {
        y5.c_2 rewardedAd = (y5.c_2) ad;
        RewardedAdState rewardedAdState = this.holder;
        // The ad is stored before LOADED is set, so listeners see it.
        rewardedAdState.rewardedAd = rewardedAd;
        LoadingState loadingState = LoadingState.LOADED;
        rewardedAdState.setState(loadingState);
        this.adManager.rewardedState.setValue(new Pair<>(this.adUnitId, loadingState));
    }
}
