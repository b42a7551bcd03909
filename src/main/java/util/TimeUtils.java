package util;

/** Checks on cache timestamps (epoch milliseconds). */
public final class TimeUtils {
    private TimeUtils() {
    }

    /** A timestamp counts only once something was stored: 0 (nothing cached) and below do not. */
    public static boolean isValidTimestamp(long time) {
        return time > 0;
    }

    public static boolean isValidTime(long time) {
        return isValidTimestamp(time);
    }

    public static boolean isValid(long time) {
        return isValidTimestamp(time);
    }
}
