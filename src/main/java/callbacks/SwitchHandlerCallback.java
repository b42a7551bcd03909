package callbacks;

import android.os.Handler;
import android.os.Message;

import snackbar.SnackbarManager;
import snackbar.SnackbarRecord;

/**
 * The SnackbarManager handler's callback: message 0 is a record's timeout, which dismisses the
 * bar with event 2 (timeout) if the record is still current or next. kind only tags where it was
 * made.
 */
public final class SwitchHandlerCallback implements Handler.Callback {
    public final SnackbarManager manager;
    public final int kind;

    public SwitchHandlerCallback(SnackbarManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what != 0) {
            return false;
        }
        SnackbarRecord record = (SnackbarRecord) message.obj;
        synchronized (manager.lock) {
            if (manager.currentRecord == record || manager.nextRecord == record) {
                manager.dismissRecord(record, 2);
            }
        }
        return true;
    }
}
