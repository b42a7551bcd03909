package collection;

import java.util.LinkedHashSet;

/**
 * The ids picked in a list's edit mode, in the order they were picked. count follows the size
 * after every change, for the adapters that post it as the selection count.
 */
public final class CompactSet extends LinkedHashSet<Integer> {
    public int count;

    public CompactSet(int initialCapacity) {
        super(Math.max(initialCapacity, 16));
    }

    @Override
    public boolean add(Integer id) {
        boolean added = super.add(id);
        count = size();
        return added;
    }

    @Override
    public boolean remove(Object id) {
        boolean removed = super.remove(id);
        count = size();
        return removed;
    }

    @Override
    public void clear() {
        super.clear();
        count = 0;
    }
}
