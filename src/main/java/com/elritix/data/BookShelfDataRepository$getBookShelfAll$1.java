package com.elritix.data;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** getBookShelfAll's rows (app.model.ExtendBookShelf, folders too) are the whole shelf as read. */
public final class BookShelfDataRepository$getBookShelfAll$1 implements Function1<List, List> {
    public static final BookShelfDataRepository$getBookShelfAll$1 INSTANCE = new BookShelfDataRepository$getBookShelfAll$1();

    @Override
    public List invoke(List rows) {
        return rows;
    }
}
