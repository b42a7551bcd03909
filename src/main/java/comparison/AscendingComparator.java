/*
 * Orders values in natural order by their own compareTo, throwing on a null argument before any
 * comparison happens.
 */
package comparison;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

final class AscendingComparator implements Comparator<Comparable<Object>> {
    public static final AscendingComparator INSTANCE = new AscendingComparator();
    public AscendingComparator() {}

    @Override
    public int compare(Comparable<Object> a, Comparable<Object> b) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        return a.compareTo(b);
    }

    @Override
    public Comparator<Comparable<Object>> reversed() {
        // Reversing yields the shared descending singleton instead of building a new wrapper
        // comparator.
        return DescendingComparator.INSTANCE;
    }
}
