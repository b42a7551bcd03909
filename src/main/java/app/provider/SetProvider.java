/*
 * Lazily fills a concurrent set by calling get once on each Provider in pending, then returns an
 * unmodifiable view of it. The first get creates values and flushes pending under the lock. Later
 * calls return views over that same set.
 */
package app.provider;

import com.google.firebase.inject.Provider;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class SetProvider implements Provider {
    public volatile Set pending;
    public volatile Set values;

    @Override
    public final Object get() {
        Set set = this.values;
        if (set == null || pending != null) {
            synchronized (this) {
                if (values == null) {
                    values = Collections.newSetFromMap(new ConcurrentHashMap());
                    flushPending();
                }
            }
        }
        // Each call wraps the live set, so additions made later show through views handed out
        // earlier.
        return Collections.unmodifiableSet(values);
    }

    public final synchronized void flushPending() {
        Iterator iterator = pending.iterator();
        while (iterator.hasNext()) {
            Provider provider = (Provider) iterator.next();
            this.values.add(provider.get());
        }
        // pending is cleared after the flush so its providers are not called a second time.
        pending = null;
    }
}
