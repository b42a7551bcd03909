/*
 * Handles clicks for the genre fragment, and the action code it was built with picks the
 * behaviour. Action 0 hides the status layout and asks the fragment's view model to reload the
 * genre list. Any other code finishes the hosting activity, if the fragment still has one. After
 * either branch the click is reported to the Sensors Data click tracker.
 */
package com.velnolor.app.ui.genre;

import android.app.Activity;
import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.ui.layout.StatusLayoutController;
import app.util.ModelMappersKt;

public final class GenreClickListener implements View.OnClickListener {

    @Override
    public final void onClick(final View view) {
        // action 0 reloads the genre list, any other action closes the screen
        switch (this.action) {
            case 0: {
                int i = GenreFragment.INITIAL_POSITION;

                ModelMappersKt.requireParameterNotNull(this.fragment, "this$0");

                StatusLayoutController stateHelper = this.fragment.mStateHelper;
                // A null mStateHelper raises an error named after the property, so neither the
                // reload nor the click tracking runs.
                if (stateHelper == null) {
                    ModelMappersKt.throwUninitializedProperty("mStateHelper");
                    throw null;
                }
                stateHelper.hideStatus();
                this.fragment.getGenreViewModel().loadGenreList();

                break;
            }
            default: {
                int i = GenreFragment.INITIAL_POSITION;

                ModelMappersKt.requireParameterNotNull(this.fragment, "this$0");

                Activity activity = this.fragment.getActivity();
                // getActivity returns null once the fragment is detached, so a late click closes
                // nothing.
                if (activity != null) {
                    activity.finish();
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final GenreFragment fragment;

    public final int action;

    public GenreClickListener(GenreFragment genreFragment, int n) {
        this.action  = n;
        this.fragment = genreFragment;
    }
}
