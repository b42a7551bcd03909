package group.deny.ad.admob;

public final class InterstitialLoadListener extends s5.b_2 {
    public final InterstitialAdState adState;

    public InterstitialLoadListener(String adUnitId, String placement, InterstitialAdState interstitialAdState) {
        this.adState = interstitialAdState;
    }

    /**
     * A failure leaves any previously stored ad in httpRequest as it was.
     */
    @Override
    public final void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
        this.adState.setState(LoadingState.FAILED);
    }

    @Override
    public final void onAdLoaded(Object ad) {
        s5.a interstitialAd = (s5.a) ad;
        InterstitialAdState interstitialAdState = this.adState;
        interstitialAdState.httpRequest = interstitialAd;
        interstitialAdState.setState(LoadingState.LOADED);
    }
}
