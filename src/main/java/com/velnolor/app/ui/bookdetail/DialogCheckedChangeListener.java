/*
 * Reacts to radio selections in four dialogs, with the mode choosing which: 0 is the book report
 * dialog, 1 the comment report dialog, 2 the library filter dialog and any other value the library
 * sort dialog. The two report modes enable their submit button once a choice is made. The two
 * library modes pass a code to the dialog's callback and then dismiss it. The dialog is cast to
 * the type its mode expects, so a mismatch throws ClassCastException on the first change.
 */
package com.velnolor.app.ui.bookdetail;

import android.widget.RadioGroup;

import com.velnolor.app.R;
import com.velnolor.app.ui.comment.dialog.CommentReportDialog;
import com.velnolor.app.ui.library.dialog.LibraryFilterDialog;
import com.velnolor.app.ui.library.dialog.LibrarySortDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.databinding.BookReportDialogBinding;
import app.databinding.CommentReportDialogBinding;

public final class DialogCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    // Selects which dialog the listener belongs to
    public final int mode;
    public final androidx.fragment.app.DialogFragment dialog;

    public DialogCheckedChangeListener(androidx.fragment.app.DialogFragment dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        int mode = this.mode;
        androidx.fragment.app.DialogFragment dialog = this.dialog;
        switch (mode) {
            case 0:
                {
                    BookReportDialog reportDialog = (BookReportDialog) dialog;
                    // submitEnabled keeps the background from being set again on later selections;
                    // once true, this branch never sets it back to false.
                    if (!reportDialog.submitEnabled) {
                        BookReportDialogBinding binding = reportDialog.mBinding;
                        binding.submitButton.setBackgroundResource(R.drawable.button_theme_round_36);
                        reportDialog.submitEnabled = true;
                    }
                    // Each branch reports the change to the analytics auto-track helper just
                    // before returning.
                    SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
                    return;
                }
            case 1:
                {
                    CommentReportDialog reportDialog = (CommentReportDialog) dialog;
                    CommentReportDialogBinding binding = reportDialog.mBinding;
                    // Runs on every change, and repeating it changes nothing further.
                    binding.submitButton.setEnabled(true);
                    SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
                    return;
                }
            case 2:
                {
                    LibraryFilterDialog filterDialog = (LibraryFilterDialog) dialog;
                    // Only two ids map to a filter: all gives 0 and updated today gives 1. Any
                    // other id sends nothing but still dismisses the dialog.
                    if (checkedId != R.id.dialog_library_more_all) {
                        if (checkedId == R.id.dialog_library_more_updated_today) {
                            filterDialog.getOnFilterType().invoke(1);
                        }
                    } else {
                        filterDialog.getOnFilterType().invoke(0);
                    }
                    // Dismissed on any change, so one tap both picks and closes.
                    filterDialog.dismiss();
                    SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
                    return;
                }
            default:
                {
                    LibrarySortDialog sortDialog = (LibrarySortDialog) dialog;
                    // Sort codes are default 10, recent reading 11 and time updated 12. An
                    // unlisted id invokes nothing and still dismisses the dialog.
                    switch (checkedId) {
                        case R.id.dialog_library_more_default:
                            {
                                sortDialog.getOnSortType().invoke(10);
                                break;
                            }
                        case R.id.dialog_library_more_recent_reading:
                            {
                                sortDialog.getOnSortType().invoke(11);
                                break;
                            }
                        case R.id.dialog_library_more_time_updated:
                            {
                                sortDialog.getOnSortType().invoke(12);
                                break;
                            }
                        default:
                            break;
                    }
                    sortDialog.dismiss();
                    SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
                    return;
                }
        }
    }
}
