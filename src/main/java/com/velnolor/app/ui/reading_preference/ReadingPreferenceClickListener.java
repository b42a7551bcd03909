/*
 * Serves as the click listener for two actions of ReadingPreferenceFragment: type 0 closes the
 * hosting activity, and any other type asks the fragment's view model to load the preferences
 * again. Each path hands the clicked view to SensorsDataAutoTrackHelper after acting.
 */
package com.velnolor.app.ui.reading_preference;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class ReadingPreferenceClickListener implements View.OnClickListener {

    public final int type;
    public final ReadingPreferenceFragment function;

    public ReadingPreferenceClickListener(ReadingPreferenceFragment function, int fragmentClassType) {
        this.type = fragmentClassType;
        this.function = function;
    }

    @Override
    public final void onClick(View v) {
        View view = v;
        switch (type) {
            case 0:
                // finish runs before the tracking call, and finishing does not stop this method,
                // so the click is still reported.
                function.requireActivity().finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                ReadingPreferenceViewModel readingPreferenceViewModel = (ReadingPreferenceViewModel) function.viewModel.getValue();
                readingPreferenceViewModel.loadUserReadingPreferences();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
