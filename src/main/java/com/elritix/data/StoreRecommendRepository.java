/*
 * Supplies store recommendation data from one CoreStore. The Single methods build a request on the
 * remote api and fill a null section from the cache's current section. They then pass the request
 * through TransformUtils.applyTransform and map the answer with a mapper wrapped in
 * FunctionWrapper. The Flowable methods wrap a cache-first source in Flowable.create with BUFFER
 * backpressure, subscribe on the io scheduler and map each value the same way, so a subscriber can
 * get a cached value and then a network one. The two lifetime fields are read by
 * CacheFirstOnSubscribe and cloneExclusiveRecommend$lambda_0 to judge whether a stored copy is
 * still fresh.
 */
package com.elritix.data;

import io.reactivex.Flowable;
import com.elritix.common.transform.ExceptionTransform;
import com.elritix.data.cache.CacheClient;
import com.elritix.data.network.RemoteProvider;
import com.elritix.data.network.model.BookModel;
import com.elritix.data.network.model.StoreRecommendModel;
import com.elritix.data.network.model.SubRecommendModel;
import com.elritix.data.network.model.UpdateBookListModel;

import app.framework.common.ui.reader_group.TransformUtils;
import com.elritix.data.IStoreRepository;
import reflect.impl.JsonUtil;
import io.reactivex.FlowableEmitter;
import io.reactivex.Single;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;
import sources.ExclusiveRecommendSource;
import app.holder.TypedHolder;
import util.TimeUtils;
import app.util.ModelMappersKt;

import io.reactivex.BackpressureStrategy;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.text.StringsKt;

public final class StoreRecommendRepository implements IStoreRepository {

    /**
     * Holds both the cache and the remote api that every method here uses.
     */
    public final CoreStore dataSource;
    /** Cache lifetime for regular loads. */
    public final long defaultCacheTtl;
    /** Cache lifetime when a refresh is forced. */
    public final long forceCacheTtl;

    public StoreRecommendRepository(CoreStore dataSource) {
        this.dataSource = dataSource;
        // 300,000 ms, so a stored copy counts as fresh for five minutes after its save time.
        defaultCacheTtl = TimeUnit.MINUTES.toMillis(5L);
        // 0 ms. On a forced load a copy is fresh only if it was saved at or after the current
        // millisecond, so in practice the network is asked every time.
        forceCacheTtl = TimeUnit.SECONDS.toMillis(0L);
    }

