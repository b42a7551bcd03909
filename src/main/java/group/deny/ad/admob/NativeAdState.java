/*
 * AdState that also holds the loaded unified native ad; the loader caches it with none set.
 */
package group.deny.ad.admob;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public final class NativeAdState extends AdState {
    public UnifiedNativeAd nativeAd;

    public NativeAdState(LoadingState state, long loadedAtMillis) {
        super(state, loadedAtMillis);
    }
}
