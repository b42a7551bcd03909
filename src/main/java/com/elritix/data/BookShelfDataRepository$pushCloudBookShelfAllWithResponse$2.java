package com.elritix.data;

import com.elritix.data.network.request.BookShelfSyncListModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * pushCloudBookShelfAllWithResponse's upload: the local shelf as the sync list (folders with their
 * books, then loose books) is posted to bookshelf.sync; a user not migrated yet sends it as the
 * first push.
 */
public final class BookShelfDataRepository$pushCloudBookShelfAllWithResponse$2 implements Function1<List, Single<ResponseBody>> {
    public final BookShelfDataRepository repository;
    public final boolean migrated;
    public final String filename;

    public BookShelfDataRepository$pushCloudBookShelfAllWithResponse$2(BookShelfDataRepository repository, boolean migrated, String filename) {
        this.repository = repository;
        this.migrated = migrated;
        this.filename = filename;
    }

    @Override
    public Single<ResponseBody> invoke(List books) {
        Pair partition = app.util.ModelMappersKt.partitionShelfSyncModels(new ArrayList(books));
        BookShelfSyncListModel model = new BookShelfSyncListModel(!migrated, 0, 0, (List) partition.getSecond(), filename);
        String json = repository.store.cache.getClient().getSerializer().adapter(BookShelfSyncListModel.class).toJson(model);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return repository.store.remoteProvider.api.syncBookshelfRaw(body);
    }
}
