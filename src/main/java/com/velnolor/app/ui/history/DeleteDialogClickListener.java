/*
 * Handles the three controls of the history delete dialog, chosen by the action given at
 * construction. Action 0 toggles the checkbox and 1 dismisses the dialog. Any other value deletes
 * the rows selected in the history adapter in the background and then dismisses. The delete branch
 * reads the dialog's binding and fragmentRef, so the dialog view must exist and the holder should
 * be set before a click arrives. Every branch reports the click to the analytics helper.
 */
package com.velnolor.app.ui.history;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.databinding.DialogLibraryDeleteBinding;


import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Completable;

public final class DeleteDialogClickListener implements View.OnClickListener {
    /**
     * Branch selector: HistoryDeleteDialog wires 0 to the checkbox row, 1 to cancel and 2 to
     * delete.
     */
    public final int action;
    public final HistoryDeleteDialog dialog;

    public DeleteDialogClickListener(final HistoryDeleteDialog dialog, int action) {
        this.action=action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch(action) {
            case 0:
                final int dialogInit = HistoryDeleteDialog.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                final androidx.viewbinding.ViewBinding binding8 = dialog.binding;
                Intrinsics.checkNotNull(binding8);
                DialogLibraryDeleteBinding dialogLibraryDeleteBinding1     = (DialogLibraryDeleteBinding)binding8;
                final androidx.viewbinding.ViewBinding binding9 = dialog.binding;
                Intrinsics.checkNotNull(binding9);
                // Writes the negation of the current state, so a tap anywhere on the row flips the
                // box, for example from unchecked to checked.
                final boolean checked1 = !((DialogLibraryDeleteBinding)binding9).checkBox.isChecked();
                dialogLibraryDeleteBinding1.checkBox.setChecked(checked1);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;

            case 1:
                final int dialogInit1 = HistoryDeleteDialog.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;

            default:
                final int dialogInit2 = HistoryDeleteDialog.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // With no holder set, nothing is deleted but the dialog still closes below.
                final HistoryFragmentHolder holder = dialog.fragmentRef;
                if (holder != null) {
                    final androidx.viewbinding.ViewBinding binding6 = dialog.binding;
                    Intrinsics.checkNotNull(binding6);
                    // The checkbox state becomes syncRemote for HistoryDeleteTask, which decides
                    // whether the cache, chapter list and book record are removed too. It is also
                    // the value emitted on getHistorySubject afterwards.
                    final boolean checked = ((DialogLibraryDeleteBinding)binding6).checkBox.isChecked();
                    final int fragmentInit = HistoryFragment.DEFAULT_POSITION;
                    final HistoryFragment fragment = holder.fragment;
                    // An empty selection skips the delete work entirely.
                    if (!fragment.getAdapter().selectedIds.isEmpty()) {
                        final HistoryViewModel mViewModel = fragment.getHistoryViewModel();
                        final collection.CompactSet selectedIds = fragment.getAdapter().selectedIds;
                        Intrinsics.checkNotNullParameter(selectedIds, "bookIds");
                        // The deletion runs on the io scheduler. Only after it completes does
                        // getHistorySubject emit the checkbox flag. The disposable goes into the
                        // view model's CompositeDisposable, so onCleared cancels it.
                        final io.reactivex.disposables.Disposable disposable = io.reactivex.Completable.fromAction(new HistoryDeleteTask(selectedIds, mViewModel, checked)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).doOnComplete(() -> mViewModel.getHistorySubject.onNext(Boolean.valueOf(checked))).subscribe();
                        mViewModel.disposables.add(disposable);
                    }
                }
                // The dialog closes at once and does not wait for the background deletion to
                // finish.
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
        }
    }
}
