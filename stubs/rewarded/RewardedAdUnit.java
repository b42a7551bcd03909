// Stand-in for AdMob's RewardedAd (static load with a load callback, play-services-ads 20+), which
// the served 19.0.1 SDK lacks. No ad network can be reached here: every load reports no fill, so no
// reward is ever earned.
package rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions;

import adsdk.FullScreenCallback;
import group.deny.ad.admob.LoadAdError;

import kotlin.jvm.functions.Function1;

public abstract class RewardedAdUnit {

    public static void load(Context context, String adUnitId, AdRequest request, LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onAdFailedToLoad(new LoadAdError(LoadAdError.NO_FILL, "No fill.")));
    }

    public abstract void setServerSideVerificationOptions(ServerSideVerificationOptions options);

    public abstract void setFullScreenContentCallback(FullScreenCallback callback);

    /** onEarned hears the reward the user earned by watching to the end. */
    public abstract void show(Activity activity, Function1 onEarned);

    /** Hears the result of load. */
    public abstract static class LoadCallback {
        public void onAdLoaded(Object ad) {
        }

        public void onAdFailedToLoad(LoadAdError error) {
        }
    }
}
