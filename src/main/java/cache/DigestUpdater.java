package cache;

import java.security.MessageDigest;

/**
 * Adds an option's value to a cache key digest. keyBytes is the option's own key.
 */
public interface DigestUpdater {
    void updateDigest(byte[] keyBytes, Object value, MessageDigest messageDigest);
}
