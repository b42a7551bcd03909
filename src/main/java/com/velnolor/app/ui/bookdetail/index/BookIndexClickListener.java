/*
 * Handles button clicks on the catalog screen. The action code fixed at construction picks what a
 * click does, and every branch reports the click to the analytics auto-track helper after acting.
 */
package com.velnolor.app.ui.bookdetail.index;

import android.view.View;

import androidx.core.app.ActivityCompat;

import com.velnolor.app.BaseBindingFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class BookIndexClickListener implements View.OnClickListener {
    public final int action;
    public final BookIndexFragment fragment;

    /**
     * Codes 0 and 1 have their own branches, and any other value falls through to the reload
     * branch.
     */
    public BookIndexClickListener(BookIndexFragment bookIndexFragment, int i) {
        this.action = i;
        this.fragment = bookIndexFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // Close the catalog screen
                int i = BookIndexFragment.DEFAULT_INT;
                ActivityCompat.finishAfterTransition(this.fragment.requireActivity());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 1: {
                int i = BookIndexFragment.DEFAULT_INT;
                // Action 1 does not run the work directly: it wraps it in a DownloadChapterAction
                // for this fragment and hands that to runIfLoggedInDefaults together with the
                // fragment.
                BaseBindingFragment.runIfLoggedInDefaults(this.fragment, 666, null, new DownloadChapterAction(this.fragment), 2);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            default: {
                // Reload the book, forcing a refresh
                int i = BookIndexFragment.DEFAULT_INT;
                // Passing true makes loadBook build a BookLoadTask with force set instead of a
                // plain load.
                this.fragment.getViewModel().loadBook(true);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
        }
    }
}
