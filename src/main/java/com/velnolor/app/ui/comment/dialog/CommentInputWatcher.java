/*
 * Mirrors whether the comment input is empty into the sheet's UI. The realInputFlag view is shown
 * only while the text is empty, and the send button's background switches between a disabled and
 * an enabled drawable. Only afterTextChanged does any work.
 */
package com.velnolor.app.ui.comment.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.velnolor.app.R;

public final class CommentInputWatcher implements TextWatcher {
    public final CommentFloatFragment fragment;

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    public CommentInputWatcher(CommentFloatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        boolean empty = false;
        // A null Editable is treated the same as empty text, with a length of 0.
        int length = editable != null ? editable.length() : 0;
        View realInputFlag = CommentFloatFragment.access$getBinding(this.fragment).realInputFlag;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(realInputFlag, "realInputFlag");
        if (length == 0) {
            empty = true;
        }
        // 0 is VISIBLE and 8 is GONE. Example: typing "a" gives length 1, so the flag is GONE and
        // the enabled background is set; deleting it brings both back.
        realInputFlag.setVisibility(empty ? 0 : 8);
        if (length == 0) {
            // Only the background changes here; the button's enabled state is not touched.
            CommentFloatFragment.access$getBinding(this.fragment).sendButton.setBackgroundResource(R.drawable.bg_comment_send_btn_disable);
        } else {
            CommentFloatFragment.access$getBinding(this.fragment).sendButton.setBackgroundResource(R.drawable.bg_comment_send_btn);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }
}
