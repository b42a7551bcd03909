/*
 * Declares a single callback taking a comment id and an action code.
 */
package com.velnolor.app.ui.bookdetail;

public interface CommentActionListener {
    void onAction(int commentId, int action);
}
