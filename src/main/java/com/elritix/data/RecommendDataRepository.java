/*
 * Fetches book recommendations, genre lists, end-of-book suggestions and store listings through
 * the network half of a shared CoreStore, and reads cached recommendation and genre results from
 * its cache half. When a call gives no section, the section saved in that cache is used. The two
 * cache-backed flows first emit whatever usable entry is stored under a language-prefixed key, and
 * end early while that entry is still fresh. Otherwise they start a network request whose handlers
 * receive the same emitter. Most plain network calls pass through
 * WelvaNoHelpers.transformObservable before their result mapper runs.
 */
package com.elritix.data;

import app.framework.common.ui.reader_group.WelvaNoHelpers;

import callbacks.RecommendOnSubscribe;

import com.velnolor.app.ui.login.email.MenuItemClickListener;
import com.squareup.moshi.Moshi;
import com.elritix.common.transform.ExceptionTransform;
import com.elritix.data.cache.CacheClient;
import com.elritix.data.network.RemoteProvider;
import com.elritix.data.network.model.EndPageBookModel;
import com.elritix.data.network.model.NewGenreListModel;
import com.elritix.data.network.model.NewGenreListModelJsonAdapter;
import com.elritix.data.network.model.RecommendModel;
import com.elritix.data.network.model.RecommendModelJsonAdapter;
import com.elritix.data.network.model.StoreRecommendModel;

import io.reactivex.BackpressureStrategy;

import java.io.IOException;
import java.util.Collection;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

import repository.DedicatedCouponRepository;

import io.reactivex.FlowableEmitter;
import io.reactivex.Single;
import io.reactivex.Flowable;

import io.reactivex.schedulers.Schedulers;

import app.holder.TypedHolder;

import util.TimeUtils;

public final class RecommendDataRepository implements DedicatedCouponRepository {
    /**
     * Freshness window for cached recommendations, in milliseconds. Only
     * subscribeRecommendWithCache reads it; genres use their own one-day rule.
     */
    public final long cacheDuration;
    public final CoreStore sources;

    public RecommendDataRepository(CoreStore coreStore) {
        this.sources = coreStore;
        // 1800000 ms is 30 minutes.
        cacheDuration = 1800000L;
        TimeUnit.SECONDS.toMillis(0L);
    }

    public final io.reactivex.Single getRecommend(String url, Integer sectionId, Integer subSection) {
        CoreStore coreStore = this.sources;
        RemoteProvider remoteProvider = coreStore.network;
        // A null sectionId falls back to the cached section; any explicit value, including 0, is
        // sent as given.
        int section = sectionId != null ? sectionId.intValue() : coreStore.cache.getSection();
        Single<RecommendModel> source = remoteProvider.api.getRecommend(url, section, subSection);
        kotlin.Lazy serializer = ExceptionTransform.serializer;
        Single mapped = WelvaNoHelpers.transformObservable(source);
        RecommendDataRepositoryGetRecommend1 mapper = RecommendDataRepositoryGetRecommend1.INSTANCE;
        FunctionAdapter adapter = new FunctionAdapter(1, mapper);
        return mapped.map(adapter);
    }

    public final Flowable getNewGenre(Integer sectionId) {
        int section = sectionId != null ? sectionId.intValue() : this.sources.cache.getSection();
        // Flowable.create runs its source once per subscriber, and BUFFER keeps every emitted item
        // until the subscriber requests it, so none are dropped.
        io.reactivex.Flowable flowable = Flowable.create(new MenuItemClickListener(this, section), BackpressureStrategy.BUFFER);
        RecommendDataRepositoryGetNewGenre2 mapper = RecommendDataRepositoryGetNewGenre2.INSTANCE;
        FunctionAdapter adapter = new FunctionAdapter(0, mapper);
        return flowable.map(adapter);
    }

