/*
 * Maps a click in the library "more" dialog to one of that dialog's no-argument callbacks,
 * selected by the type given at construction. It then dismisses the dialog and reports the click
 * for analytics. No book item is read here: the callbacks are fields on the dialog and are invoked
 * directly.
 */
package com.velnolor.app.ui.library.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class LibraryMoreClickListener implements View.OnClickListener {
    /**
     * 0 calls onOpenDownLoad, 1 onOpenUnlocked, 2 onFilter and 3 onSort. 4 only closes the dialog,
     * and any other value goes to onRemoveMark.
     */
    public final int type;
    public final LibraryMoreDialog dialog;

    public LibraryMoreClickListener(LibraryMoreDialog moreDialog, int type) {
        this.type = type;
        this.dialog = moreDialog;
    }

    @Override
    public final void onClick(View view) {
        LibraryMoreDialog moreDialog = this.dialog;
        switch (this.type) {
            case 0: {
                // Each callback runs before dismiss(), so it acts while the dialog is still
                // in its current state.
                moreDialog.onOpenDownLoad.invoke();
                moreDialog.dismiss();
                // Tracking gets the clicked view and runs after dismiss, in the same order in
                // every branch.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 1: {
                moreDialog.onOpenUnlocked.invoke();
                moreDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 2: {
                moreDialog.onFilter.invoke();
                moreDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 3: {
                moreDialog.onSort.invoke();
                moreDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 4: {
                // This is the only branch with no callback; it does nothing but dismiss()
                // and tracking.
                moreDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // Types 5 and above, and negative ones, all invoke onRemoveMark.
            default: {
                moreDialog.onRemoveMark.invoke();
                moreDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
        }
    }
}
