/*
 * A side-effect-only step that marks the given book for the current user and returns Unit, so no
 * value is carried on to the next stage.
 */
package com.elritix.data;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** addToDefaultLibrary's second stage: the shelf-op log records the book as a favourite. */
public final class BookShelfDataRepository$addToDefaultLibrary$2 implements Function1<app.model.Book, Unit> {
    public final BookShelfDataRepository repository;

    public BookShelfDataRepository$addToDefaultLibrary$2(BookShelfDataRepository repository) {
        this.repository = repository;
    }

    @Override
    public Unit invoke(app.model.Book book) {
        CoreStore store = repository.store;
        // The user id is read from the store when this runs, not when the function is built, so it
        // matches the user logged in at that moment.
        store.localStore.updateFavoriteRecord(book.id, store.getUserId(), 1);
        return Unit.INSTANCE;
    }
}
