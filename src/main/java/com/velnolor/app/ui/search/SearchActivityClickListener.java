/*
 * Single click listener for SearchActivity whose action number picks the behavior. Action 0 clears
 * the search field, refocuses it and opens the keyboard. Any other value sends the activity back.
 * Both paths then report the click to the SensorsData auto-track helper.
 */
package com.velnolor.app.ui.search;

import android.view.View;

import com.velnolor.app.ui.login.email.EmailLoginCompanion;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.databinding.SearchActivityBinding;
import app.update.MiscUtils;

import kotlin.jvm.internal.Intrinsics;

public final class SearchActivityClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Activity whose binding and back handling the clicks use. Its binding must be initialized
     * before a click, or the access exception is thrown.
     */
    public final SearchActivity activity;

    // empties the search field, focuses it and shows the keyboard
    private void clearSearch(View view) {
        EmailLoginCompanion companion = SearchActivity.Companion;
        SearchActivityBinding binding = this.activity.binding;
        // binding is read fresh and checked before each use. A null one raises Kotlin's
        // uninitialized-property exception, so the trailing throw is never reached.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.searchEdit.setText("");
        SearchActivityBinding binding1 = this.activity.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding1.searchEdit.requestFocus();
        SearchActivityBinding binding2 = this.activity.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        MiscUtils.toggleSoftInput(binding2.searchEdit, true);
    }

    private void goBack(View view) {
        EmailLoginCompanion companion = SearchActivity.Companion;
        // Delegates to the activity's own back handling, so any override there applies.
        this.activity.onBackPressed();
    }

    public SearchActivityClickListener(SearchActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                clearSearch(view);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            // Every action other than 0, such as 1, lands here.
            default:
                goBack(view);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
