/*
 * Orders values in reverse natural order; a null argument throws before any comparison happens.
 */
package comparison;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

final class DescendingComparator implements Comparator<Comparable<Object>> {
    public static final DescendingComparator INSTANCE = new DescendingComparator();
    public DescendingComparator() {}

    @Override
    public int compare(Comparable<Object> a, Comparable<Object> b) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        // Swapping the operands flips the sign: for a = 1 and b = 2 this returns a positive value,
        // so 2 sorts first.
        return b.compareTo(a);
    }

    @Override
    public Comparator<Comparable<Object>> reversed() {
        return AscendingComparator.INSTANCE;
    }
}
