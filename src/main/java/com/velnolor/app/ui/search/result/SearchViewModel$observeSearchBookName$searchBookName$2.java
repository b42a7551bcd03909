/*
 * Invoked with a search name, it starts one searchBookByName request on the view model's
 * repository and adds the subscription to the view model's disposables. A page that arrives is
 * cast to BookPageSingle, and its data, cast to a list of SearchBook, is emitted together with the
 * same name.
 */
package com.velnolor.app.ui.search.result;

import app.model.BookPageSingle;
import com.elritix.data.search.SearchDataRepository;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Searches books by the (debounced) name and sends (name, matching books) to recommendSubject;
 * a failed request sends nothing.
 */
final class SearchViewModel$observeSearchBookName$searchBookName$2 implements Function1<String, Unit> {
    private final SearchViewModel viewModel;

    SearchViewModel$observeSearchBookName$searchBookName$2(SearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(String name) {
        viewModel.disposables.add(((SearchDataRepository) viewModel.searchRepository).searchBookByName(name)
                .subscribe(page -> viewModel.recommendSubject.onNext(new Pair<>(name, (java.util.List<app.model.SearchBook>) ((BookPageSingle) page).data)),
                        error -> { }));
        return Unit.INSTANCE;
    }
}
