/*
 * Detects the soft keyboard opening and closing from layout changes of a root view and switches
 * the comment panel between its collapsed and expanded views. Each global layout measures the root
 * view's visible rectangle and compares its height with the one stored in the shared
 * KeyboardState. The first call only records a baseline. Later calls act only when the height
 * moves by more than 200 px, and then store the new height, so smaller changes neither toggle the
 * panel nor move the baseline.
 */
package group.deny.app.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.velnolor.app.ui.comment.dialog.CommentFloatFragment;
import com.velnolor.app.ui.comment.dialog.CommentFloatItemClickListener;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View rootView;
    public final KeyboardState state;

    public KeyboardVisibilityListener(FrameLayout rootView, KeyboardState state) {
        this.rootView = rootView;
        this.state = state;
    }

    @Override
    public final void onGlobalLayout() {
        CommentFloatFragment commentFloatFragment;
        View view = this.rootView;
        KeyboardState keyboardState = this.state;
        Rect rect = new Rect();
        view.getLocalVisibleRect(rect);
        int height = rect.height();
        int lastHeight = keyboardState.keyboardHeight;
        // Zero stands for no baseline yet, so a measured height of 0 leaves the state unset and
        // the next layout records a baseline again.
        if (lastHeight == 0) {
            keyboardState.keyboardHeight = height;
        } else if (lastHeight != height) {
            CommentFloatItemClickListener commentFloatItemClickListener;
            // visible area shrank: keyboard shown
            if (lastHeight - height > 200) {
                commentFloatItemClickListener = keyboardState.listener;
                // Without a listener the panel is left alone, but the height is still stored so
                // the baseline keeps tracking the keyboard.
                if (commentFloatItemClickListener != null) {
                    commentFloatFragment = commentFloatItemClickListener.fragment;
                    CommentFloatFragment.getBinding(commentFloatFragment).collapsedView.setVisibility(View.GONE);
                    CommentFloatFragment.getBinding(commentFloatFragment).expandedView.setVisibility(View.VISIBLE);
                }
                keyboardState.keyboardHeight = height;
            } else if (height - lastHeight > 200) {
                commentFloatItemClickListener = keyboardState.listener;
                if (commentFloatItemClickListener != null) {
                    commentFloatFragment = commentFloatItemClickListener.fragment;
                    CommentFloatFragment.getBinding(commentFloatFragment).inputView.clearFocus();
                    CommentFloatFragment.getBinding(commentFloatFragment).collapsedView.setVisibility(View.VISIBLE);
                    CommentFloatFragment.getBinding(commentFloatFragment).expandedView.setVisibility(View.GONE);
                }
                keyboardState.keyboardHeight = height;
            }
        }
    }
}
