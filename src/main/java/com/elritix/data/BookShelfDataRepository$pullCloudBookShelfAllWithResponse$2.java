package com.elritix.data;

import io.reactivex.Single;
import kotlin.jvm.functions.Function1;

/**
 * The pull's result as the chain's value; the shelf views follow the saved rows. The local shelf now
 * holds the cloud one, so the user counts as migrated ("uer_is_migration:<uid>", as after a push):
 * later pushes replace the cloud shelf (a removal reaches it) instead of being merged into it.
 */
public final class BookShelfDataRepository$pullCloudBookShelfAllWithResponse$2 implements Function1<Object, Single<Object>> {
    public final BookShelfDataRepository repository;
    public final String filename;

    public BookShelfDataRepository$pullCloudBookShelfAllWithResponse$2(BookShelfDataRepository repository, String filename) {
        this.repository = repository;
        this.filename = filename;
    }

    @Override
    public Single<Object> invoke(Object result) {
        CoreStore store = repository.store;
        store.cache.putBoolean("uer_is_migration:" + store.getUserId(), true);
        return Single.just(result);
    }
}