    /**
     * Pushes items and completion through the emitter and returns without waiting for the network
     * call it may start, so the stream's later signals come from the request handlers.
     */
    public static void subscribeNewGenreWithCache(RecommendDataRepository recommendDataRepository, int i, FlowableEmitter emitter) throws IOException {
        Pair pair;
        CoreStore coreStore = recommendDataRepository.sources;
        TypedHolder cache = coreStore.cache;
        String language = cache.getLanguage();
        StringBuilder keyBuilder = new StringBuilder();
        keyBuilder.append(language);
        keyBuilder.append(":newGenre:");
        keyBuilder.append(i);
        // With language "en" and section 3 the key is "en:newGenre:3".
        String key = keyBuilder.toString();
        String json = cache.getString(key, "");
        // A missing entry reads as an empty string; blank text means no cached model, so the
        // parser never sees it.
        NewGenreListModel cached = kotlin.text.StringsKt.isBlank(json) ? null
                : (NewGenreListModel) new NewGenreListModelJsonAdapter(((CacheClient) cache.primary).getSerializer()).fromJson(json);
        // The language is prefixed onto a key that already starts with it, so the example above
        // reads its time from "en:en:newGenre:3:time".
        long time = cache.getLong(language + ":" + keyBuilder.toString() + ":time");
        pair = new Pair(Long.valueOf(time), cached);
        long longValue = ((Number) pair.component1()).longValue();
        NewGenreListModel model = (NewGenreListModel) pair.component2();
        // The cached list is emitted before the freshness check, so subscribers get it at once
        // even when a refresh follows.
        if (model != null) {
            emitter.onNext(model);
        }
        // Cached genres stay valid for one day
        if (TimeUnit.DAYS.toMillis(1L) + longValue >= System.currentTimeMillis() && model != null) {
            // Example: stored at T and checked at T+23h, T+24h is still later than now, so the
            // stream ends with just the cached item. At T+25h it falls through to the network, and
            // with no cached model it always does.
            emitter.onComplete();
            return;
        }
        Single<NewGenreListModel> source = coreStore.network.api.getNewGenre(i);
        kotlin.Lazy serializer = ExceptionTransform.serializer;
        Single mapped = WelvaNoHelpers.transformObservable(source);
        // The success handler gets the repository, section and emitter; the error handler gets the
        // cached model (possibly null) and the emitter.
        RecommendDataRepositoryGetNewGenre11 resultHandler = new RecommendDataRepositoryGetNewGenre11(recommendDataRepository, i, emitter);
        BannerItem banner = new BannerItem(10, resultHandler);
        // The request is started and left running; this method returns before it finishes.
        mapped.doOnSuccess(banner).doOnError(new BannerItem(11, new RecommendDataRepositoryGetNewGenre12(model, emitter))).subscribe();
    }

    public final Flowable getRecommendWithCache(String appPage, Integer sectionId, Integer subSection) {
        // subscribeOn moves the cache read and the start of the request onto the IO scheduler. The
        // source takes its arguments in the same order as subscribeRecommendWithCache's first
        // four.
        Flowable flowable = Flowable.create(new RecommendOnSubscribe(sectionId, this, appPage, subSection), BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io());
        RecommendDataRepositoryGetRecommendWithCache2 mapper = RecommendDataRepositoryGetRecommendWithCache2.INSTANCE;
        CategoryWithTitleItemAdapter adapter = new CategoryWithTitleItemAdapter(26, mapper);
        return flowable.map(adapter);
    }

    public static void subscribeRecommendWithCache(Integer sectionId, RecommendDataRepository recommendDataRepository, String appPage, Integer subSection, FlowableEmitter emitter) throws IOException {
        Pair pair;
        int section;
        CoreStore coreStore = recommendDataRepository.sources;
        if (sectionId != null) {
            section = sectionId.intValue();
        } else {
            section = coreStore.cache.getSection();
        }
        TypedHolder cache = coreStore.cache;
        // The user id is part of the key, so each user has separate cache entries.
        String userId = String.valueOf(coreStore.getUserId());
        String language = cache.getLanguage();
        StringBuilder keyBuilder = new StringBuilder();
        keyBuilder.append(language);
        keyBuilder.append(":");
        keyBuilder.append(appPage);
        keyBuilder.append(":recommend:");
        keyBuilder.append(section);
        keyBuilder.append("_");
        keyBuilder.append(userId);
        String key = keyBuilder.toString();
        String json = cache.getString(key, "");
        if (kotlin.text.StringsKt.isBlank(json)) {
            // With no cached text, a default model and time 0 go forward, so data below is never
            // null.
            pair = new Pair(0L, new RecommendModel(null, null, 0, 0L, 0, 31, null));
        } else {
            long time = cache.getLong(language + ":" + appPage + ":recommend_time:" + section + "_" + userId);
            Moshi moshi = ((CacheClient) cache.primary).getSerializer();
            RecommendModel model = (RecommendModel) new RecommendModelJsonAdapter(moshi).fromJson(json);
            // A null parse result is also replaced by the default model.
            pair = new Pair(Long.valueOf(time), model == null ? new RecommendModel(null, null, 0, 0L, 0, 31, null) : model);
        }
        long longValue = ((Number) pair.component1()).longValue();
        RecommendModel data = (RecommendModel) pair.component2();
        Collection cachedItems = (Collection) data.items;
        // Only a non-empty cached list is emitted.
        if (cachedItems != null && !cachedItems.isEmpty()) {
            emitter.onNext(data);
        }
        // Example: stored at T and checked at T+20min, T+30min is later than now, so the stream
        // completes with the cached list. At T+45min the network is asked. A cached list that is
        // null or empty never counts as fresh.
        if (TimeUtils.isValid(longValue) && longValue + recommendDataRepository.cacheDuration >= System.currentTimeMillis()) {
            Collection items = (Collection) data.items;
            if (items != null && !items.isEmpty()) {
                emitter.onComplete();
                return;
            }
        }
        RemoteProvider remoteProvider = coreStore.network;
        Single<RecommendModel> source = remoteProvider.api.getRecommend(appPage, section, subSection);
        kotlin.Lazy serializer = ExceptionTransform.serializer;
        Single mapped = WelvaNoHelpers.transformObservable(source);
        // The success handler gets the section and page but not subSection or the user id; the
        // error handler gets the cached data.
        RecommendDataRepositoryGetRecommendWithCache11 resultHandler = new RecommendDataRepositoryGetRecommendWithCache11(recommendDataRepository, section, appPage, emitter);
        BannerItem banner = new BannerItem(8, resultHandler);
        // After the error handler runs, ignoreElement().onErrorComplete() turns a failure into
        // completion, so subscribe() receives no error.
        mapped.doOnSuccess(banner).doOnError(new BannerItem(9, new RecommendDataRepositoryGetRecommendWithCache12(data, emitter))).ignoreElement().onErrorComplete().subscribe();
    }

