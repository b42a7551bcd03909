package com.elritix.data;

import entity.BookShelfItem;
import io.reactivex.Completable;
import kotlin.jvm.functions.Function1;

/**
 * addToDefaultLibrary's last stage: the book's shelf place (top, order, orderFile, folder) is
 * saved to the cloud shelf; a refusal (e.g. a full shelf) fails the add.
 */
public final class BookShelfDataRepository$addToDefaultLibrary$3 implements Function1<Object, Completable> {
    public final BookShelfDataRepository repository;
    public final int bookId;

    public BookShelfDataRepository$addToDefaultLibrary$3(BookShelfDataRepository repository, int bookId) {
        this.repository = repository;
        this.bookId = bookId;
    }

    @Override
    public Completable invoke(Object book) {
        CoreStore store = repository.store;
        BookShelfItem item = store.localStore.database.database.bookShelfDao().getBook(store.getUserId(), String.valueOf(bookId));
        if (item == null) {
            return Completable.complete();
        }
        return store.remoteProvider.api.saveBookshelf(bookId, 1, item.top, item.order, item.orderFile, item.folderName).ignoreElement();
    }
}
