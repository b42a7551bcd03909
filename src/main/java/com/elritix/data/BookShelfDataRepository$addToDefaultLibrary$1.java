package com.elritix.data;

import io.reactivex.Single;
import kotlin.jvm.functions.Function1;

/**
 * addToDefaultLibrary's first stage: the loaded book's stored row goes onto the user's shelf,
 * outside any folder, and the book goes on.
 */
public final class BookShelfDataRepository$addToDefaultLibrary$1 implements Function1<app.model.Book, Single<app.model.Book>> {
    public final BookShelfDataRepository repository;

    public BookShelfDataRepository$addToDefaultLibrary$1(BookShelfDataRepository repository) {
        this.repository = repository;
    }

    @Override
    public Single<app.model.Book> invoke(app.model.Book book) {
        return Single.fromCallable(() -> {
            CoreStore store = repository.store;
            entity.Book row = store.database.local.db.bookDao().getBook(book.id);
            store.localStore.addBookToShelf(row, store.getUserId(), "");
            return book;
        });
    }
}
