package snackbar;

import java.lang.ref.WeakReference;

/**
 * One bar queued in SnackbarManager: its target (weakly held, so a dropped bar is not kept), its
 * duration (ms, or -1 short, -2 indefinite, 0 long) and whether its timeout is paused.
 */
public final class SnackbarRecord {
    public final WeakReference<SnackbarTarget> targetRef;
    public int duration;
    public boolean paused;

    public SnackbarRecord(int duration, SnackbarTarget target) {
        this.targetRef = new WeakReference<>(target);
        this.duration = duration;
    }
}
