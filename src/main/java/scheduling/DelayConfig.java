package scheduling;

/**
 * How a scheduled upload may be delayed: its base delay, the longest allowed delay and its flags.
 */
public final class DelayConfig {
    public final long delta;
    public final long maxAllowedDelay;
    public final java.util.Set flags;

    public DelayConfig(long delta, long maxAllowedDelay, java.util.Set flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }
}
