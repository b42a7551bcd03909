package storage;

/**
 * Base of the feature cache stores (PreferenceCacheStore): keeps the key-value cache client that
 * they read through.
 */
public class CacheHolder {
    public final Object client;

    public CacheHolder(Object client) {
        this.client = client;
    }
}
