package group.deny.ad.admob;

import nativead.NativeAdUnit;

/**
 * Native cache entry. nativeAd is null when AdManager creates it.
 */
public final class NativeAdState extends AdState {
    public NativeAdUnit nativeAd;

    public NativeAdState(LoadingState state, long loadedAtMillis) {
        super(state, loadedAtMillis);
    }
}
