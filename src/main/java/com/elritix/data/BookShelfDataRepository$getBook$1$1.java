package com.elritix.data;

import com.elritix.data.network.model.BookModel;

import kotlin.jvm.functions.Function1;

/**
 * The shelf loader's save step (BookLoadTask's shelf kind): the fetched book is stored in the book
 * table and the stored row goes on, as the book repository's save step does.
 */
public final class BookShelfDataRepository$getBook$1$1 implements Function1<BookModel, Object> {
    public final BookShelfDataRepository repository;

    public BookShelfDataRepository$getBook$1$1(BookShelfDataRepository repository) {
        this.repository = repository;
    }

    @Override
    public Object invoke(BookModel model) {
        return repository.store.localStore.saveBook(BookDataMappersKt.toEntity(model));
    }
}
