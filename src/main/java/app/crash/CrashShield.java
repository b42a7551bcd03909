package app.crash;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Keeps code that threw out of further use: once handle has recorded an owner (a class or an
 * object) for a throwable, isBlocked answers true for it and the guarded calls skip it.
 */
public final class CrashShield {
    private static final Set<Object> blocked = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    private CrashShield() {
    }

    public static boolean isBlocked(Object owner) {
        return blocked.contains(owner);
    }

    public static void handle(Object owner, Throwable throwable) {
        if (owner != null) {
            blocked.add(owner);
        }
    }

    // The same under the names the app-events code uses.

    public static boolean isDisabled(Object owner) {
        return isBlocked(owner);
    }

    public static void handleThrowable(Object owner, Throwable throwable) {
        handle(owner, throwable);
    }
}
