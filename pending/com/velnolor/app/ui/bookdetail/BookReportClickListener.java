/*
 * Handles taps on the book report dialog's buttons, chosen by mode. Mode 0 calls the dialog's
 * C(false, false). Any other mode first checks that a radio button is checked. It then hands the
 * selection to one of two callbacks: chapter reports get an integer type looked up in
 * _reportChapterType, and book reports get a reason string looked up in _issueType. After a
 * submit, C(false, false) runs as well.
 */
package com.velnolor.app.ui.bookdetail;

import android.view.View;

import app.util.UiUtils;
import com.velnolor.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.databinding.BookReportDialogBinding;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class BookReportClickListener implements View.OnClickListener {
    // 0 closes the dialog, any other value submits the selected issue
    public final int mode;
    public final BookReportDialog dialog;

    public BookReportClickListener(BookReportDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        BookReportDialog dialog = this.dialog;
        switch (mode) {
            case 0:
                {
                    dialog.C(false, false);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            default:
                {
                    BookReportDialogBinding binding = dialog.mBinding;
                    // RadioGroup reports -1 when nothing is checked, so an id of 0 or less means
                    // no choice was made; only a toast is shown and C is not called.
                    if (binding.radioGroup.getCheckedRadioButtonId() <= 0) {
                        UiUtils.showToast(dialog.requireContext(), "Please select your issue");
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    } else {
                        if ((Boolean) dialog.isReportChapter.getValue()) {
                            Function1 onSubmitCallback = dialog.onSubmitCallback;
                            // With no callback set, the selection is dropped, but the C call after
                            // the branches still runs.
                            if (onSubmitCallback != null) {
                                Map reportChapterType = dialog._reportChapterType;
                                BookReportDialogBinding currentBinding = dialog.mBinding;
                                Integer type = (Integer) reportChapterType
                                        .get(currentBinding.radioGroup.getCheckedRadioButtonId());
                                // An id missing from _reportChapterType falls back to type 1, so
                                // any checked button still submits a type.
                                onSubmitCallback.invoke(type != null ? type.intValue() : 1);
                            }
                        } else {
                            Function1 onReasonSelected = dialog.onReasonSelected;
                            if (onReasonSelected != null) {
                                Map issueType = dialog._issueType;
                                BookReportDialogBinding currentBinding = dialog.mBinding;
                                String reason = (String) issueType.get(currentBinding.radioGroup.getCheckedRadioButtonId());
                                // An id missing from _issueType falls back to the
                                // book_report_content1 string, so the callback never receives
                                // null.
                                if (reason == null) {
                                    reason = dialog.getString(R.string.book_report_content1);
                                }
                                onReasonSelected.invoke(reason);
                            }
                        }
                        dialog.C(false, false);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                    return;
                }
        }
    }
}
