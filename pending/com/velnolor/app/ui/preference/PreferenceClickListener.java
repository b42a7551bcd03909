/*
 * Handles the preference screen's clicks, and the action code given at construction decides what a
 * click does. Code 0 closes the activity, and codes 1 and 2 select a gender on the fragment. Any
 * other code saves the chosen gender, pops the back stack, reports the app language to analytics
 * and opens the main screen through EmailLoginCompanion. The listener reads and writes the
 * fragment's gender field directly, so the selection lives in the fragment and is shared by every
 * listener built for it.
 */
package com.velnolor.app.ui.preference;

import android.content.Context;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.velnolor.app.ui.login.email.EmailLoginCompanion;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import group.deny.app.analytics.SensorsAnalytics;
import group.deny.velnolor.injection.AppInjection;

import org.json.JSONObject;
import app.util.UiUtils;

/**
 * 点击事件
 */
public final class PreferenceClickListener implements View.OnClickListener {

    /**
     * Values other than 0, 1 and 2 all take the default branch, which saves the choice and moves
     * on.
     */
    public final int action;

    public final PreferenceFragment fragment;


    public PreferenceClickListener(PreferenceFragment fragment, int id) {
        action = id;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        PreferenceFragment thiss = fragment;

        switch (action) {
            case 0:
                ActivityCompat.finishAfterTransition(thiss.requireActivity());
                break;
            case 1:
                // The selection is only redrawn when it actually changes, so tapping the gender
                // that is already chosen does nothing.
                if (thiss.gender != 1) {
                    thiss.gender = 1;
                    thiss.updateGenderSelection();
                }
                break;
            case 2:
                if (thiss.gender != 2) {
                    thiss.gender = 2;
                    thiss.updateGenderSelection();
                }
                break;
            default:
                PreferenceViewModel preferenceViewModel = thiss.getViewModel();
                int gender = thiss.gender;
                // The current gender is written to both the settings store and the book store
                // before the screen is left. If no gender was ever tapped, the fragment's current
                // value is saved as is.
                preferenceViewModel.settingsRepository.localSource.store.putInt(gender, "section");
                preferenceViewModel.bookRepository.localSource.store.putInt(gender, "gender_section");

                thiss.getParentFragmentManager().S();

                String string2 = AppInjection.getLanguageTag();
                JSONObject jsonObject = UiUtils.trackProperties("app_first_language", string2);

                SensorsDataAPI sensorsApi = SensorsAnalytics.sensorsApi;
                // The language is set as a profile property only when the analytics API exists,
                // but setLanguage below is called in either case.
                if (sensorsApi != null) {
                    sensorsApi.profileSetOnce(jsonObject);
                }

                SensorsAnalytics.setLanguage(string2);

                Context requireContext = thiss.requireContext();
                EmailLoginCompanion.startMain(requireContext,
                        "", true);
                break;
        }

        // This runs after every branch, so each click is reported to the auto-track helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
