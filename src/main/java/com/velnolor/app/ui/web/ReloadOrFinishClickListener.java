/*
 * Click handler for ExternalWebFragment controls, with one instance per behaviour chosen by the
 * type field. One behaviour reloads the WebView in place and the other closes the hosting
 * activity. Both branches record the click with the analytics tracker after acting.
 */
package com.velnolor.app.ui.web;

import android.app.Activity;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.databinding.WebViewBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ReloadOrFinishClickListener implements View.OnClickListener {
    // 0 reloads the page, any other value finishes the activity
    public final int type;
    public final ExternalWebFragment fragment;

    public ReloadOrFinishClickListener(ExternalWebFragment externalWebFragment, int type) {
        this.type = type;
        this.fragment = externalWebFragment;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        ExternalWebFragment fragment = this.fragment;
        switch (type) {
            case 0: {
                int requestCode = ExternalWebFragment.requestCode;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The binding must exist when clicked, since checkNotNull throws once the view is
                // destroyed.
                ViewBinding viewBinding = fragment.binding;
                Intrinsics.checkNotNull(viewBinding);
                ((WebViewBinding) viewBinding).webView.reload();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            default: {
                int requestCode = ExternalWebFragment.requestCode;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Activity activity = fragment.getActivity();
                // getActivity is null once the fragment is detached, and then the click is only
                // tracked.
                if (activity != null) {
                    activity.finish();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
        }
    }
}
