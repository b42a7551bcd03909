/*
 * Handles taps on the book infringement report dialog, with one listener class serving several
 * buttons told apart by the mode given at construction. Mode 0 calls the dialog's C(false, false).
 * Any other mode opens a BookReportDialog for a whole book and routes the reason picked there back
 * to the infringement dialog through a callback.
 */
package com.velnolor.app.ui.bookdetail;

import android.os.Bundle;
import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class BookInfringementReportClickListener implements View.OnClickListener {
    // 0 closes the dialog, any other value opens the issue picker
    public final int mode;
    public final BookInfringementReportDialog dialog;

    public BookInfringementReportClickListener(BookInfringementReportDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        BookInfringementReportDialog dialog = this.dialog;
        switch (mode) {
            case 0:
                {
                    dialog.C(false, false);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            default:
                {
                    BookReportDialog reportDialog = new BookReportDialog();
                    Bundle args = new Bundle();
                    args.putBoolean("is_report_chapter", false);
                    reportDialog.setArguments(args);
                    // Set before show, so the picker's submit can hand the selected reason back to
                    // this dialog.
                    reportDialog.onReasonSelected = new BookInfringementReportDialog$onViewCreated$2$1(dialog);
                    // Shown on the child fragment manager, so the picker is attached to this
                    // dialog's fragment rather than to the activity.
                    reportDialog.show(dialog.getChildFragmentManager(), null);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
        }
    }
}
