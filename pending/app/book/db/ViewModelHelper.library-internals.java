// Library-internal members the obfuscator merged into ViewModelHelper (src/main/java/app/book/db/ViewModelHelper.java):
// the abstract AtomicHelper operations of WorkManager's AbstractFuture (compare-and-set of
// listeners, value and waiters). They are kept here because they can't compile against the public
// library API, and nothing in the app calls or implements them.
package app.book.db;

// members of public abstract class ViewModelHelper { ... }:
    public abstract boolean casListeners(androidx.work.impl.utils.futures.h_2 future, androidx.work.impl.utils.futures.c_2 expect,
            androidx.work.impl.utils.futures.c_2 update);

    public abstract boolean casValue(androidx.work.impl.utils.futures.h_2 future, Object expect, Object update);

    public abstract boolean casWaiters(androidx.work.impl.utils.futures.h_2 future, androidx.work.impl.utils.futures.g_2 expect,
            androidx.work.impl.utils.futures.g_2 update);

    public abstract void putNext(androidx.work.impl.utils.futures.g_2 waiter, androidx.work.impl.utils.futures.g_2 newValue);

    public abstract void putThread(androidx.work.impl.utils.futures.g_2 waiter, Thread newValue);

