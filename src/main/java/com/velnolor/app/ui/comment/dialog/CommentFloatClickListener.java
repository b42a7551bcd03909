/*
 * Dispatches clicks on views of the comment sheet to the CommentFloatFragment that owns them. The
 * id given at construction picks the action. Id 0 shows the loading state and reloads comments
 * through the view model. Ids 1 and 2 both call refreshComments(false, false), and every other id
 * goes through the fragment's runIfLoggedIn with a ShowCommentInputAction. Each branch reports the
 * click to the Sensors Data auto-track helper after its action has run.
 */
package com.velnolor.app.ui.comment.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.text.Regex;

import app.ui.layout.StatusLayoutController;

import state.StateHelper;

public final class CommentFloatClickListener implements View.OnClickListener {
    /**
     * Fixed for the life of the instance; it is the only thing that selects which branch onClick
     * runs.
     */
    public final int id;
    public final CommentFloatFragment fragment;

    public CommentFloatClickListener(CommentFloatFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int id = this.id;
        CommentFloatFragment fragment = this.fragment;
        switch (id) {
            case 0:
                {
                    Regex regex = CommentFloatFragment.REGEX;
                    // Kotlin null check on the captured fragment; if it is null, it throws
                    // NullPointerException naming "this$0" before any action runs.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                    StatusLayoutController stateHelper = fragment.mStateHelper;
                    // mStateHelper is a late-initialized property, so reading it before it is
                    // assigned throws UninitializedPropertyAccessException instead of failing
                    // later on a plain null.
                    if (stateHelper == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                        throw null;
                    }
                    // The loading state is shown before the load is started, so the sheet switches
                    // to it at once.
                    stateHelper.showLoading();
                    fragment.getCommentViewModel().loadComments();
                    // Tracking comes last, so a click whose action throws is never tracked.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 1:
                {
                    Regex regex = CommentFloatFragment.REGEX;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                    fragment.refreshComments(false, false);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 2:
                {
                    Regex regex = CommentFloatFragment.REGEX;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                    fragment.refreshComments(false, false);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            // Any id other than 0, 1 or 2 runs this action through runIfLoggedIn.
            default:
                {
                    Regex regex = CommentFloatFragment.REGEX;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                    fragment.runIfLoggedIn(new ShowCommentInputAction(fragment));
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
        }
    }
}
