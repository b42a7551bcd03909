/*
 * Immutable value type for a named range, holding minimum and maximum bounds, a percentage and a
 * count. It has value-based equality, hashing and a readable toString.
 */
package app.ads.bridge;

import java.util.Arrays;

public final class MetricRange {
    public final String name;
    public final double minBound;
    public final double maxBound;
    public final double percent;
    public final int count;


    public MetricRange(String name, double minBound, double maxBound, double percent, int count) {
        super();
        this.name = name;
        this.minBound = minBound;
        this.maxBound = maxBound;
        this.percent = percent;
        this.count = count;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof MetricRange)) {
            return false;
        }
        MetricRange otherRange = (MetricRange) other;
        // Bounds and count are compared with ==, so NaN bounds never compare equal and 0.0 equals
        // -0.0. percent uses Double.compare, where NaN equals NaN and 0.0 differs from -0.0.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.name, otherRange.name) && otherRange.maxBound == this.maxBound && otherRange.minBound == this.minBound && otherRange.count == this.count && Double.compare(this.percent, otherRange.percent) == 0;
    }

    @Override
    public final int hashCode() {
        // Hashes the same five fields that equals compares, boxing the primitives. The order
        // differs from the constructor's, but it only has to stay fixed.
        return Arrays.hashCode(new Object[]{name, this.maxBound, this.minBound, this.percent, this.count});
    }

    @Override
    public final String toString() {
        // Lists the fields in constructor order through ToStringHelper.
        com.google.android.gms.common.internal.Objects.ToStringHelper helper = com.google.android.gms.common.internal.Objects.toStringHelper(this);
        helper.add("name", this.name);
        helper.add("minBound", this.minBound);
        helper.add("maxBound", this.maxBound);
        helper.add("percent", this.percent);
        helper.add("count", this.count);
        return helper.toString();
    }
}
