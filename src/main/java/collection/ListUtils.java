package collection;

import java.util.List;

/** List helpers the shelf code calls. */
public final class ListUtils {
    private ListUtils() {
    }

    /** The element {@code n} places from the end: 1 is the last one. */
    public static Object elementFromEnd(List list, int n) {
        return list.get(list.size() - n);
    }
}
