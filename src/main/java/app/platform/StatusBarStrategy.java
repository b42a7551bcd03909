package app.platform;

import android.os.Build;

/**
 * How this device styles the status bar: mode 0 with the system UI visibility flags (before
 * Android 11), mode 1 with the window's WindowInsetsController (Android 11 and later).
 */
public final class StatusBarStrategy {
    public static final StatusBarStrategy current = new StatusBarStrategy(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? 1 : 0);

    public final int mode;

    public StatusBarStrategy(int mode) {
        this.mode = mode;
    }
}
