package group.deny.ad.admob;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Keeps a loaded native ad in its cache entry and tells the native state observers it is ready.
 */
public final class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final NativeAdState adState;
    public final AdManager adManager;

    public NativeAdLoadedListener(String placement, String adUnitId, NativeAdState adState, AdManager adManager) {
        this.adState = adState;
        this.adManager = adManager;
    }

    @Override
    public final void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        this.adState.nativeAd = ad;
        this.adState.setState(LoadingState.LOADED);
        this.adManager.nativeState.setValue(LoadingState.LOADED);
    }
}
