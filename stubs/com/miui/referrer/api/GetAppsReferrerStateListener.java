/* Stand-in (com.miui.referrer, not served): how GetAppsReferrerClient reports its connection. */
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
