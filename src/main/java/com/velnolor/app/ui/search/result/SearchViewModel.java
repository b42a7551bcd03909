/*
 * Runs the search screen's queries and hands their results to handler objects, with the subjects
 * below as its outputs. The constructor starts two long-lived streams: cached recommendations
 * under the key "search_hint", and typed names from searchBookNameSubject, which pass a filter and
 * a one-second debounce before a handler sees them. searchBooks resets paging, emits a loading
 * event and queries the repository with the stored sort, word-count and update filters.
 * loadMoreResults sends the same query with the stored keyword and page. Each query's errors are
 * turned into items, so its success handler runs for failures too. All subscriptions except the
 * recommendation one end in onCleared.
 */
package com.velnolor.app.ui.search.result;

import androidx.lifecycle.ViewModel;

import com.velnolor.app.ui.bookdetail.BookDetailFunctionAdapter;
import com.velnolor.app.ui.message.AnalyticsCallbacks;
import com.elritix.data.RecommendDataRepository;
import com.elritix.data.search.SearchDataRepository;

import group.deny.app.analytics.SensorsAnalytics;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.Pair;

import resource.Resource;

import repository.SearchRepository;

import io.reactivex.Scheduler;

import io.reactivex.schedulers.Schedulers;

public final class SearchViewModel extends ViewModel {

    public final SearchRepository searchRepository;
    /**
     * Only the Integer half is sent, as the minimum update time. A null pair sends null. For
     * example, (7, label) sends 7.
     */
    public Pair<Integer, String> updateRange;
    /**
     * Only the Integer half is sent, as the minimum word count. For example, (30, label) sends 30,
     * and null sends null.
     */
    public Pair<Integer, String> wordCountRange;
    /**
     * Sent as the page number. searchBooks sets it to 0 before reading it, and loadMoreResults
     * sends it as it stands.
     */
    public int page;
    /**
     * Only the String half is sent, as the sort key. A null pair sends no sort.
     */
    public Pair<Integer, String> sortFilter;
    /**
     * Gets Resource.loading() at the start of every searchBooks call, before the request is built.
     */
    public final io.reactivex.subjects.PublishSubject<resource.Resource<?>> loadingSubject = io.reactivex.subjects.PublishSubject.create();
    /** (typed name, matching books) for the name suggestions under the search field. */
    public final io.reactivex.subjects.PublishSubject<Pair<String, java.util.List<app.model.SearchBook>>> recommendSubject = io.reactivex.subjects.PublishSubject.create();
    public final io.reactivex.subjects.PublishSubject<resource.Resource<?>> bookListSubject = io.reactivex.subjects.PublishSubject.create();
    /** The search filter of the current keyword (SearchFilterResultSubscriber). */
    public final io.reactivex.subjects.PublishSubject<resource.Resource<?>> errorSubject = io.reactivex.subjects.PublishSubject.create();
    /** The books recommended when a search finds nothing (RecommendSubscriber). */
    public final io.reactivex.subjects.BehaviorSubject<app.model.Recommend> defaultSubject = io.reactivex.subjects.BehaviorSubject.create();
    /**
     * Raw typed input. A value reaches the name handler only after it passes SearchBookNameFilter
     * and one full second passes with no newer value.
     */
    public final io.reactivex.subjects.PublishSubject searchBookNameSubject = io.reactivex.subjects.PublishSubject.create();
    /**
     * Holds the name-suggestion subscription, every load-more request and the current search
     * observer. All of them end together in onCleared.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The observer of the latest searchBooks call, kept so that the next call can take it out of
     * disposables.
     */
    public ConsumerSingleObserver searchObserver;

    /**
     * Read by loadMoreResults. It starts empty, so loading more before it is set searches for "".
     */
    public String keyword = "";

    public SearchViewModel(SearchDataRepository searchRepository, RecommendDataRepository recommendRepository) {
        this.searchRepository = searchRepository;
        ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
        lock.readLock();
        lock.writeLock();
        new AtomicReference<>(new Object[0]);
        new AtomicReference<>();
        new AtomicReference<>();
        // Each Recommend the flow emits goes to RecommendSubscriber through doOnNext. The bare
        // subscribe() is what drives the flow.
        Flowable recommendFlow = recommendRepository.getRecommendWithCache("search_hint", null, null);
        RecommendSubscriber onRecommend = new RecommendSubscriber(this);
        FunctionConsumer recommendConsumer = new FunctionConsumer(5, onRecommend);
        io.reactivex.functions.Consumer emptyConsumer = Functions.emptyConsumer();
        io.reactivex.functions.Action emptyAction = Functions.EMPTY_ACTION;
        recommendFlow.doOnNext(recommendConsumer).subscribe();
        SearchBookNameFilter toSearchBookName = SearchBookNameFilter.INSTANCE;
        BookDetailFunctionAdapter searchBookNameMapper = new BookDetailFunctionAdapter(24, toSearchBookName);
        // BookDetailFunctionAdapter type 24 adapts SearchBookNameFilter into the predicate, so
        // rejected values never start the debounce timer.
        Observable searchBookNames = searchBookNameSubject.filter(searchBookNameMapper);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Scheduler scheduler = Schedulers.computation();
        if (unit == null) {
            throw new NullPointerException("unit is null");
        }
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        // Emits a value only after 1000 ms with nothing newer. For example, "a", "ab" and "abc"
        // typed 300 ms apart yield only "abc", one second after the last key. The value is emitted
        // on a computation thread, so the handler runs there too.
        Observable timedSearchBookNames = searchBookNames.debounce(1000L, unit, scheduler);
        SearchViewModel$observeSearchBookName$searchBookName$2 onSearchBookName = new SearchViewModel$observeSearchBookName$searchBookName$2(this);
        FunctionConsumer searchBookNameConsumer = new FunctionConsumer(2, onSearchBookName);
        disposables.add(timedSearchBookNames.doOnNext(searchBookNameConsumer).subscribe());
    }

