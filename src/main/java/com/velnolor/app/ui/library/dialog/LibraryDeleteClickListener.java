/*
 * Handles the three kinds of click in the library delete dialog, chosen by the type fixed at
 * construction. A click either toggles the dialog's check box, closes the dialog, or confirms.
 * Each path ends by recording the click for analytics.
 */
package com.velnolor.app.ui.library.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.databinding.DialogLibraryDeleteBinding;

import kotlin.jvm.functions.Function1;

public final class LibraryDeleteClickListener implements View.OnClickListener {
    public final int type;
    public final LibraryDeleteDialog dialog;

    public LibraryDeleteClickListener(LibraryDeleteDialog deleteDialog, int type) {
        this.type = type;
        this.dialog = deleteDialog;
    }

    @Override
    public final void onClick(View view) {
        LibraryDeleteDialog deleteDialog = this.dialog;
        switch (this.type) {
            case 0: {
                DialogLibraryDeleteBinding binding = (DialogLibraryDeleteBinding) deleteDialog.binding;
                // Type 0 only flips the box, so checked becomes unchecked and unchecked becomes
                // checked, and the dialog stays open.
                boolean checked = !((DialogLibraryDeleteBinding) deleteDialog.binding).checkBox.isChecked();
                binding.checkBox.setChecked(checked);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 1: {
                deleteDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            default: {
                Function1 function1 = deleteDialog.getOnDelete();
                // Any type other than 0 or 1 confirms. The box's state at that moment is passed to
                // onDelete before the dialog closes.
                function1.invoke(((DialogLibraryDeleteBinding) deleteDialog.binding).checkBox.isChecked());
                deleteDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
        }
    }
}
