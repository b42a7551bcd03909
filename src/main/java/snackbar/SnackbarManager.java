/*
 * Coordinates snackbar display as a lazily created singleton holding one current and one queued
 * record. Timeouts are delayed messages on a main-looper handler, keyed by their record so they
 * can be cancelled. Showing and dismissing are posted as messages 0 and 1 to
 * BaseTransientBottomBar.uiHandler. A record whose target reference is cleared counts as gone.
 */
package snackbar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callbacks.SwitchHandlerCallback;

public final class SnackbarManager {

    public static SnackbarManager instance;

    /**
     * Guards both records. pause and resume take the lock themselves, while dismissRecord,
     * scheduleTimeout and showNext expect their callers, such as Snackbar.updateTimeout, to hold
     * it.
     */
    public final Object lock = new Object();

    @NonNull
    public final Handler handler = new Handler(Looper.getMainLooper(), new SwitchHandlerCallback(this, 3));

    @Nullable
    public SnackbarRecord currentRecord;

    @Nullable
    public SnackbarRecord nextRecord;

    public static SnackbarManager getInstance() {
        if (instance == null) {
            instance = new SnackbarManager();
        }
        return instance;
    }

    public final boolean dismissRecord(SnackbarRecord record, int event) {
        SnackbarTarget target = (SnackbarTarget) record.targetRef.get();
        if (target != null) {
            handler.removeCallbacksAndMessages(record);
            // message 1 dismisses the bar
            BaseTransientBottomBar.uiHandler.sendMessage(
                    BaseTransientBottomBar.uiHandler.obtainMessage(
                            1, event, 0, target.callback));
            return true;
        }

        return false;
    }

    public final boolean isCurrent(@Nullable SnackbarTarget target) {
        // Compares by identity; a null target or an empty slot is never current.
        return currentRecord != null && target != null && currentRecord.targetRef.get() == target;
    }

    public final void pause(@Nullable SnackbarTarget target) {
        synchronized (lock) {
            if (isCurrent(target)) {
                SnackbarRecord current = currentRecord;
                // The paused flag keeps a repeated pause or resume from cancelling or rescheduling
                // twice.
                if (!current.paused) {
                    current.paused = true;
                    handler.removeCallbacksAndMessages(current);
                }
            }
        }
    }

    public final void resume(@Nullable SnackbarTarget target) {
        synchronized (lock) {
            if (isCurrent(target)) {
                SnackbarRecord current = currentRecord;
                if (current.paused) {
                    current.paused = false;
                    scheduleTimeout(current);
                }
            }
        }
    }

    public final void scheduleTimeout(SnackbarRecord r) {
        int duration = r.duration;
        // -2 never times out
        if (duration == -2) {
            return;
        }
        // -1 is the short default, any other non-positive value the long one
        if (duration <= 0) {
            // For example, -1 waits 1500 ms, 0 or -3 wait 2750 ms, and 4000 is used as is.
            duration =
                    duration == -1
                            ? 1500
                            : 2750;
        }
        Handler handler = this.handler;
        // Message.obtain stores r as the message object, which is why
        // removeCallbacksAndMessages(r) cancels exactly this record's pending timeout.
        handler.removeCallbacksAndMessages(r);
        handler.sendMessageDelayed(Message.obtain(handler, 0, r), duration);
    }

    public final void showNext() {
        if (nextRecord != null) {
            currentRecord = nextRecord;
            nextRecord = null;
            SnackbarTarget target = (SnackbarTarget) currentRecord.targetRef.get();
            if (target != null) {
                // message 0 shows the bar
                BaseTransientBottomBar.uiHandler.sendMessage(
                        BaseTransientBottomBar.uiHandler.obtainMessage(
                                0, target.callback));
            } else {
                // A target already released is dropped instead of shown, leaving no current
                // record.
                currentRecord = null;
            }
        }
    }
}
