/*
 * Clock backed by System.currentTimeMillis, shared through the single INSTANCE.
 */
package app.util;

public final class SystemTimeProvider implements Clock {
    public static final app.util.SystemTimeProvider INSTANCE = new app.util.SystemTimeProvider();

    @Override
    public final long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
