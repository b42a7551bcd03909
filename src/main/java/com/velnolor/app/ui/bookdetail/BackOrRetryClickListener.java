/*
 * A single click handler serves two buttons on the book detail screen, and the int kind decides
 * which one. Kind 0 closes the hosting activity with its exit transition. Any other kind reloads
 * the detail for the fragment's current bookId and resets the status layout. Both paths then
 * report the click to the analytics helper.
 */
package com.velnolor.app.ui.bookdetail;

import android.view.View;

import androidx.core.app.ActivityCompat;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.ui.layout.StatusLayoutController;

public final class BackOrRetryClickListener implements View.OnClickListener {
    /**
     * This selects the branch in onClick. 0 means back, and every other value means retry.
     */
    public final int kind;
    public final BookDetailFragment fragment;

    public BackOrRetryClickListener(BookDetailFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        int kind = this.kind;
        BookDetailFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                int clinit = BookDetailFragment.$r8$clinit;
                ActivityCompat.finishAfterTransition(fragment.requireActivity());
                SensorsDataAutoTrackHelper.trackViewOnClick(it);
                return;
            }
            default: {
                int clinit = BookDetailFragment.$r8$clinit;
                // Retry: reload the book and reset the status view
                fragment.getBookViewModel().loadDetail(fragment.bookId);
                StatusLayoutController stateHelper = fragment.getMStateHelper();
                stateHelper.reset();
                SensorsDataAutoTrackHelper.trackViewOnClick(it);
                return;
            }
        }
    }
}
