package com.velnolor.app.ui.home;

import io.reactivex.Flowable;
import android.net.Uri;

import androidx.lifecycle.ViewModel;

import com.velnolor.app.ui.feedback.detail.TaggedCallback;
import com.elritix.data.CoreStore;
import com.elritix.data.RankDataRepository;
import com.elritix.data.StoreRecommendRepository;
import com.elritix.data.search.SearchDataRepository;

import group.deny.velnolor.injection.AppInjection;

import app.util.ModelMappersKt;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;


import com.elritix.data.IStoreRepository;

import resource.Resource;

import repository.SearchRepository;


/**
 * Holds home feed state: the page and current-link cursors, the last non-empty recommend list, and
 * tag search results cached by keyword.
 */
public final class HomeViewModel extends ViewModel {
    public final IStoreRepository repository;
    public final int pageSize;
    public final SearchRepository searchRepository;
    public final CompositeDisposable disposables;

    public final RankDataRepository store;

    public final io.reactivex.subjects.BehaviorSubject homeSubject;
    public final io.reactivex.subjects.PublishSubject recommendSubject;
    public final io.reactivex.subjects.PublishSubject rankingSubject;
    public final LinkedHashMap tagBooksCache;

    public final io.reactivex.subjects.PublishSubject tagBooksSubject;
    
    public String currentAppLink;

    public final ArrayList<app.model.StoreRecommend> recommendBooks;
    public final LinkedHashMap bookCache;
    public int page;

    public HomeViewModel(StoreRecommendRepository recommendRepository, int pageSize, SearchDataRepository searchDataRepository) {
                super();
                repository = recommendRepository;
                this.pageSize = pageSize;
                searchRepository = searchDataRepository;
                disposables = new CompositeDisposable();
                // Injection.store must be set before construction. Otherwise the constructor
                // throws and no data is requested.
                CoreStore coreStore = AppInjection.store;
                if (coreStore != null) {
                    store = new RankDataRepository(coreStore);
                    homeSubject = io.reactivex.subjects.BehaviorSubject.create();
                    recommendSubject = io.reactivex.subjects.PublishSubject.create();
                    rankingSubject = io.reactivex.subjects.PublishSubject.create();
                    tagBooksCache = new LinkedHashMap();
                    tagBooksSubject = io.reactivex.subjects.PublishSubject.create();
                    currentAppLink = "";
                    recommendBooks = new ArrayList();
                    bookCache = new LinkedHashMap();
                    // Loading starts inside the constructor, so every subject and cache must be
                    // created above this call.
                    requestHomeData(false);
                    return;
                }
                ModelMappersKt.throwUninitializedProperty("store");
                throw null;
            }

    /**
     * Listeners also call this directly before a reload, not only at view model teardown. It
     * resets page to 0 and currentAppLink to empty.
     */
    @Override
    public final void onCleared() {
        page = 0;
        currentAppLink = "";
        disposables.clear();
    }

    /**
     * An empty list is ignored: nothing is emitted and the previous books are kept. Otherwise
     * observers are notified before recommendBooks is replaced with the list's elements.
     */
    public final void updateRecommendList(List list) {
        if (!list.isEmpty()) {
            Resource resource = Resource.success(list);
            homeSubject.onNext(resource);
            ArrayList books = recommendBooks;
            books.clear();
            books.addAll(list);
        }
    }

    /**
     * refresh and pageSize are passed straight to the repository. The loading Resource comes first
     * in the sources array, ahead of the mapped recommend stream.
     */
    public final void requestHomeData(boolean refresh) {
        Flowable recommendSource = ((StoreRecommendRepository) repository).getNewTypeStoreRecommend(null, refresh, pageSize);
        HomeSectionsMapper recommendMapper = new HomeSectionsMapper(this);
        Flowable mappedRecommend = recommendSource.map(new HomeCallbackDispatcher(1, recommendMapper));
        Resource loading = Resource.loading();
        org.reactivestreams.Publisher[] sources = new org.reactivestreams.Publisher[2];
        sources[0] = io.reactivex.Flowable.just(loading);
        sources[1] = mappedRecommend;
        io.reactivex.Flowable combined = io.reactivex.Flowable.concatArray(sources);
        Flowable mappedCombined = combined.onErrorReturn(new HomeCallbackDispatcher(2, HomeDataErrorMapper.INSTANCE));
        HomeDataPublisher onResult = new HomeDataPublisher(this);
        HomeCallbackDispatcher resultDispatcher = new HomeCallbackDispatcher(10, onResult);
        io.reactivex.functions.Consumer emptyConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
        io.reactivex.functions.Action emptyAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
        // Results reach homeSubject on the main thread, after the page that made this view model
        // (and so started this request) has subscribed: a cache that answers at once would
        // otherwise leave the subject holding only the closing Resource.empty().
        Flowable withResult = mappedCombined.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnNext(resultDispatcher);
        HomeRecommendRunnable finishAction = new HomeRecommendRunnable(this);
        Disposable disposable = withResult.doOnComplete(finishAction).subscribe();
        // Every request of this model is registered in the same disposables container.
        disposables.add(disposable);
    }

