package com.velnolor.app.ui.payment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.velnolor.app.R;

/**
 * Dialog shown while a payment step is loading. The theme is chosen by the caller. message, when
 * set before show(), replaces the default loading text.
 */
public final class LoadingDialog
extends Dialog {
    public String message;

    public LoadingDialog(Context context) {
        this(context, R.style.Theme_AppCompat_Dialog_Loading);
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.dialog_payment_loading);
        // getWindow can be null, so both window adjustments are skipped rather than crashing.
        Window window = this.getWindow();
        if (window != null) {
            window.setGravity(17);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        Window window = this.getWindow();
        if (window != null) {
            // Set in onStart rather than onCreate, so the transparent background is applied again
            // each time the dialog is shown.
            window.setBackgroundDrawableResource(R.color.transparent);
        }
        TextView text = findViewById(R.id.loading_message);
        if (text != null && message != null) {
            text.setText(message);
        }
    }

}
