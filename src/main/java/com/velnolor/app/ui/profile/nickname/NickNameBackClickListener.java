/*
 * Back button handler for NickNameFragment. It forwards the click to the host activity's
 * onBackPressed, does nothing when getActivity returns null because the fragment is detached, and
 * always reports the click to SensorsDataAutoTrackHelper.
 */
package com.velnolor.app.ui.profile.nickname;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class NickNameBackClickListener implements View.OnClickListener {
    public final NickNameFragment fragment;

    public NickNameBackClickListener(NickNameFragment nickNameFragment) {
        this.fragment = nickNameFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = NickNameFragment.defaultFlag;
        NickNameFragment nickNameFragment = this.fragment;
        ComponentActivity activity = nickNameFragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
