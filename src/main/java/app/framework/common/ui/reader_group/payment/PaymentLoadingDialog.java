/*
 * A bottom-anchored dialog that shows the payment loading layout in the theme passed to its
 * constructor.
 */
package app.framework.common.ui.reader_group.payment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.velnolor.app.R;

public final class PaymentLoadingDialog extends Dialog {
    public PaymentLoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override // android.app.Dialog
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_payment_loading_bottom);
        Window window = getWindow();
        if (window != null) {
            // The value 80 is Gravity.BOTTOM, which pins the window to the bottom edge.
            // getWindow() can return null, so it is checked first.
            window.setGravity(80);
        }
    }

    @Override // android.app.Dialog
    public final void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            // This runs on every start, after super.onStart(), so the window background is made
            // transparent each time the dialog is shown.
            window.setBackgroundDrawableResource(R.color.transparent);
        }
    }
}
