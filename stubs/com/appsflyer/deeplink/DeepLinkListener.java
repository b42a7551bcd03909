/*
 * Stand-in for the AppsFlyer SDK's deep-link listener (com.appsflyer:af-android-sdk; see
 * com.appsflyer.AppsFlyerLib).
 */
package com.appsflyer.deeplink;

public interface DeepLinkListener {
    void onDeepLinking(DeepLinkResult result);
}
