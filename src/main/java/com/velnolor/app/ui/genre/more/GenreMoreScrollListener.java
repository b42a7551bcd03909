/*
 * Loads the next page of the genre list when the LoadMoreRecyclerViewScrollListener base calls
 * fetchMoreData. It marks loading and shows the controller's load-more row. It then queries books
 * using the view model's repository, offset, group id and the ids of the two selected filters, and
 * passes the mapped result to a consumer that holds the view model.
 */
package com.velnolor.app.ui.genre.more;


import app.framework.common.ui.reader_group.sameauthor.Function1Adapter;
import androidx.recyclerview.widget.RecyclerView;

import com.velnolor.app.ui.download.manage.Function1Consumer;
import com.velnolor.app.ui.feedback.detail.IndexedFunction;
import com.velnolor.app.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener;

import helpers.SearchQueries;

import io.reactivex.Single;

public final class GenreMoreScrollListener extends LoadMoreRecyclerViewScrollListener {

    public final GenreMoreFragment fragment;

    public GenreMoreScrollListener(GenreMoreFragment genreMoreFragment, RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = genreMoreFragment;
    }

    @Override
    public final void fetchMoreData() {
        setIsLoadMore(true);
        int defaultCode = GenreMoreFragment.defaultCode;
        GenreMoreFragment genreMoreFragment = this.fragment;
        genreMoreFragment.getController().showLoadMore();
        GenreMoreViewModel viewModel = genreMoreFragment.getViewModel();
        // Each filter sends the Integer first element of its pair, or null when none is selected.
        // onErrorReturn turns a failure into a value, so the chain ends in success either way.
        io.reactivex.disposables.Disposable disposable = SearchQueries.searchBooks(viewModel.searchBook, viewModel.offset, viewModel.groupId, null, null, viewModel.firstFilter != null ? (Integer) viewModel.firstFilter.getFirst() : null, viewModel.secondFilter != null ? (Integer) viewModel.secondFilter.getFirst() : null, 96).map(new Function1Adapter(21, MoreResultSearchBookMapper.INSTANCE)).onErrorReturn(new IndexedFunction(6)).doOnSuccess(new Function1Consumer(20, new MoreResultSearchBookConsumer(viewModel))).subscribe();
        // Adding the request to the view model's disposables lets onCleared cancel it.
        viewModel.disposables.add(disposable);
    }
}
