/*
 * Stand-in for the AppsFlyer SDK's deep-link result (com.appsflyer:af-android-sdk; see
 * com.appsflyer.AppsFlyerLib): the link found, or none.
 */
package com.appsflyer.deeplink;

public final class DeepLinkResult {
    private final DeepLink deepLink;

    public DeepLinkResult(DeepLink deepLink) {
        this.deepLink = deepLink;
    }

    public DeepLink getDeepLink() {
        return deepLink;
    }
}
