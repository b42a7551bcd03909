/*
 * Shared mutable state: the last visible height and the comment panel listener.
 */
package group.deny.app.util;

import com.velnolor.app.ui.comment.dialog.CommentFloatItemClickListener;

public final class KeyboardState {
    public int keyboardHeight;

    public CommentFloatItemClickListener listener;
}
