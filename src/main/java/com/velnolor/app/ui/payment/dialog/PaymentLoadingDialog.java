/*
 * Bottom-anchored loading dialog for the payment flow. onCreate inflates its layout and pins the
 * window to the screen bottom, and onStart makes the window background transparent each time the
 * dialog starts.
 */
package com.velnolor.app.ui.payment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;

import com.velnolor.app.R;

public final class PaymentLoadingDialog extends Dialog {
  public PaymentLoadingDialog(Context context, int theme) {
    super(context, theme);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_payment_loading_bottom);
    Window window = getWindow();
    if (window != null) {
      window.setGravity(Gravity.BOTTOM);
    }
  }

  @Override
  public final void onStart() {
    super.onStart();
    // Both window steps do nothing when the dialog has no window.
    Window window = getWindow();
    if (window != null) {
      window.setBackgroundDrawableResource(R.color.transparent);
    }
  }
}
