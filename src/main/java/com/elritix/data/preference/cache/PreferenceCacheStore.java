/*
 * Cache holder that also keeps the PreferenceCache typed, so callers reach getMoshi without a
 * cast.
 */
package com.elritix.data.preference.cache;

import storage.CacheHolder;

public final class PreferenceCacheStore extends CacheHolder {

    public final PreferenceCache cache;

    public PreferenceCacheStore(PreferenceCache preferenceCache) {
        super(preferenceCache);
        this.cache = preferenceCache;
    }
}
