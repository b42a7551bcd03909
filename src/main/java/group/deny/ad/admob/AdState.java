/*
 * Base cache entry for one ad load: its LoadingState and the elapsedRealtime stamp it was created
 * with, which the loaders take when the request starts.
 */
package group.deny.ad.admob;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public abstract class AdState {
    public final long loadedAtMillis;
    public LoadingState state;

    public AdState(LoadingState state, long loadedAtMillis) {
        this.state = state;
        this.loadedAtMillis = loadedAtMillis;
    }

    /**
     * Expired once older than 50 minutes (3,000,000 ms) or FAILED; a LOADING entry inside that
     * window is neither expired nor ready.
     */
    public final boolean isExpired() {
        long elapsed = SystemClock.elapsedRealtime() - this.loadedAtMillis;
        long threshold = TimeUnit.MINUTES.toMillis(50L);
        return elapsed > threshold || this.state == LoadingState.FAILED;
    }

    public final boolean isReady() {
        long elapsed = SystemClock.elapsedRealtime() - this.loadedAtMillis;
        long threshold = TimeUnit.MINUTES.toMillis(50L);
        return elapsed <= threshold && this.state == LoadingState.LOADED;
    }

    public final void setState(LoadingState loadingState) {
        this.state = loadingState;
    }
}
