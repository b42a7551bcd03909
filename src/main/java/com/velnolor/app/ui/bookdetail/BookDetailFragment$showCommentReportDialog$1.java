package com.velnolor.app.ui.bookdetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The report entry of the detail page's comment popup, once the user may report: the comment
 * (commentId) is reported through the book's view model.
 */
public final class BookDetailFragment$showCommentReportDialog$1 implements Function0<Unit> {
    public final BookDetailFragment fragment;
    public final int commentId;

    public BookDetailFragment$showCommentReportDialog$1(BookDetailFragment fragment, int commentId) {
        this.fragment = fragment;
        this.commentId = commentId;
    }

    @Override
    public Unit invoke() {
        fragment.getBookViewModel().reportComment("comment", commentId);
        return Unit.INSTANCE;
    }
}