    public final io.reactivex.Single<app.model.BookInfo> getEndPageBooks(int i, int i2, Integer sectionId, Integer subSection) {
        RemoteProvider remoteProvider = this.sources.network;
        // The page is fixed to "book_end"; i and i2 follow in that order.
        Single<EndPageBookModel> source = remoteProvider.api.getEndPageBooks("book_end", i, i2, sectionId, subSection);
        RecommendDataRepositoryGetEndPageBooks1 mapper = RecommendDataRepositoryGetEndPageBooks1.INSTANCE;
        CategoryWithTitleItemAdapter adapter = new CategoryWithTitleItemAdapter(27, mapper);
        // The raw model is mapped first, then transformed, then mapped again.
        io.reactivex.Single list = source.map(adapter);
        kotlin.Lazy serializer = ExceptionTransform.serializer;
        Single mapped = WelvaNoHelpers.transformObservable(list);
        RecommendDataRepositoryGetEndPageBooks2 mapper2 = RecommendDataRepositoryGetEndPageBooks2.INSTANCE;
        CategoryWithTitleItemAdapter adapter2 = new CategoryWithTitleItemAdapter(28, mapper2);
        return mapped.map(adapter2);
    }

    @Override
    public final io.reactivex.Completable initBookLibrary() {
        CoreStore coreStore = this.sources;
        // Always the cached section; this call takes no section argument.
        int section = coreStore.cache.getSection();
        RemoteProvider remoteProvider = coreStore.network;
        // The page is "init_bookshelf", sent without a sub-section.
        Single<RecommendModel> source = remoteProvider.api.getRecommend("init_bookshelf", section, null);
        RecommendDataRepositoryInitBookLibrary1 mapper = RecommendDataRepositoryInitBookLibrary1.INSTANCE;
        CategoryWithTitleItemAdapter adapter = new CategoryWithTitleItemAdapter(23, mapper);
        // filter turns the Single into a Maybe: a rejected response leaves it empty, so the map,
        // flatMap and success handler below are skipped.
        io.reactivex.Maybe maybe = source.filter(adapter);
        RecommendDataRepositoryInitBookLibrary2 mapper2 = RecommendDataRepositoryInitBookLibrary2.INSTANCE;
        CategoryWithTitleItemAdapter adapter2 = new CategoryWithTitleItemAdapter(24, mapper2);
        io.reactivex.Maybe map = maybe.map(adapter2);
        RecommendDataRepositoryInitBookLibrary3 emptyHandler = new RecommendDataRepositoryInitBookLibrary3(this);
        CategoryWithTitleItemAdapter adapter3 = new CategoryWithTitleItemAdapter(25, emptyHandler);
        // A response without books ends here: the job completes and the shelf is left as it is.
        io.reactivex.Maybe switchIfEmpty = map.flatMapSingleElement(adapter3);
        RecommendDataRepositoryInitBookLibrary4 resultHandler = new RecommendDataRepositoryInitBookLibrary4(this);
        BannerItem banner = new BannerItem(7, resultHandler);
        // The Completable finishes whether or not a value passed the filter; request errors pass
        // through, since nothing here handles them.
        return switchIfEmpty.doOnSuccess(banner).ignoreElement();
    }

    public final io.reactivex.Single getBookStoreMore(int i, String id, Integer sectionId) {
        CoreStore coreStore = this.sources;
        int section = sectionId != null ? sectionId.intValue() : coreStore.cache.getSection();
        RemoteProvider remoteProvider = coreStore.network;
        // The arguments go as id, section, then page i.
        Single<StoreRecommendModel> source = remoteProvider.api.getBookStoreMore(id, section, i);
        kotlin.Lazy serializer = ExceptionTransform.serializer;
        Single mapped = WelvaNoHelpers.transformObservable(source);
        RecommendDataRepositoryGetBookStoreMore1 mapper = RecommendDataRepositoryGetBookStoreMore1.INSTANCE;
        CategoryWithTitleItemAdapter adapter = new CategoryWithTitleItemAdapter(29, mapper);
        return mapped.map(adapter);
    }

    /** The first fill of the user's bookshelf, under the name the init worker calls (initBookLibrary). */
    public final io.reactivex.Completable initBookshelf() {
        // Each call builds a new chain; nothing is requested until the caller subscribes.
        return initBookLibrary();
    }
}
