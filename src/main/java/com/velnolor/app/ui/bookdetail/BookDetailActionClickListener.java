/*
 * Handles a tap on a comment's action menu. For action 0 the owner is the book detail fragment,
 * and commentId is compared with AppInjection.getCacheSize(). If they match, a delete confirmation
 * dialog is shown; otherwise a block dialog is shown that carries commentId as a user id. Both
 * dialog listeners receive extra2 and extra. Any other action passes the whole tap, view included,
 * to CommentFragment.showMoreTips.
 */
package com.velnolor.app.ui.bookdetail;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.velnolor.app.BaseBindingFragment;
import com.velnolor.app.R;
import com.velnolor.app.ui.comment.CommentFragment;
import com.velnolor.app.ui.dialog.NormalDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import group.deny.highlight.HighlightManager;
import group.deny.velnolor.injection.AppInjection;

public final class BookDetailActionClickListener implements View.OnClickListener {
    /**
     * The value of action fixes the runtime type of owner. 0 needs a BookDetailFragment, and any
     * other value needs a CommentFragment. The casts in onClick rely on this pairing.
     */
    public final int action;
    public final BaseBindingFragment owner;

    public final int commentId;
    public final int extra;
    public final int extra2;

    /**
     * The parameter order differs from the field order: commentId, owner, extra2, extra, then
     * action.
     */
    public BookDetailActionClickListener(int commentId, BaseBindingFragment owner, int extra2, int extra, int action) {
        this.action = action;
        this.commentId = commentId;
        this.owner = owner;
        this.extra2 = extra2;
        this.extra = extra;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        int action = this.action;
        int commentId = this.commentId;
        int extra = this.extra;
        int extra2 = this.extra2;
        BaseBindingFragment owner = this.owner;
        switch (action) {
            case 0:
                BookDetailFragment fragment = (BookDetailFragment) owner;
                int clinit = BookDetailFragment.$r8$clinit;
                // Only an exact match leads to the delete dialog. Every other id, whatever its
                // value, leads to the block dialog.
                if (commentId == AppInjection.getCacheSize()) {
                    String title = fragment.getString(R.string.comment_delete_title);
                    String desc = fragment.getString(R.string.comment_delete_desc);
                    String negative = fragment.getString(R.string.cancel);
                    String positive = fragment.getString(R.string.delete);
                    NormalDialog normalDialog = new NormalDialog();
                    Bundle bundle = new Bundle();
                    // Both dialogs use the same four dia_* keys. Only the string resources, the
                    // listener and the show tag differ between them.
                    bundle.putString("dia_title", title);
                    bundle.putString("dia_desc", desc);
                    bundle.putString("dia_negative", negative);
                    bundle.putString("dia_positive", positive);
                    normalDialog.setArguments(bundle);
                    normalDialog.setListener(new BookDetailFragment$showMoreTips$1$1(fragment, extra2, extra));
                    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                    // The dialog is shown on the child fragment manager under a fixed tag. The
                    // block dialog below is shown with a null tag.
                    normalDialog.show(childFragmentManager, "DetailDeleteCommentDialog");
                } else {
                    // The block listener receives the id as a String. For example, commentId 42 is
                    // passed as "42".
                    String userId = String.valueOf(commentId);
                    String title = fragment.getString(R.string.block);
                    String desc = fragment.getString(R.string.dialog_block_desc);
                    String negative = fragment.getString(R.string.cancel_cap);
                    String positive = fragment.getString(R.string.confirm_cap);
                    NormalDialog normalDialog2 = new NormalDialog();
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("dia_title", title);
                    bundle2.putString("dia_desc", desc);
                    bundle2.putString("dia_negative", negative);
                    bundle2.putString("dia_positive", positive);
                    normalDialog2.setArguments(bundle2);
                    normalDialog2.setListener(new BookDetailFragment$showBlockDialog$1(fragment, extra2, extra, userId));
                    FragmentManager childFragmentManager2 = fragment.getChildFragmentManager();
                    normalDialog2.show(childFragmentManager2, null);
                }
                // This step runs after either dialog is shown. When highlightHelper is null it is
                // skipped.
                HighlightManager highlightManager = fragment.highlightHelper;
                if (highlightManager != null) {
                    highlightManager.init();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it);
                return;
            default:
                // No trackViewOnClick call is made on this path. The view is handed to the
                // delegate instead.
                CommentFragment.showMoreTips(commentId, (CommentFragment) owner, extra2, extra, it);
                return;
        }
    }
}
