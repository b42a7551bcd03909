package operation.dialog.lib.view.actiondialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;

/**
 * Closes a retain-payment offer once a payment has gone through (the PAY_RESULT broadcast): the
 * offer was bought, so it has nothing more to show.
 */
public final class PayResultReceiver extends BroadcastReceiver {
    public final DialogFragment dialog;

    public PayResultReceiver(DialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (this.dialog.isAdded()) {
            this.dialog.dismissAllowingStateLoss();
        }
    }
}
