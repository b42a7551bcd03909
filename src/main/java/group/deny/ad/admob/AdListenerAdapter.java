/*
 * Routes full-screen ad callbacks by kind. Kinds 0 and 1 are built with an AdDelegateFragment and
 * an ad unit id, and they notify that fragment's listeners. Kind 2 is built with a mediation
 * adapter and its interstitial listener, and it forwards only the dismissal, as onAdClosed.
 */
package group.deny.ad.admob;

import com.google.ads.mediation.AbstractAdViewAdapter;

import java.util.ArrayList;

import com.google.android.gms.ads.mediation.MediationInterstitialListener;

public final class AdListenerAdapter extends adsdk.FullScreenCallback {
    /**
     * Set by the caller in the first constructor and fixed at 2 in the second; owner and listener
     * are cast according to it.
     */
    public final int kind;
    public final Object owner;
    public final Object listener;

    public AdListenerAdapter(AdDelegateFragment adDelegateFragment, String adUnitId, int kind) {
        this.kind = kind;
        this.owner = adDelegateFragment;
        this.listener = adUnitId;
    }

    public AdListenerAdapter(AbstractAdViewAdapter abstractAdViewAdapter, MediationInterstitialListener interstitialListener) {
        this.kind = 2;
        this.owner = abstractAdViewAdapter;
        this.listener = interstitialListener;
    }

    /**
     * Kind 2 ignores this; for kinds 0 and 1, every AdStateListener in the fragment's callbacks
     * list gets onAdDisplayed with the unit id.
     */
    @Override
    public final void onAdShowedFullScreenContent() {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                return;
            }
        }
        String adUnitId = (String) this.listener;
        for (AdStateListener callback : (ArrayList<AdStateListener>) ((AdDelegateFragment) this.owner).callbacks) {
            callback.onAdDisplayed(adUnitId);
        }
    }

    /**
     * Any kind other than 0 and 1 takes the mediation branch, which casts listener to
     * MediationInterstitialListener, so first-constructor instances must use kind 0 or 1.
     */
    @Override
    public final void onAdDismissedFullScreenContent() {
        int kind = this.kind;
        if (kind == 0) {
            AdDelegateFragment.notifyCallbacks((AdDelegateFragment) this.owner, (String) this.listener);
        } else if (kind == 1) {
            AdDelegateFragment.notifyCallbacks((AdDelegateFragment) this.owner, (String) this.listener);
        } else {
            ((MediationInterstitialListener) this.listener).onAdClosed((com.google.android.gms.ads.mediation.MediationInterstitialAdapter) this.owner);
        }
    }

    /**
     * A failure to show goes through the same notifyCallbacks path as a dismissal; kind 2 ignores
     * it.
     */
    @Override
    public final void onAdFailedToShowFullScreenContent(LoadAdError adError) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                return;
            }
        }
        AdDelegateFragment.notifyCallbacks((AdDelegateFragment) this.owner, (String) this.listener);
    }
}
