/*
 * Routes a click in the book info dialog to one of that dialog's callbacks, chosen by the integer
 * type fixed at construction. It then closes the dialog and records the click for analytics. Each
 * branch reads the dialog's current book item when the click happens and passes it to the callback
 * only when it is not null. The dialog is dismissed either way.
 */
package com.velnolor.app.ui.library.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.model.ExtendBookShelf;

public final class LibraryBookInfoClickListener implements View.OnClickListener {
    /**
     * Picks the branch: 0 calls onOpenDetail, 1 onOpenCatelog, 2 onDelete, 3 onReadNow and 4
     * onMoveInto. Any other value, negative ones included, falls to onRemove.
     */
    public final int type;
    public final LibraryBookInfoDialog dialog;

    public LibraryBookInfoClickListener(LibraryBookInfoDialog bookInfoDialog, int type) {
        this.type = type;
        this.dialog = bookInfoDialog;
    }

    @Override
    public final void onClick(View view) {
        LibraryBookInfoDialog bookInfoDialog = this.dialog;
        switch (this.type) {
            case 0: {
                // The item is fetched at click time, not when the listener was built, so it
                // reflects whatever book the dialog holds now.
                ExtendBookShelf shelf = bookInfoDialog.getBookItem();
                if (shelf != null) {
                    bookInfoDialog.getOnOpenDetail().invoke(shelf);
                }
                // Dismissal runs even when the item is null, so a click with no book still closes
                // the dialog without calling anything.
                bookInfoDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 1: {
                ExtendBookShelf shelf = bookInfoDialog.getBookItem();
                if (shelf != null) {
                    bookInfoDialog.getOnOpenCatelog().invoke(shelf);
                }
                bookInfoDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 2: {
                ExtendBookShelf shelf = bookInfoDialog.getBookItem();
                if (shelf != null) {
                    bookInfoDialog.getOnDelete().invoke(shelf);
                }
                bookInfoDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 3: {
                ExtendBookShelf shelf = bookInfoDialog.getBookItem();
                if (shelf != null) {
                    bookInfoDialog.getOnReadNow().invoke(shelf);
                }
                bookInfoDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 4: {
                ExtendBookShelf shelf = bookInfoDialog.getBookItem();
                if (shelf != null) {
                    bookInfoDialog.getOnMoveInto().invoke(shelf);
                }
                bookInfoDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // Every value outside 0 to 4 lands here; for example, type 5 and type -1 both invoke
            // onRemove.
            default: {
                ExtendBookShelf shelf = bookInfoDialog.getBookItem();
                if (shelf != null) {
                    bookInfoDialog.getOnRemove().invoke(shelf);
                }
                bookInfoDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
        }
    }
}
