package spread;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Collects the elements of a spread argument (*array) followed by single elements, as items.
 */
public final class SpreadList {
    public final ArrayList<Object> items = new ArrayList<>();

    /** Adds every element of array, in order. */
    public void addSpread(Object[] array) {
        items.addAll(Arrays.asList(array));
    }
}
