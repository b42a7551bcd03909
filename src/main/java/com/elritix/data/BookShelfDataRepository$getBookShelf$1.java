package com.elritix.data;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** getBookShelf's rows (app.model.ExtendBookShelf, books only) are the shelf as read. */
public final class BookShelfDataRepository$getBookShelf$1 implements Function1<List, List> {
    public static final BookShelfDataRepository$getBookShelf$1 INSTANCE = new BookShelfDataRepository$getBookShelf$1();

    @Override
    public List invoke(List rows) {
        return rows;
    }
}
