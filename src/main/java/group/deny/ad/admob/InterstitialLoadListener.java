/*
 * Records an interstitial load result in an InterstitialAdState: FAILED on error, or the loaded ad
 * plus LOADED; the AdManager's LiveData is not touched here.
 */
package group.deny.ad.admob;

public final class InterstitialLoadListener extends interstitial.InterstitialAdUnit.LoadCallback {
    public final InterstitialAdState adState;

    public InterstitialLoadListener(String adUnitId, String placement, InterstitialAdState interstitialAdState) {
        this.adState = interstitialAdState;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        this.adState.setState(LoadingState.FAILED);
    }

    @Override
    public final void onAdLoaded(Object ad) {
        interstitial.InterstitialAdUnit interstitialAd = (interstitial.InterstitialAdUnit) ad;
        InterstitialAdState interstitialAdState = this.adState;
        // Stored before the state turns LOADED, so LOADED is never set while the holder still has
        // the previous ad.
        interstitialAdState.interstitialAd = interstitialAd;
        interstitialAdState.setState(LoadingState.LOADED);
    }
}