    /**
     * Cache-first load of one channel's exclusive recommendations into the given emitter, with a
     * null num falling back to the cache's current section. It emits the cached list unless that
     * list is empty or z10 forces a refresh. It completes if the copy is still fresh, and
     * otherwise starts a request whose success and error callbacks take over the emitter.
     */
    public static void cloneExclusiveRecommend$lambda_0(Integer num, StoreRecommendRepository repository, String channel,
            boolean z10, FlowableEmitter emitter) throws IOException {
        CoreStore coreStore = repository.dataSource;
        int section;
        if (num != null) {
            section = num;
        } else {
            section = coreStore.cache.getSection();
        }
        TypedHolder local = coreStore.cache;
        String userId = String.valueOf(coreStore.getUserId());
        String language = local.getLanguage();
        // Language "en", section 3, channel "c1" and user 42 give
        // "en:exclusive_recommend_3_c1_42". The save time is read from
        // "en:exclusive_recommend_time3_c1_42", which has no underscore before the section.
        String s10 = local.getString(language + ":exclusive_recommend_" + section + "_" + channel + "_" + userId, "");
        Pair<Long, List<StoreRecommendModel>> pair;
        // Blank text yields time 0 and a null list, which fails the freshness test below and
        // forces a request.
        if (StringsKt.isBlank(s10)) {
            pair = new Pair<>(0L, null);
        } else {
            List<StoreRecommendModel> cached = (List<StoreRecommendModel>) ((CacheClient) local.primary).getSerializer()
                    .adapter(ModelMappersKt.parameterizedTypeOf(List.class, StoreRecommendModel.class), JsonUtil.NO_ANNOTATIONS, null)
                    .fromJson(s10);
            pair = new Pair<>(local.getLong(language + ":exclusive_recommend_time" + section + "_" + channel + "_" + userId),
                    cached);
        }
        long longValue = pair.component1().longValue();
        List<StoreRecommendModel> component2 = pair.component2();
        if (component2 != null && !component2.isEmpty() && !z10) {
            emitter.onNext(component2);
        }
        long j10 = z10 ? repository.forceCacheTtl : repository.defaultCacheTtl;
        // An empty cached list counts as stale, so it always triggers a request even when its save
        // time is recent.
        if (TimeUtils.isValid(longValue) && longValue + j10 >= System.currentTimeMillis() && component2 != null
                && !component2.isEmpty()) {
            emitter.onComplete();
        } else {
            // Resolved the same way as section above. The request uses this value, while the
            // success callback receives the earlier one.
            int section2 = num != null ? num.intValue() : coreStore.cache.getSection();
            RemoteProvider remote = coreStore.remote;
            Single<SubRecommendModel> request = remote.api.getChannelRecommend(channel, section2);
            Lazy transform = ExceptionTransform.serializer;
            Single transformed = TransformUtils.applyTransform(request);
            ExclusiveRecommendSuccessCallback cacheAction = new ExclusiveRecommendSuccessCallback(
                    repository, section, channel, emitter);
            CallbackWrapper onSuccess = new CallbackWrapper(12, cacheAction);
            io.reactivex.Single withSuccess = transformed.doOnSuccess(onSuccess);
            ExclusiveRecommendErrorCallback errorAction = new ExclusiveRecommendErrorCallback(
                    component2, z10, emitter);
            CallbackWrapper onError = new CallbackWrapper(13, errorAction);
            // The callbacks run before ignoreElement and onErrorComplete end the chain, so nothing
            // is returned here and subscribe raises no error.
            withSuccess.doOnError(onError).ignoreElement().onErrorComplete().subscribe();
        }
    }

    /**
     * isRefresh becomes the forced flag of CacheFirstOnSubscribe case 0. When true, the cached
     * channel list is not emitted and the zero lifetime sends the load to the network.
     */
    public final Flowable getChannelList(boolean isRefresh) {
        // BUFFER keeps values emitted before downstream requests them, so neither the cached list
        // nor the network list is dropped. subscribeOn moves the cache read and JSON parsing onto
        // an io thread.
        Flowable flowable = Flowable.create(new CacheFirstOnSubscribe(0, this, isRefresh), BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io());
        ChannelListMapper mapper = ChannelListMapper.INSTANCE;
        FunctionWrapper function = new FunctionWrapper(10, mapper);
        return flowable.map(function);
    }

    /**
     * page is passed through as given. A null sectionId uses the cache's current section, and a
     * null limit asks for 12 items.
     */
    public final io.reactivex.Single getChannelMoreRecommend(int page, Integer sectionId,
            String channel, Integer limit) {
        CoreStore coreStore = this.dataSource;
        RemoteProvider remote = coreStore.remote;
        int section = sectionId != null ? sectionId.intValue() : coreStore.cache.getSection();
        int size = limit != null ? limit.intValue() : 12;
        Single<UpdateBookListModel> request = remote.api.getChannelMoreRecommend(section, page, size, channel);
        Lazy transform = ExceptionTransform.serializer;
        Single transformed = TransformUtils.applyTransform(request);
        ChannelMoreRecommendMapper mapper = ChannelMoreRecommendMapper.INSTANCE;
        FunctionWrapper function = new FunctionWrapper(4, mapper);
        return transformed.map(function);
    }

    public final io.reactivex.Single getChannelRecommend(String channel, Integer sectionId) {
        CoreStore coreStore = this.dataSource;
        RemoteProvider remote = coreStore.remote;
        int section = sectionId != null ? sectionId.intValue() : coreStore.cache.getSection();
        Single<SubRecommendModel> request = remote.api.getChannelRecommend(channel, section);
        Lazy transform = ExceptionTransform.serializer;
        Single transformed = TransformUtils.applyTransform(request);
        ChannelRecommendMapper mapper = ChannelRecommendMapper.INSTANCE;
        FunctionWrapper function = new FunctionWrapper(5, mapper);
        return transformed.map(function);
    }

