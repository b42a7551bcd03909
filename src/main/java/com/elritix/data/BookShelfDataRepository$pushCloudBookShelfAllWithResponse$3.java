package com.elritix.data;

import io.reactivex.Single;
import kotlin.jvm.functions.Function1;

/** After a push the user counts as migrated ("uer_is_migration:<uid>"), so later pushes are not first pushes. */
public final class BookShelfDataRepository$pushCloudBookShelfAllWithResponse$3 implements Function1<Object, Single<Object>> {
    public final BookShelfDataRepository repository;

    public BookShelfDataRepository$pushCloudBookShelfAllWithResponse$3(BookShelfDataRepository repository) {
        this.repository = repository;
    }

    @Override
    public Single<Object> invoke(Object result) {
        CoreStore store = repository.store;
        store.cache.putBoolean("uer_is_migration:" + store.getUserId(), true);
        return Single.just(result);
    }
}
