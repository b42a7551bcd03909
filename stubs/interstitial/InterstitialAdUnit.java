// Stand-in for AdMob's InterstitialAd (static load with a load callback, play-services-ads 20+),
// which the served 19.0.1 SDK lacks. No ad network can be reached here: every load reports no fill.
package interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

import adsdk.FullScreenCallback;
import group.deny.ad.admob.LoadAdError;

public abstract class InterstitialAdUnit {

    public static void load(Context context, String adUnitId, AdRequest request, LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onAdFailedToLoad(new LoadAdError(LoadAdError.NO_FILL, "No fill.")));
    }

    public abstract void setFullScreenContentCallback(FullScreenCallback callback);

    public abstract void show(Activity activity);

    /** Hears the result of load. */
    public abstract static class LoadCallback {
        public void onAdLoaded(Object ad) {
        }

        public void onAdFailedToLoad(LoadAdError error) {
        }
    }
}
