/*
 * Reports a banner AdView's load result to its BannerAdState and to the AdManager's bannerState
 * LiveData. On success it also hands the view to a new AdmobAdCustomView built with the manager's
 * context. The unit id and placement passed to the constructor are not kept.
 */
package group.deny.ad.admob;

import android.content.Context;

import com.google.android.gms.ads.AdView;

import kotlin.UninitializedPropertyAccessException;

public final class AdViewLoadListener extends com.google.android.gms.ads.AdListener {
    public final BannerAdState stateListener;
    public final AdManager adManager;
    public final AdView adView;

    public AdViewLoadListener(String adUnitId, String placement, BannerAdState bannerAdState, AdManager adManager, AdView adView) {
        this.stateListener = bannerAdState;
        this.adManager = adManager;
        this.adView = adView;
    }

    /**
     * The failure path does not read context, so unlike onAdLoaded it works before the manager's
     * context is set.
     */
    @Override
    public final void onAdFailedToLoad(int errorCode) {
        LoadingState state = LoadingState.FAILED;
        this.stateListener.setState(state);
        AdManager manager = this.adManager;
        if (manager.bannerState.getValue() != state) {
            manager.bannerState.setValue(state);
        }
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        LoadingState state = LoadingState.LOADED;
        this.stateListener.setState(state);
        AdManager manager = this.adManager;
        Context context = manager.context;
        // Thrown after the BannerAdState is already LOADED but before bannerState changes.
        if (context == null) {
            throw new UninitializedPropertyAccessException("lateinit property context has not been initialized");
        }
        new AdmobAdCustomView(context).setAdView(this.adView);
        // Only a changed value is set, since LiveData would otherwise re-notify observers with the
        // same state.
        if (manager.bannerState.getValue() != state) {
            manager.bannerState.setValue(state);
        }
    }
}
