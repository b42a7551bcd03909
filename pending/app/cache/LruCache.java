package app.cache;

import java.util.HashMap;

/**
 * Linked entry map that also indexes its entries in a {@link HashMap} for direct lookup by key.
 */
public final class LruCache extends BannerItem {
    /**
     * Index over the linked entries: put stores every appended entry here, and remove drops the
     * key from both the list and this map.
     */
    public final HashMap entries = new HashMap();

    @Override
    public final DownloadTaskRunnable getEntry(Object key) {
        return (DownloadTaskRunnable) this.entries.get(key);
    }

    /**
     * Appends a new entry unless the key is already present; an existing value is returned and left unchanged.
     */
    @Override
    public final Object put(Object key, Object value) {
        // A duplicate key neither grows the list nor replaces the stored value, so the first value
        // put for a key wins.
        DownloadTaskRunnable entry = getEntry(key);
        if (entry != null) {
            return entry.value;
        }
        HashMap hashMap = this.entries;
        DownloadTaskRunnable newEntry = new DownloadTaskRunnable(key, value);
        this.size++;
        DownloadTaskRunnable last = this.tail;
        if (last == null) {
            this.head = newEntry;
            this.tail = newEntry;
        } else {
            last.next = newEntry;
            newEntry.prev = last;
            this.tail = newEntry;
        }
        // The entry is indexed only after it is linked at the tail.
        hashMap.put(key, newEntry);
        return null;
    }

    @Override
    public final Object remove(Object key) {
        Object removed = super.remove(key);
        this.entries.remove(key);
        return removed;
    }
}
