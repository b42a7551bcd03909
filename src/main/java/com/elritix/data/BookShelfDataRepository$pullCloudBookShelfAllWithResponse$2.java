package com.elritix.data;

import io.reactivex.Single;
import kotlin.jvm.functions.Function1;

/** The pull's result as the chain's value; the shelf views follow the saved rows. */
public final class BookShelfDataRepository$pullCloudBookShelfAllWithResponse$2 implements Function1<Object, Single<Object>> {
    public final BookShelfDataRepository repository;
    public final String filename;

    public BookShelfDataRepository$pullCloudBookShelfAllWithResponse$2(BookShelfDataRepository repository, String filename) {
        this.repository = repository;
        this.filename = filename;
    }

    @Override
    public Single<Object> invoke(Object result) {
        return Single.just(result);
    }
}
