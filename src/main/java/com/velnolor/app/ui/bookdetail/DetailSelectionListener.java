/*
 * Reacts to a comment action by asking the fragment's score view model to search the score for the
 * current book. Both callback arguments are ignored.
 */
package com.velnolor.app.ui.bookdetail;

import kotlin.text.StringsKt;

public final class DetailSelectionListener implements CommentActionListener {
    public final BookDetailFragment fragment;

    public DetailSelectionListener(BookDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.velnolor.app.ui.bookdetail.CommentActionListener
    public final void onAction(int first, int second) {
        int clinit = BookDetailFragment.$r8$clinit;
        BookDetailFragment fragment = this.fragment;
        ScoreViewModel scoreViewModel = fragment.getScoreViewModel();
        // bookId is a String. Anything that is not an integer, such as "" or "abc", falls back to
        // 0.
        Integer bookId = StringsKt.toIntOrNull(fragment.bookId);
        scoreViewModel.searchScore(bookId != null ? bookId.intValue() : 0);
    }
}
