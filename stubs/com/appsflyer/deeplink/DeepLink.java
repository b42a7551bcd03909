/*
 * Stand-in for the AppsFlyer SDK's deep link (com.appsflyer:af-android-sdk; see
 * com.appsflyer.AppsFlyerLib): the link's values by name, and whether it was deferred.
 */
package com.appsflyer.deeplink;

import java.util.Map;

public final class DeepLink {
    private final Map<String, String> values;
    private final Boolean deferred;

    public DeepLink(Map<String, String> values, Boolean deferred) {
        this.values = values;
        this.deferred = deferred;
    }

    public String getStringValue(String key) {
        return values.get(key);
    }

    public String getDeepLinkValue() {
        return values.get("deep_link_value");
    }

    public String getMediaSource() {
        return values.get("media_source");
    }

    public Boolean isDeferred() {
        return deferred;
    }
}
