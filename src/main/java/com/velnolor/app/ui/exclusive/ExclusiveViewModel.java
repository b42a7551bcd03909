package com.velnolor.app.ui.exclusive;

import io.reactivex.Flowable;
import android.net.Uri;

import androidx.lifecycle.ViewModel;

import com.elritix.data.CoreStore;
import com.elritix.data.RankDataRepository;
import com.elritix.data.StoreRecommendRepository;
import com.elritix.data.search.SearchDataRepository;

import resource.Resource;

import group.deny.velnolor.injection.AppInjection;

import com.elritix.data.IStoreRepository;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import repository.SearchRepository;


import app.util.ModelMappersKt;

import com.velnolor.app.ui.feedback.detail.TaggedCallback;

/**
 * Loads the channel's home data and keyword searches. Every subscription is collected in
 * disposables and cancelled by d().
 */
public final class ExclusiveViewModel extends ViewModel {
    public int page;
    public final IStoreRepository repository;
    public final String channelId;
    public final SearchRepository searchRepository;
    public final io.reactivex.disposables.CompositeDisposable disposables;
    public final RankDataRepository dataStore;
    public final io.reactivex.subjects.BehaviorSubject<Resource<java.util.List<app.model.StoreRecommend>>> homeDataSubject;
    public final io.reactivex.subjects.PublishSubject bannerSubject;
    public final io.reactivex.subjects.PublishSubject rankingSubject;
    public final LinkedHashMap tagBooksCache;
    public final io.reactivex.subjects.PublishSubject<Resource<List<app.model.Book2>>> tagBooksSubject;
    public String appLink;
    public final ArrayList<app.model.StoreRecommend> recommendList;
    public final LinkedHashMap sectionCache;

    public ExclusiveViewModel(StoreRecommendRepository storeRecommendRepository, String str, SearchDataRepository searchDataRepository) {
        ModelMappersKt.requireParameterNotNull(str, "channelId");
        this.repository = storeRecommendRepository;
        this.channelId = str;
        this.searchRepository = searchDataRepository;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        CoreStore store = AppInjection.store;
        if (store == null) {
            ModelMappersKt.throwUninitialized("store");
            throw null;
        }
        // AppInjection.store must be set before this is built, otherwise construction throws.
        this.dataStore = new RankDataRepository(store);
        this.homeDataSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.bannerSubject = io.reactivex.subjects.PublishSubject.create();
        this.rankingSubject = io.reactivex.subjects.PublishSubject.create();
        this.tagBooksCache = new LinkedHashMap<>();
        this.tagBooksSubject = io.reactivex.subjects.PublishSubject.create();
        this.appLink = "";
        this.recommendList = new ArrayList<>();
        this.sectionCache = new LinkedHashMap<>();
        // The first load passes false. Retry and refresh call again with true, after d().
        requestHomeData(false);
    }

    @Override
    public final void onCleared() {
        // Resets page and appLink to their starting values together with clearing the requests.
        // Retry and refresh depend on that before they request again.
        this.page = 0;
        this.appLink = "";
        this.disposables.clear();
    }

    /** updateRecommend for the sections the retry and error steps rebuild as a list. */
    public final void updateRecommend(List list) {
        updateRecommend(new ArrayList(list));
    }

    public final void updateRecommend(ArrayList arrayList) {
        // An empty list is ignored: it is neither emitted nor stored, so the previous
        // recommendList stays.
        if (!arrayList.isEmpty()) {
            Resource resource = Resource.success(arrayList);
            this.homeDataSubject.onNext(resource);
            ArrayList recommendList = this.recommendList;
            // The emission happens before the list is replaced. A subscriber reading recommendList
            // inside onNext still sees the old items.
            recommendList.clear();
            recommendList.addAll(arrayList);
        }
    }

    public final void requestHomeData(boolean z10) {
        Flowable homeFlowable = ((StoreRecommendRepository) this.repository).getExclusiveRecommend(this.channelId, null, z10);
        RequestHomeDataMapper onHomeData = new RequestHomeDataMapper(this);
        ExclusiveConsumer homeDataConsumer = new ExclusiveConsumer(0, onHomeData);
        // Each emission passes through kind 0, then kind 1 maps it to a Resource, then kind 7
        // consumes it.
        Flowable checkedHomeData = homeFlowable.map(homeDataConsumer);
        RequestHomeDataErrorMapper toResource = RequestHomeDataErrorMapper.INSTANCE;
        ExclusiveConsumer resourceMapper = new ExclusiveConsumer(1, toResource);
        Flowable resources = checkedHomeData.onErrorReturn(resourceMapper);
        RequestHomeDataOnNext onResource = new RequestHomeDataOnNext(this);
        ExclusiveConsumer resourceConsumer = new ExclusiveConsumer(7, onResource);
        io.reactivex.functions.Consumer onError = io.reactivex.internal.functions.Functions.emptyConsumer();
        io.reactivex.functions.Action onComplete = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
        io.reactivex.disposables.Disposable disposable = resources.doOnNext(resourceConsumer).doOnError(onError).doOnComplete(onComplete).subscribe();
        this.disposables.add(disposable);
    }

