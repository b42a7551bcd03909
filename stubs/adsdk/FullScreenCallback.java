// Stand-in for AdMob's FullScreenContentCallback (the full-screen ad API of play-services-ads 20+,
// which the served 19.0.1 SDK lacks).
package adsdk;

/** What a full-screen ad reports while it is shown. */
public abstract class FullScreenCallback {
    /** The ad is on screen. */
    public void onAdShowedFullScreenContent() {
    }

    /** The user closed the ad. */
    public void onAdDismissedFullScreenContent() {
    }

    /** The ad could not be shown. */
    public void onAdFailedToShowFullScreenContent(group.deny.ad.admob.LoadAdError error) {
    }
}
