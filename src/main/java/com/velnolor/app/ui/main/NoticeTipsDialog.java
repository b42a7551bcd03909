/*
 * A push-notification prompt that the back key and outside touches cannot dismiss. It opens
 * centred at three-quarters of the screen width. The left button only dismisses, and the right one
 * also opens the system's notification settings, both through NotificationSettingsClickListener.
 * On every dismissal it stores a time under "show_push_notice": the current time, or six days
 * later when the checkbox is ticked.
 */
package com.velnolor.app.ui.main;

import android.app.Dialog;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import com.velnolor.app.BaseBindingDialogFragment;
import com.velnolor.app.R;

import app.databinding.NoticeDialogBinding;

public final class NoticeTipsDialog extends BaseBindingDialogFragment<NoticeDialogBinding> {
    public static final int DEFAULT_INDEX = 0;


    @Override
    public final void initView() {
        ((NoticeDialogBinding) this.binding).leftButton.setOnClickListener(new NotificationSettingsClickListener(this,0));
        ((NoticeDialogBinding) this.binding).rightButton.setOnClickListener(new NotificationSettingsClickListener(this,1));
    }

    @Override
    public final NoticeDialogBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        NoticeDialogBinding inflated = NoticeDialogBinding.bind(inflater.inflate(R.layout.notice_tips_dialog, container, false));
        return inflated;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // 518,400,000 ms is 6 × 24 × 60 × 60 × 1000. For example, a dismissal at 1,000,000 ms with
        // the box ticked stores 519,400,000.
        long now = System.currentTimeMillis();
        // when checked, the stored time is six days ahead
        long time = ((NoticeDialogBinding) this.binding).noticeCheck.isChecked() ? now + 518400000 : now;
        // putLong here takes the value first and the key second.
        group.deny.velnolor.injection.AppInjection.getShelfStore().store.preferences.putLong(time, "show_push_notice");
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
            // With both flags off, only the two buttons can close the dialog.
            dialog.setCancelable(false);
            DisplayMetrics dm = this.getResources().getDisplayMetrics();
            Window window = dialog.getWindow();
            if (window != null) {
                // The width is three-quarters of the screen, so a 1080 px screen gives 810 px. The
                // height of -2 is WRAP_CONTENT.
                window.setLayout((int)((float)dm.widthPixels * 0.75F), -2);
            }

            window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.CENTER);
            }
        }

    }
}