    public final io.reactivex.Single getDiscountList(int page, int section) {
        // The page size is fixed at 10, and section must be given because there is no fallback to
        // the cache.
        Single<StoreRecommendModel> request = dataSource.remote.api.getDiscountList(page, 10, section);
        Lazy transform = ExceptionTransform.serializer;
        Single transformed = TransformUtils.applyTransform(request);
        DiscountListMapper mapper = DiscountListMapper.INSTANCE;
        FunctionWrapper function = new FunctionWrapper(8, mapper);
        return transformed.map(function);
    }

    /**
     * Same shape as getChannelList, with the channel id, optional section and refresh flag handed
     * to ExclusiveRecommendSource.
     */
    public final Flowable getExclusiveRecommend(String channelId, Integer sectionId, boolean isRefresh) {
        Flowable flowable = Flowable.create(new ExclusiveRecommendSource(sectionId, this, channelId, isRefresh),
                BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io());
        ExclusiveRecommendMapper mapper = ExclusiveRecommendMapper.INSTANCE;
        FunctionWrapper function = new FunctionWrapper(7, mapper);
        return flowable.map(function);
    }

    /**
     * size is handed to StoreRecommendSource together with the optional section and the refresh
     * flag.
     */
    public final Flowable getNewTypeStoreRecommend(Integer sectionId, boolean isRefresh, int size) {
        Flowable flowable = Flowable.create(new StoreRecommendSource(sectionId, this, isRefresh, size),
                BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io());
        NewTypeStoreRecommendMapper mapper = NewTypeStoreRecommendMapper.INSTANCE;
        FunctionWrapper function = new FunctionWrapper(3, mapper);
        return flowable.map(function);
    }

    /**
     * Uses the same defaults as getChannelMoreRecommend (cache section, 12 items), but the store
     * endpoint answers with a plain list of BookModel.
     */
    public final io.reactivex.Single getStoreMoreRecommend(int page, Integer sectionId,
            String channel, Integer limit) {
        CoreStore coreStore = this.dataSource;
        RemoteProvider remote = coreStore.remote;
        int section = sectionId != null ? sectionId.intValue() : coreStore.cache.getSection();
        int size = limit != null ? limit.intValue() : 12;
        Single<List<BookModel>> request = remote.api.getStoreMoreRecommend(section, page, size, channel);
        Lazy transform = ExceptionTransform.serializer;
        Single transformed = TransformUtils.applyTransform(request);
        StoreMoreRecommendMapper mapper = StoreMoreRecommendMapper.INSTANCE;
        FunctionWrapper function = new FunctionWrapper(9, mapper);
        return transformed.map(function);
    }

    /**
     * A null sectionId falls back to the cache's current section, and subId goes into the request
     * unchanged.
     */
    public final io.reactivex.Single getSubRecommend(int subId, Integer sectionId) {
        CoreStore coreStore = this.dataSource;
        RemoteProvider remote = coreStore.remote;
        int section = sectionId != null ? sectionId.intValue() : coreStore.cache.getSection();
        Single<SubRecommendModel> request = remote.api.getSubRecommend(subId, section);
        Lazy transform = ExceptionTransform.serializer;
        Single transformed = TransformUtils.applyTransform(request);
        SubRecommendMapper mapper = SubRecommendMapper.INSTANCE;
        FunctionWrapper function = new FunctionWrapper(6, mapper);
        return transformed.map(function);
    }

    /**
     * Besides the caller's position name, show type and page, the request always carries "home" as
     * its last argument.
     */
    public final io.reactivex.Single refreshRecommend(String posName, String showType, int page,
            Integer sectionId) {
        CoreStore coreStore = this.dataSource;
        int section = sectionId != null ? sectionId.intValue() : coreStore.cache.getSection();
        RemoteProvider remote = coreStore.remote;
        Single<StoreRecommendModel> request = remote.api.refreshRecommend(posName, section, showType, page, "home");
        Lazy transform = ExceptionTransform.serializer;
        Single transformed = TransformUtils.applyTransform(request);
        RefreshRecommendMapper mapper = RefreshRecommendMapper.INSTANCE;
        FunctionWrapper function = new FunctionWrapper(2, mapper);
        return transformed.map(function);
    }
}
