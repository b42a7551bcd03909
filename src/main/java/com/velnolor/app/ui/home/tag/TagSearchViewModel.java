/*
 * Searches books for one tag and filter, handing each result to a consumer object on the success
 * path. The constructor starts two requests. One is requestSearchResult, which queries
 * TagSearches.searchTagBooks and may first push a loading state to resultSubject. The other is a
 * TagSearches.searchTagFilter query handled by SearchFilterBookConsumer. requestMoreData, reached
 * through loadMore, runs the same book query with its own mapper and RequestMoreBookConsumer; both
 * book queries read pageIndex and the two cursors at call time, and every subscription goes into
 * disposables so onCleared cancels whatever is pending.
 */
package com.velnolor.app.ui.home.tag;

import androidx.lifecycle.ViewModel;

import com.velnolor.app.ui.activitycenter.Function1Adapter;
import com.velnolor.app.ui.feedback.detail.IndexedFunction;
import com.elritix.data.search.SearchDataRepository;

import kotlin.Pair;

import repository.SearchRepository;
import resource.Resource;
import util.TagSearches;
import app.util.ModelMappersKt;

public final class TagSearchViewModel extends ViewModel {
    public final io.reactivex.disposables.CompositeDisposable disposables;
    public final String filter;
    /**
     * Starts at 0 as a Java int field; requestSearchResult emits a loading state only while it is
     * still 0.
     */
    public int pageIndex;
    /**
     * Only the Integer half of each cursor pair is sent to the search; a null pair sends null.
     */
    public Pair<Integer, String> firstCursor;
    public Pair<Integer, String> lastCursor;
    /**
     * PublishSubject keeps no past values, so a subscriber only sees emissions made after it
     * subscribes.
     */
    public final io.reactivex.subjects.PublishSubject<Resource<app.model.BookPageSingle>> moreResultSubject;
    public final SearchRepository searchRepository;
    public final io.reactivex.subjects.PublishSubject<Resource<app.model.BookPageSingle>> resultSubject;
    public final String tag;
    public final io.reactivex.subjects.PublishSubject<Resource<domain.SearchFilter>> errorSubject;

    public TagSearchViewModel(SearchDataRepository searchDataRepository, String name, String filter) {
        super();
        // Only the tag is checked here; filter may arrive as null.
        ModelMappersKt.requireParameterNotNull(name, "tag");
        this.searchRepository = searchDataRepository;
        this.tag = name;
        this.filter = filter;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        this.resultSubject = io.reactivex.subjects.PublishSubject.create();
        this.moreResultSubject = io.reactivex.subjects.PublishSubject.create();
        this.errorSubject = io.reactivex.subjects.PublishSubject.create();
        // Must stay after the three subjects are created, because requestSearchResult pushes a
        // loading state onto resultSubject synchronously when pageIndex is 0; that emission
        // happens inside the constructor, before anyone can have subscribed.
        requestSearchResult();

        io.reactivex.Single searchBook = TagSearches.searchTagFilter(searchDataRepository,
                pageIndex, name, null, filter, 112);
        Function1Adapter mapFn = new Function1Adapter(0, SearchFilterBookMapper.INSTANCE);
        io.reactivex.Single mappedSearch = searchBook.map(mapFn);
        IndexedFunction toTagBookList = new IndexedFunction(23);
        // onErrorReturn turns a failed search into an ordinary value, so the success consumer
        // still runs and the bare subscribe() below never receives an error that RxJava would
        // route to its global error handler.
        io.reactivex.Single compositeObs = mappedSearch.onErrorReturn(toTagBookList);
        SearchFilterBookConsumer onSuccess = new SearchFilterBookConsumer(this);
        TagBookListConsumer onSuccessWrapper = new TagBookListConsumer(3, onSuccess);
        // observeOn comes before doOnSuccess, so the consumer runs on the Android main thread.
        io.reactivex.Single searchDisposable = compositeObs.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnSuccess(onSuccessWrapper);
        // subscribe() takes no callbacks because all work happens in doOnSuccess; keeping the
        // Disposable lets onCleared cancel an unfinished request.
        disposables.add(searchDisposable.subscribe());
    }

    @Override
    public final void onCleared() {
        // Cancels pending requests so no consumer runs after the view model is cleared; a disposed
        // CompositeDisposable also disposes anything added to it later.
        disposables.dispose();
    }

    /** The next page of the tag's books (requestMoreData), as the shared load-more listener asks for it. */
    public final void loadMore() {
        requestMoreData();
    }

    /**
     * Unlike requestSearchResult, this emits no loading state and has no observeOn, so its
     * consumer runs on whatever thread the search result arrives on.
     */
    public final void requestMoreData() {
        SearchRepository repo = searchRepository;
        int page = pageIndex;
        String filterStr = filter;
        String keyword = tag;
        Integer firstCursorValue = firstCursor != null ? (Integer) firstCursor.getFirst() : null;
        Integer lastCursorValue = lastCursor != null ? (Integer) lastCursor.getFirst() : null;

        io.reactivex.Single searchBook = TagSearches.searchTagBooks(repo, page,
                null, filterStr, keyword, firstCursorValue, lastCursorValue, 64);
        Function1Adapter mapFn = new Function1Adapter(2, RequestMoreBookMapper.INSTANCE);
        io.reactivex.Single mappedSearch = searchBook.map(mapFn);
        IndexedFunction toTagBookList = new IndexedFunction(25);
        io.reactivex.Single compositeObs = mappedSearch.onErrorReturn(toTagBookList);
        RequestMoreBookConsumer onSuccess = new RequestMoreBookConsumer(this);
        TagBookListConsumer onSuccessWrapper = new TagBookListConsumer(5, onSuccess);
        io.reactivex.Single searchDisposable = compositeObs.doOnSuccess(onSuccessWrapper);
        disposables.add(searchDisposable.subscribe());
    }

    public final void requestSearchResult() {
        if (pageIndex == 0) {
            Resource loadingResource = Resource.loading();
            resultSubject.onNext(loadingResource);
        }

        SearchRepository repo = searchRepository;
        int page = pageIndex;
        String filterStr = filter;
        String keyword = tag;
        Integer firstCursorValue = firstCursor != null ? (Integer) firstCursor.getFirst() : null;
        Integer lastCursorValue = lastCursor != null ? (Integer) lastCursor.getFirst() : null;
        io.reactivex.Single searchBook = TagSearches.searchTagBooks(repo, page,
                null, filterStr, keyword, firstCursorValue, lastCursorValue, 64);

        Function1Adapter mapFn = new Function1Adapter(1, SearchResultBookMapper.INSTANCE);
        io.reactivex.Single mappedSearch = searchBook.map(mapFn);
        IndexedFunction toTagBookList = new IndexedFunction(24);
        io.reactivex.Single compositeObs = mappedSearch.onErrorReturn(toTagBookList);
        SearchResultBookConsumer onSuccess = new SearchResultBookConsumer(this);
        TagBookListConsumer onSuccessWrapper = new TagBookListConsumer(4, onSuccess);
        // The answer reaches resultSubject (a PublishSubject) on the main thread, after the page that
        // made this view model (the constructor runs this) has subscribed.
        io.reactivex.Single searchDisposable = compositeObs.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnSuccess(onSuccessWrapper);
        disposables.add(searchDisposable.subscribe());
    }
}
