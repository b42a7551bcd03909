package widget;

/** A retry action of a screen's error state (RewardsRetryListener). */
public interface OnRetryListener {
    void onRetry();
}
