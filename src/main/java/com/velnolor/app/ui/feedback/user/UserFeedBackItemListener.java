/*
 * Serves the feedback list adapter's callbacks for one fragment: paging, row taps and taps on the
 * attached image slots. It reads the fragment's adapter data and view model, so both must be set
 * up before the adapter fires events.
 */
package com.velnolor.app.ui.feedback.user;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.velnolor.app.R;
import com.velnolor.app.ui.comment.dialog.CommentDialogCompanion;
import com.velnolor.app.ui.feedback.detail.FeedBackDetailActivity;

import java.util.List;

import app.model.FeedbackInfo;

public final class UserFeedBackItemListener implements BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    public final UserFeedBackFragment fragment;

    public UserFeedBackItemListener(UserFeedBackFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Uses the number of loaded items as the next offset, e.g. with 20 rows already shown the
     * request starts at offset 20.
     */
    @Override
    public final void onLoadMoreRequested() {
        UserFeedBackFragment fragment = this.fragment;
        ((UserFeedBackViewModel) fragment.viewModel.getValue()).requestFeedListList(fragment.adapter.getData().size());
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        UserFeedBackFragment fragment = this.fragment;
        // The adapter returns the feedback id here, which is narrowed to int for the detail
        // screen.
        int itemId = (int) fragment.adapter.getItemId(position);
        CommentDialogCompanion commentDialogCompanion = FeedBackDetailActivity.Companion;
        Context context = fragment.requireContext();
        commentDialogCompanion.show(context, itemId);
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        UserFeedBackFragment fragment = this.fragment;
        FeedbackInfo item = (FeedbackInfo) fragment.adapter.getData().get(position);
        List<String> images = item.images;
        // A null view gives id 0, which matches no slot, so nothing opens.
        int id = view != null ? view.getId() : 0;
        // Maps the tapped slot to the preview's starting index, slots one to four becoming 0 to 3;
        // the full image list is passed each time so the preview can page through all of them.
        if (id != R.id.user_feed_img_one) {
            if (id != R.id.user_feed_img_two) {
                if (id != R.id.user_feed_img_three) {
                    if (id == R.id.user_feed_img_four) {
                        FeedbackImagePreview.open(fragment.requireContext(), fragment.toUrlArray(images), 3);
                    }
                } else {
                    FeedbackImagePreview.open(fragment.requireContext(), fragment.toUrlArray(images), 2);
                }
            } else {
                FeedbackImagePreview.open(fragment.requireContext(), fragment.toUrlArray(images), 1);
            }
        } else {
            FeedbackImagePreview.open(fragment.requireContext(), fragment.toUrlArray(images), 0);
        }
    }
}
