package com.velnolor.app.ui.bookdetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The delete confirmation of the detail page's comment popup: deletes the comment (commentId) at
 * position in the list.
 */
public final class BookDetailFragment$showMoreTips$1$1 implements Function0<Unit> {
    public final BookDetailFragment fragment;
    public final int position;
    public final int commentId;

    public BookDetailFragment$showMoreTips$1$1(BookDetailFragment fragment, int position, int commentId) {
        this.fragment = fragment;
        this.position = position;
        this.commentId = commentId;
    }

    @Override
    public Unit invoke() {
        fragment.getBookViewModel().deleteComment(position, commentId);
        return Unit.INSTANCE;
    }
}
