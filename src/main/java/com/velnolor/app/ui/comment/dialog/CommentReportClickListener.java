/*
 * Handles clicks for a comment report dialog, acting on the id fixed at construction. On the
 * submit path it reads the radio selection through the dialog's mBinding and turns the checked
 * button id into an issue type with the dialog's issue-type map. It hands that type to the
 * dialog's callback and then dismisses. The binding must exist before a click arrives, or the
 * Kotlin intrinsic throws an UninitializedPropertyAccessException naming mBinding.
 */
package com.velnolor.app.ui.comment.dialog;

import android.view.View;

import app.util.UiUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.databinding.CommentReportDialogBinding;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CommentReportClickListener implements View.OnClickListener {

    public final int id;

    public final CommentReportDialog dialog;

    public CommentReportClickListener(CommentReportDialog dialog, int id) {
        this.id = id;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int id = this.id;
        CommentReportDialog dialog = this.dialog;
        // id 0 closes the dialog, any other id submits the selected issue
        switch (id) {
            case 0: {
                int defaultType = CommentReportDialog.DEFAULT_TYPE;
                dialog.dismissDialog(false, false);
                // Each branch reports the click to the analytics helper just before it returns.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            default: {
                int defaultType = CommentReportDialog.DEFAULT_TYPE;
                CommentReportDialogBinding binding = dialog.mBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                } else if (binding.radioGroup.getCheckedRadioButtonId() <= 0) {
                    UiUtils.showToast(dialog.requireContext(), "Please select your issue");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                } else {
                    // With no callback set, the selection is dropped, but the dialog still closes
                    // below.
                    Function1 callback = dialog.callback;
                    if (callback != null) {
                        Map<Integer, Integer> issueTypes = (Map) dialog.get_issueType();
                        CommentReportDialogBinding currentBinding = dialog.mBinding;
                        if (currentBinding != null) {
                            // The map is keyed by radio button view id. A checked button with no
                            // entry in the map falls back to 100, so the callback then receives
                            // type 100.
                            Integer type = issueTypes.get(Integer.valueOf(currentBinding.radioGroup.getCheckedRadioButtonId()));
                            callback.invoke(Integer.valueOf(type != null ? type.intValue() : 100));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                    }
                    dialog.dismissDialog(false, false);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            }
        }
    }
}
