package com.elritix.data;

import java.util.ArrayList;
import java.util.List;

import app.model.ExtendBookShelf;
import kotlin.jvm.functions.Function1;

/**
 * getBookShelfAll's rows (app.model.ExtendBookShelf) as the shelf shows them: a folder row (bookId
 * 0) carries in list the books filed under its name, in row order; those books leave the top level.
 */
public final class BookShelfDataRepository$getBookShelfAll$1 implements Function1<List, List> {
    public static final BookShelfDataRepository$getBookShelfAll$1 INSTANCE = new BookShelfDataRepository$getBookShelfAll$1();

    @Override
    public List invoke(List rows) {
        List shelf = new ArrayList();
        for (Object o : rows) {
            ExtendBookShelf row = (ExtendBookShelf) o;
            if (row.bookShelf.bookId == 0) {
                row.list = new ArrayList();
                for (Object b : rows) {
                    ExtendBookShelf book = (ExtendBookShelf) b;
                    if (book.bookShelf.bookId != 0 && book.bookShelf.folderName.equals(row.bookShelf.folderName)) {
                        row.list.add(book);
                    }
                }
            }
            if (row.bookShelf.bookId == 0 || row.bookShelf.folderName.isEmpty()) {
                shelf.add(row);
            }
        }
        return shelf;
    }
}
