package group.deny.ad.core;

import io.reactivex.Flowable;
import io.reactivex.Single;

/**
 * The ad placement configs: fetched from the server per user, kept on the device, and the reward
 * for a watched ad.
 */
public interface AdsRepository {
    /** Fetches the user's configs (the guest list when signed out) and stores them. */
    Single fetchAdsConfig();

    /** When the configs were last fetched for the current user. */
    long getConfigUpdateTime();

    void setConfigUpdateTime(long time);

    /** The stored configs, again on every change. */
    Flowable getAllConfigFlow();

    /** Claims the reward of the ad of type adType on page pageId. */
    Single getRewardByAd(int pageId, int adType);

    /** getConfigUpdateTime under the name the ad screens read it by. */
    default long getLastConfigTime() {
        return getConfigUpdateTime();
    }
}