    @Override
    public final void onCleared() {
        // After this call, CompositeDisposable also disposes anything added later at once, so a
        // late loadMoreResults request is cancelled straight away.
        this.disposables.dispose();
    }

    /** The next page of the current search (loadMoreResults), as the list's load-more asks for it. */
    public final void loadMore() {
        loadMoreResults();
    }

    /**
     * Builds the same request as searchBooks from the stored keyword and page. It emits no loading
     * event and does not move to the main thread. MoreSearchResultMapper shapes the result.
     * onErrorReturn swaps an error for the item AnalyticsCallbacks(8) builds, so
     * SearchMoreResultSubscriber gets failures as a value.
     */
    public final void loadMoreResults() {
        String keyword = this.keyword;
        int page = this.page;
        Boolean hasChapter = Boolean.TRUE;
        Pair sortFilter = this.sortFilter;
        String sortBy = sortFilter != null ? (String) sortFilter.getSecond() : null;
        Pair wordCountRange = this.wordCountRange;
        Integer minWordCount = wordCountRange != null ? (Integer) wordCountRange.getFirst() : null;
        Pair updateRange = this.updateRange;
        Integer minUpdateTime = updateRange != null ? (Integer) updateRange.getFirst() : null;
        io.reactivex.Single search = ((SearchDataRepository) this.searchRepository)
                .searchBooks(keyword, page, null, null, null, "7,9,13,17,25", hasChapter, sortBy, minWordCount, minUpdateTime);
        MoreSearchResultMapper toResult = MoreSearchResultMapper.INSTANCE;
        BookDetailFunctionAdapter resultMapper = new BookDetailFunctionAdapter(23, toResult);
        io.reactivex.Single mappedSearch = search.map(resultMapper);
        AnalyticsCallbacks callbacks = new AnalyticsCallbacks(8);
        io.reactivex.Single completable = mappedSearch.onErrorReturn(callbacks);
        SearchMoreResultSubscriber onResult = new SearchMoreResultSubscriber(this);
        FunctionConsumer resultConsumer = new FunctionConsumer(1, onResult);
        // Each call adds a fresh request, and earlier ones are not cancelled, so two quick calls
        // can both deliver results.
        Disposable disposable = completable.doOnSuccess(resultConsumer).subscribe();
        this.disposables.add(disposable);
    }

    public final void searchBooks(String keyword) {
        // Reset before the request reads this.page, so every new keyword starts from page 0
        // whatever was loaded before.
        page = 0;
        Resource loading = Resource.loading();
        loadingSubject.onNext(loading);
        int page = this.page;
        Boolean hasChapter = Boolean.TRUE;
        Pair sortFilter = this.sortFilter;
        String sortBy = sortFilter != null ? (String) sortFilter.getSecond() : null;
        Pair wordCountRange = this.wordCountRange;
        Integer minWordCount = wordCountRange != null ? (Integer) wordCountRange.getFirst() : null;
        Pair updateRange = this.updateRange;
        Integer minUpdateTime = updateRange != null ? (Integer) updateRange.getFirst() : null;
        io.reactivex.Single search = ((SearchDataRepository) searchRepository)
                .searchBooks(keyword, page, null, null, null, "7,9,13,17,25", hasChapter, sortBy, minWordCount, minUpdateTime);
        // Gets the unmapped repository result together with the keyword that was searched.
        SearchKeywordHandler onSearchResult = new SearchKeywordHandler(this,
                keyword);
        FunctionConsumer searchResultConsumer = new FunctionConsumer(3, onSearchResult);
        // The answer goes on (the filter request it starts, the result into loadingSubject, both
        // PublishSubjects) on the main thread, after the page that searched in onViewCreated has subscribed.
        io.reactivex.Single observedSearch = search.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnSuccess(searchResultConsumer);
        SearchResultMapper toResult = SearchResultMapper.INSTANCE;
        BookDetailFunctionAdapter resultMapper = new BookDetailFunctionAdapter(25, toResult);
        // The map runs after observeOn, so SearchResultMapper and SearchResultSubscriber also run
        // on the main thread.
        io.reactivex.Single mappedSearch = observedSearch.map(resultMapper);
        AnalyticsCallbacks callbacks = new AnalyticsCallbacks(9);
        io.reactivex.Single completable = mappedSearch.onErrorReturn(callbacks);
        SearchResultSubscriber onResult = new SearchResultSubscriber(this);
        FunctionConsumer resultConsumer = new FunctionConsumer(4, onResult);
        if (searchObserver != null) {
            // CompositeDisposable.remove also disposes the old observer. An earlier search still
            // in flight is therefore cancelled, and its result never reaches the handlers.
            disposables.remove(searchObserver);
        }
        // The success value is dropped, because the work happens in doOnSuccess. An error that
        // gets here is sent to RxJavaPlugins as OnErrorNotImplementedException.
        searchObserver = new ConsumerSingleObserver(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING);
        completable.doOnSuccess(resultConsumer).subscribe(searchObserver);
        disposables.add(searchObserver);
        // Counted once for each call as soon as the request is subscribed, whatever the outcome.
        SensorsAnalytics.trackSearch();
    }
}
