/*
 * Holds a title string and a CommentDialogFragment as a CommentDialogListener, with both fixed at
 * construction.
 */
package com.velnolor.app.ui.bookdetail;

public final class CommentDialogHolder implements CommentDialogListener {
    public final String title;
    public final CommentDialogFragment fragment;

    public CommentDialogHolder(String title, CommentDialogFragment fragment) {
        this.title = title;
        this.fragment = fragment;
    }
}
