/*
 * Handles taps in the feedback form's two lists: the remove button on a picked image and a tap on
 * a category label. Removing an image keeps the image list's add tile in place and refreshes the
 * count. Picking a label moves the highlight and sets the fragment's feedType.
 */
package com.velnolor.app.ui.feedback.submit;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velnolor.app.R;

public final class FeedBackItemClickListener implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    public final SubmitFeedBackFragment fragment;

    public FeedBackItemClickListener(SubmitFeedBackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int placeholderCode = SubmitFeedBackFragment.placeholderCode;
        Integer i = view == null ? null : view.getId();
        // The view may be null, so its id becomes null and nothing happens. Only the remove button
        // on an image item acts.
        if (i != null && i == R.id.item_feed_back_img_remove) {
            fragment.getImgAdapter().remove(position);
            // After a removal leaves fewer than 4 items, the add tile is appended again. The
            // contains check stops it being added twice.
            if (fragment.getImgAdapter().getItemCount() < 4) {
                SubmitFeedBackImgAdapter imgAdapter = fragment.getImgAdapter();
                if (!imgAdapter.getData().contains(imgAdapter.addButtonItem)) {
                    SubmitFeedBackImgAdapter imgAdapter2 = fragment.getImgAdapter();
                    imgAdapter2.addData(imgAdapter2.addButtonItem);
                }
            }
            fragment.updateImgCount();
        }
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        int placeholderCode = SubmitFeedBackFragment.placeholderCode;
        SubmitFeedBackLableAdapter labelAdapter = (SubmitFeedBackLableAdapter) fragment.mViewLabelAdapter.getValue();
        labelAdapter.mPosition = position;
        labelAdapter.notifyDataSetChanged();
        // feedType is 1-based, so tapping the label at position 0 sets type 1.
        fragment.feedType = position + 1;
    }

}
