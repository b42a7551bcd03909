package app.util;

/**
 * A source of the current wall-clock time, so callers can be given another time in place of the
 * system's.
 */
public interface Clock {
    long currentTimeMillis();
}