    public final void requestTagBooksResult(String str) {
        // appLink is stored even when the result later comes from the cache.
        ModelMappersKt.requireParameterNotNull(str, "appLink");
        this.appLink = str;
        // Missing parameters become empty strings. For example, "...?keyword=a&section=b" gives
        // the cache key "a", and on a miss the search receives section "b" and keyword "a".
        Uri parse = Uri.parse(kotlin.text.StringsKt.trim((CharSequence) str).toString());
        String queryParameter = parse.getQueryParameter("keyword");
        String section = "";
        if (queryParameter == null) {
            queryParameter = "";
        }
        String queryParameter2 = parse.getQueryParameter("section");
        if (queryParameter2 != null) {
            section = queryParameter2;
        }
        // The key is the section together with the keyword. Two links with the same keyword but
        // different sections keep separate cached lists, and an empty keyword is a valid key.
        String cacheKey = section.length() + ":" + section + queryParameter;
        List list = (List) this.tagBooksCache.get(cacheKey);
        io.reactivex.subjects.PublishSubject tagBooksSubject = this.tagBooksSubject;
        if (list != null) {
            tagBooksSubject.onNext(Resource.success(list));
            return;
        }
        // On a miss, Resource.loading() is emitted before the search starts, so subscribers get a value right
        // away.
        tagBooksSubject.onNext(Resource.loading());
        io.reactivex.Single searchSingle = ((SearchDataRepository) this.searchRepository).searchBookByTags(section, queryParameter);
        SearchBookMapper toResource = SearchBookMapper.INSTANCE;
        ExclusiveConsumer resourceMapper = new ExclusiveConsumer(2, toResource);
        io.reactivex.Single resources = searchSingle.map(resourceMapper);
        TaggedCallback errorMapper = new TaggedCallback(28);
        Single withFallback = resources.onErrorReturn(errorMapper);
        // onResult is given the cache key that was looked up. A newer appLink set before the result
        // arrives does not change it.
        SearchBookOnNext onResult = new SearchBookOnNext(this,
                cacheKey);
        ExclusiveConsumer resultConsumer = new ExclusiveConsumer(10, onResult);
        io.reactivex.disposables.Disposable disposable = withFallback.doOnSuccess(resultConsumer).subscribe();
        this.disposables.add(disposable);
    }

    // The names and typed streams the exclusive page reads; they are the subjects above.
    public final io.reactivex.subjects.PublishSubject<Resource<?>> errorSubject = io.reactivex.subjects.PublishSubject.create();

    @SuppressWarnings("unchecked")
    public final io.reactivex.subjects.PublishSubject<Resource<com.elritix.domain.model.RecommendPage>> getRecommendRequestSubject() {
        return bannerSubject;
    }

    /** The tag link whose books were asked for last. */
    public final String getTagId() {
        return appLink;
    }

    /**
     * The next page of the channel's books below its blocks; offset is the number of books shown
     * so far. An empty page ends the list.
     */
    public final void requestMoreRecommends(int offset) {
        io.reactivex.Single request = ((StoreRecommendRepository) repository).getChannelMoreRecommend(offset, null, channelId, null);
        io.reactivex.Single resources = request.map(page -> RecommendRequestMapper.INSTANCE.invoke((com.elritix.domain.model.RecommendPage) page));
        io.reactivex.Single withFallback = resources.onErrorReturn(new TaggedCallback(0));
        RecommendRequestOnNext onResult = new RecommendRequestOnNext(this);
        io.reactivex.disposables.Disposable disposable = withFallback.doOnSuccess(value -> onResult.invoke((Resource) value)).subscribe();
        this.disposables.add(disposable);
    }

    /**
     * Another batch of books for the section at index (its "change" button). An empty batch keeps
     * the old books, marks the section EMPTY and reports -5; a failure marks it ERROR 200 ms later.
     */
    public final void refreshRecommend(int index, app.model.StoreRecommend recommend) {
        io.reactivex.Single request = ((StoreRecommendRepository) repository).refreshRecommend(recommend.posName, recommend.showType, recommend.nextId, null);
        RefreshRecommendOnNext onNext = new RefreshRecommendOnNext(this, index);
        RefreshRecommendOnError onError = new RefreshRecommendOnError(this, index);
        disposables.add(request.subscribe(value -> onNext.invoke((app.model.StoreRecommend) value), error -> onError.invoke((Throwable) error)));
    }

    /**
     * The books of another ranking tab (rankId) of the section at index; each ranking's books are
     * kept in sectionCache, replacing what was there.
     */
    public final void requestRankingList(int index, int rankId) {
        app.model.StoreRecommend section = (app.model.StoreRecommend) recommendList.get(index);
        io.reactivex.Single request = dataStore.listRankingBook2(String.valueOf(rankId), null, Math.max(section.books.size(), section.showNum), 1);
        RankingListOnNext onNext = new RankingListOnNext(this, index, rankId);
        RankingListOnError onError = new RankingListOnError(this, index);
        disposables.add(request.subscribe(value -> {
            List books = com.velnolor.app.ui.home.RecommendSections.toBooks((app.model.RankingBookList) value);
            sectionCache.put(rankId, books);
            onNext.invoke(books);
        }, error -> onError.invoke((Throwable) error)));
    }
}
