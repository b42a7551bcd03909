/*
 * One listener class serves two buttons, chosen by mode. Mode 0 closes the screen, and any other
 * value checks the typed feedback and starts submitting it. A submission shows the fragment's
 * loading dialog and runs CompletableAction(fragment, 2) on the io scheduler. It then stores the
 * subscription in the fragment's disposables, so it can be disposed with the fragment's other
 * work. The click is reported to analytics after either branch.
 */
package com.velnolor.app.ui.feedback.submit;

import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.viewbinding.ViewBinding;

import app.databinding.FeedbackBinding2;

import app.util.UiUtils;
import com.velnolor.app.R;
import com.velnolor.app.ui.download.CompletableAction;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import com.velnolor.app.ui.payment.LoadingDialog;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

public final class SubmitClickListener implements View.OnClickListener  {

    public final int mode;
    public final SubmitFeedBackFragment fragment;

    public SubmitClickListener(SubmitFeedBackFragment fragment,int mode) {
        this.mode=mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode){
            case 0:
                int placeholderCode1 = SubmitFeedBackFragment.placeholderCode;
                // This finishes the activity once any shared-element exit transition has run.
                ActivityCompat.finishAfterTransition(fragment.requireActivity());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            default:
                int placeholderCode3 = SubmitFeedBackFragment.placeholderCode;
                ViewBinding b = fragment.binding;
                // The cast requires the fragment's binding to be a FeedbackBinding2. Any other
                // binding type throws ClassCastException here.
                FeedbackBinding2 bind = (FeedbackBinding2) b;
                CharSequence text = bind.editInput.getText();
                // A null text counts as 0 characters.
                int characterSize = text == null ? 0 : text.length();
                // At least 10 characters are required. With 0 characters the "empty" toast shows,
                // and 1 to 9 characters show the "too short" toast. For example, 5 characters show
                // the second toast and nothing is sent.
                if (characterSize < 10) {
                    if (characterSize == 0) {
                        UiUtils.showToast(fragment.requireContext(), fragment.getString(R.string.feed_back_limit_empty));
                    } else {
                        UiUtils.showToast(fragment.requireContext(), fragment.getString(R.string.feed_back_limit_characters));
                    }
                } else {
                    LoadingDialog loadingDialog = fragment.mLoadingDialog;
                    loadingDialog.show();
                    CompletableAction action = new CompletableAction(fragment, 2);
                    // fromCallable runs the action on an io thread, and no result or error is
                    // consumed here.
                    Disposable observer = io.reactivex.Completable.fromCallable(action)
                            .subscribeOn(Schedulers.io())
                            .subscribe();
                    fragment.disposables.add(observer);
                }
                // This runs for rejected input as well as for a submission.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;

        }
    }
}
