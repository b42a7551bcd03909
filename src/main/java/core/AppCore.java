package core;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

/** The ads bridge's shared services; the timers (RateLimiter) read its clock. */
public final class AppCore {
    public static final AppCore instance = new AppCore();

    public final Clock clock = DefaultClock.getInstance();

    private AppCore() {
    }
}
