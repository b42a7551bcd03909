package com.velnolor.app.ui.bookdetail.index;

import app.model.Book;

import com.velnolor.app.ui.comment.dialog.epoxy_models.ChapterNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The catalog's download button once the user is logged in: opens the chapter download screen of
 * the book, as onActivityResult does after a login for request 666.
 */
public final class BookIndexFragment$ensureListener$2$1 implements Function0<Unit> {
    public final BookIndexFragment fragment;

    public BookIndexFragment$ensureListener$2$1(BookIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        Book book = fragment.getCurrentBook();
        ChapterNavigator.openChapterDownload(fragment.requireContext(), Integer.parseInt(fragment.bookId),
                book != null ? book.name : null);
        return Unit.INSTANCE;
    }
}
