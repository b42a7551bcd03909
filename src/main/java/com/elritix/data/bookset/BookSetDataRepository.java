/*
 * Loads the end-of-set recommendation list for a book set through the BookSetApi held in a
 * ServiceHolder, and maps the network model to the result with a Function1Adapter.
 */
package com.elritix.data.bookset;

import app.analytics.ApiServiceHolder;

import booksetapi.BookSetApi;

import booksetdomain.BookSetRepository;

import com.velnolor.app.ui.bookdetail.Function1Adapter;
import com.elritix.data.bookset.network.model.BookSetEndRecommendListModel;

import io.reactivex.Single;

import io.reactivex.Single;

import app.analytics.ServiceHolder;

public final class BookSetDataRepository implements BookSetRepository {
    public final ServiceHolder dataSource;

    public BookSetDataRepository(ServiceHolder serviceHolder) {
        this.dataSource = serviceHolder;
    }

    @Override
    public final Single getBookEndRecommendList(int i) {
        // 8 is passed as a fixed second argument; only i varies per call.
        Single<BookSetEndRecommendListModel> source = ((BookSetApi) ((ApiServiceHolder) this.dataSource.delegate).c).getEndRecommendList(i, 8);
        Function1Adapter adapter = new Function1Adapter(16, BookSetEndRecommendListMapper.INSTANCE);
        return source.map(adapter);
    }
}
