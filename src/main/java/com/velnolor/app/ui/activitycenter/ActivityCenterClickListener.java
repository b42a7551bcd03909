/*
 * One listener type serves two ActivityCenterFragment buttons, chosen by kind. Kind 0 goes back
 * through the host activity. Any other value shows the loading state and asks the view model to
 * reload with an empty page key, the same key it emits on construction and on pull-to-refresh.
 * Both paths report the click to SensorsData afterwards.
 */
package com.velnolor.app.ui.activitycenter;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.UninitializedPropertyAccessException;

import app.ui.layout.StatusLayoutController;

public final class ActivityCenterClickListener implements View.OnClickListener {
  // 0: navigate back, otherwise: retry loading
  public final int kind;
  public final ActivityCenterFragment fragment;

  public ActivityCenterClickListener(ActivityCenterFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override public final void onClick(View v) {
    switch (kind) {
      case 0: {
        // A detached fragment has no activity, so the back press is skipped, but the click is
        // still tracked.
        ComponentActivity activity = fragment.getActivity();
        if (activity != null) {
          activity.onBackPressed();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        return;
      }
      default: {
        StatusLayoutController stateHelper = fragment.mStateHelper;
        // Matches Kotlin lateinit access: the click throws if the fragment has not yet set its
        // state helper.
        if (stateHelper == null) {
          throw new UninitializedPropertyAccessException("mStateHelper has not been initialized");
        }
        stateHelper.showLoading();
        ((ActivityCenterViewModel) fragment.getViewModel()).emitNext("");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        return;
      }
    }
  }
}