    /**
     * Missing keyword or section parameters become empty strings. All links without either
     * therefore share one cache slot.
     */
    public final void requestTagBooksResult(String appLink) {
        ModelMappersKt.requireParameterNotNull(appLink, "appLink");
        Uri uri = Uri.parse(kotlin.text.StringsKt.trim((CharSequence) appLink).toString());
        String keyword;
        if ((keyword = uri.getQueryParameter("keyword")) == null) {
            keyword = "";
        }
        String section;
        if ((section = uri.getQueryParameter("section")) == null) {
            section = "";
        }
        // Set before any result arrives, even on a cache hit.
        currentAppLink = appLink;
        // The cache key combines section and keyword, so links that differ only in section keep
        // separate cached lists.
        String cacheKey = section.length() + ":" + section + keyword;
        List list = (List) tagBooksCache.get(cacheKey);
        if (list != null) {
            Resource resource = Resource.success(list);
            tagBooksSubject.onNext(resource);
        } else {
            // The loading state is emitted before the search subscribes, so observers see it
            // first.
            tagBooksSubject.onNext(Resource.loading());
            SearchDataRepository searchDataRepository = (SearchDataRepository) searchRepository;
            io.reactivex.Single searchResult = searchDataRepository.searchBookByTags(section, keyword);
            TagBooksPageMapper resultMapper = TagBooksPageMapper.INSTANCE;
            HomeCallbackDispatcher mapperDispatcher = new HomeCallbackDispatcher(0, resultMapper);
            io.reactivex.Single mappedResult = searchResult.map(mapperDispatcher);
            io.reactivex.Single observedResult = mappedResult.onErrorReturn(new TaggedCallback(15));
            TagBooksPublisher onBooks = new TagBooksPublisher(this, cacheKey);
            io.reactivex.Single subscribed = observedResult.doOnSuccess(new HomeCallbackDispatcher(9, onBooks));
            Disposable disposable = subscribed.subscribe();
            disposables.add(disposable);
        }
    }

    // The names and typed streams the home screen reads; they are the subjects above.
    public final io.reactivex.subjects.PublishSubject<Resource<?>> errorSubject = io.reactivex.subjects.PublishSubject.create();
    /** Position of the top-tags block whose books are being loaded. */
    public int topTagIndex;

    @SuppressWarnings("unchecked")
    public final io.reactivex.subjects.BehaviorSubject<Resource<List<app.model.StoreRecommend>>> getHomePageSubject() {
        return homeSubject;
    }

    @SuppressWarnings("unchecked")
    public final io.reactivex.subjects.PublishSubject<Resource<List<app.model.Book>>> getMoreRecommendsSubject() {
        return recommendSubject;
    }

    @SuppressWarnings("unchecked")
    public final io.reactivex.subjects.PublishSubject<Resource<List<app.model.Book2>>> getTopTagBooksSubject() {
        return tagBooksSubject;
    }

    /** The app link of the tag whose books were asked for last. */
    public final String getTopTag() {
        return currentAppLink;
    }

    public final void requestTopTagBooks(String appLink) {
        requestTagBooksResult(appLink);
    }

    /**
     * The next page of "you may also like" below the blocks; offset is the number of books shown
     * so far. An empty page ends the list, a failure reaches the screen as an error.
     */
    public final void requestMoreRecommends(int offset) {
        io.reactivex.Single request = ((StoreRecommendRepository) repository).getStoreMoreRecommend(offset, null, null, null);
        io.reactivex.Single resources = request.map(books -> MoreRecommendsMapper.INSTANCE.invoke((List) books));
        io.reactivex.Single withFallback = resources.onErrorReturn(new com.velnolor.app.ui.feedback.detail.TaggedCallback(0));
        MoreRecommendsPublisher onResult = new MoreRecommendsPublisher(this);
        Disposable disposable = withFallback.doOnSuccess(value -> onResult.invoke((Resource) value)).subscribe();
        disposables.add(disposable);
    }

    /**
     * Another batch of books for the section at index (its "change" button). An empty batch keeps
     * the old books, marks the section EMPTY and reports -5; a failure marks it ERROR 200 ms later.
     */
    public final void refreshRecommend(int index, app.model.StoreRecommend recommend) {
        io.reactivex.Single request = ((StoreRecommendRepository) repository).refreshRecommend(recommend.posName, recommend.showType, recommend.nextId, null);
        RecommendSectionUpdate onNext = new RecommendSectionUpdate(this, index);
        RecommendSectionRefreshError onError = new RecommendSectionRefreshError(this, index);
        disposables.add(request.subscribe(value -> onNext.invoke((app.model.StoreRecommend) value), error -> onError.invoke((Throwable) error)));
    }

    /**
     * The books of another ranking tab (rankId) of the section at index; each ranking's books are
     * kept in bookCache, replacing what was there.
     */
    public final void requestRankingList(int index, int rankId) {
        app.model.StoreRecommend section = (app.model.StoreRecommend) recommendBooks.get(index);
        io.reactivex.Single request = store.listRankingBook2(String.valueOf(rankId), null, Math.max(section.books.size(), section.showNum), 1);
        RankingSectionUpdate onNext = new RankingSectionUpdate(this, index, rankId);
        RankingSectionRequestError onError = new RankingSectionRequestError(this, index);
        disposables.add(request.subscribe(value -> {
            List books = RecommendSections.toBooks((app.model.RankingBookList) value);
            bookCache.put(rankId, books);
            onNext.invoke(books);
        }, error -> onError.invoke((Throwable) error)));
    }
}
