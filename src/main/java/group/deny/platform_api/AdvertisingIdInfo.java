/*
 * Holds an advertising ID together with its limited-tracking flag as an immutable value. Equality
 * and hashing cover both fields, so two instances with the same ID and flag are interchangeable as
 * map keys or set members.
 */
package group.deny.platform_api;

import kotlin.jvm.internal.Intrinsics;

/**
 * 记录 AdId 以及是否限制广告跟踪的信息
 */
public final class AdvertisingIdInfo {

    public final String advertisingId;
    public final boolean limitedTracking;

    public AdvertisingIdInfo(String advertisingId, boolean limitedTracking) {
        this.advertisingId = advertisingId;
        this.limitedTracking = limitedTracking;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof AdvertisingIdInfo)) return false;

        AdvertisingIdInfo id = (AdvertisingIdInfo) o;
        String id2 = id.advertisingId;

        // The comparison is null-safe, so two instances that both have a null ID count as equal
        // here.
        if (!Intrinsics.areEqual(this.advertisingId, id2)) {
            return false;
        }

        return this.limitedTracking == id.limitedTracking;
    }

    @Override
    public final int hashCode() {
        // A null ID hashes as 0, and the flag adds Boolean's own hash values. For example, a null
        // ID with limitedTracking true gives 0 * 31 + 1231 = 1231.
        return (this.advertisingId == null ? 0 : this.advertisingId.hashCode()) * 31 + (this.limitedTracking ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "AdvertisingIdInfo(id=" + this.advertisingId + ", limitedTracking=" + this.limitedTracking + ')';
    }
}
