package app.model;

import config.AdConfig;

import java.util.Map;

/**
 * The ad placements the server configures, keyed by placement name.
 */
public final class AdsConfig {
    public final Map<String, AdConfig> ads;

    public AdsConfig(Map<String, AdConfig> ads) {
        this.ads = ads;
    }
}
