/*
 * A confirmation dialog for unbinding a social account, which can also serve as a one-button
 * notice. The caller must set its fields before the view is created, because onViewCreated reads
 * them once to fill in the message, label the confirm button, show or hide cancel and attach the
 * two click listeners. Later changes to the fields do not update the shown view. onStart sizes the
 * window to most of the screen width and centers it.
 */
package com.velnolor.app.ui.settings.account;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.velnolor.app.BaseBindingDialogFragment;
import com.velnolor.app.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import databinding.DialogUnbindConfirmBinding;

@SensorsDataIgnoreTrackAppViewScreen
public final class UnbindConfirmDialog extends BaseBindingDialogFragment<DialogUnbindConfirmBinding> {
    /**
     * Read by the click listener on both of its branches.
     */
    public static final int ZERO;
    /**
     * Switches the confirm button's text to the exit-app label.
     */
    public boolean exitApp;
    /**
     * Hides the cancel button, and also makes confirm only dismiss the dialog instead of
     * unbinding.
     */
    public boolean hideCancel;
    public String message = "";
    /**
     * The platform to unbind. When it is null, confirm only dismisses the dialog.
     */
    public AccountSettingHolder platformInfo;

    @Override
    public final DialogUnbindConfirmBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the fragment attaches the view itself.
        View inflate = inflater.inflate(R.layout.dialog_unbind_confirm, container, false);
        DialogUnbindConfirmBinding bind = DialogUnbindConfirmBinding.bind(inflate);
        return bind;
    }

    @Override
    public final void initView() {
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog m = this.getDialog();
        if (m != null) {
            DisplayMetrics displayMetrics =
                    this.getResources().getDisplayMetrics();
            Window window = m.getWindow();
            if (window != null) {
                // The width is 83% of the screen width, truncated: a 1080 px screen gives 896.4,
                // which becomes 896 px. The height of -2 is WRAP_CONTENT.
                window.setLayout((int) ((float) displayMetrics.widthPixels * 0.83F), -2);
            }

            window = m.getWindow();
            if (window != null) {
                window.setGravity(Gravity.CENTER);
            }

        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        androidx.viewbinding.ViewBinding binding = this.binding;
        ((DialogUnbindConfirmBinding) binding).cancelButton
                .setOnClickListener(new AccountActionClickListener(this, 0));
        binding = this.binding;
        ((DialogUnbindConfirmBinding) binding).confirmButton
                .setOnClickListener(new AccountActionClickListener(this, 1));
        binding = this.binding;
        ((android.widget.TextView) ((DialogUnbindConfirmBinding) binding).messageText)
                .setText(this.message);
        binding = this.binding;
        DialogUnbindConfirmBinding dialogBinding = (DialogUnbindConfirmBinding) binding;
        int value;
        if (this.exitApp) {
            value = R.string.confirm_exit_app;
        } else {
            value = R.string.account_unbind_dialog_btn_confirm;
        }

        ((android.widget.TextView) dialogBinding.confirmButton)
                .setText((CharSequence) this.getString(value));
        binding = this.binding;
        dialogBinding = (DialogUnbindConfirmBinding) binding;
        boolean hide = this.hideCancel;
        if (hide) {
            // 8 is View.GONE, so the hidden cancel button takes up no space. 0 is View.VISIBLE.
            value = 8;
        } else {
            value = 0;
        }

        dialogBinding.cancelButton
                .setVisibility(value);
    }

    static {
        ZERO = (int) 0;
    }
}
