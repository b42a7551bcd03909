/*
 * Serves a cache-first Flowable for one of two data sets, chosen by id: case 0 loads the discover
 * channel list for StoreRecommendRepository, and any other id loads the user-center motion menu
 * for UserDataRepository. Each case reads the JSON and its save time from the CoreStore cache and
 * may emit the cached value. It completes at once if that copy is still within its lifetime.
 * Otherwise it starts a network request and passes the emitter to that request's success and error
 * callbacks, so ending the stream after the request is left to them.
 */
package com.elritix.data;

import com.elritix.common.transform.ExceptionTransform;
import com.elritix.data.cache.CacheClient;
import com.elritix.data.network.model.DiscoverChannelListModel;
import com.elritix.data.network.model.DiscoverChannelListModelJsonAdapter;
import com.elritix.data.network.model.MotionMenuModel;

import app.framework.common.ui.reader_group.TransformUtils;
import reflect.impl.JsonUtil;
import io.reactivex.FlowableEmitter;
import io.reactivex.Single;
import io.reactivex.FlowableOnSubscribe;
import app.holder.TypedHolder;
import util.TimeUtils;
import app.util.ModelMappersKt;

import java.io.IOException;
import java.util.List;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;

/**
 * Emits the cached value first and reloads it from the network once the cache has expired.
 */
public final class CacheFirstOnSubscribe implements FlowableOnSubscribe {
    /**
     * Selects the branch in subscribe. source must be the repository that branch casts to, or the
     * cast throws ClassCastException.
     */
    public final int id;
    public final Object source;
    /**
     * True for a forced refresh. It selects the repository's forced lifetime, and for the channel
     * list only it also holds back the cached value.
     */
    public final boolean $forceRefresh;

    public CacheFirstOnSubscribe(int id, Object source, boolean forceRefresh) {
        this.id = id;
        this.source = source;
        this.$forceRefresh = forceRefresh;
    }

    @Override
    public final void subscribe(FlowableEmitter emitter) throws IOException {
        boolean z = this.$forceRefresh;
        switch (this.id) {
            case 0: {
                StoreRecommendRepository repository = (StoreRecommendRepository) this.source;
                CoreStore dataSource = repository.dataSource;
                int section = dataSource.cache.getSection();
                TypedHolder local = dataSource.cache;
                String language = local.getLanguage();
                // Key example: section 2 and language "en" give "discover_channel_list_2_en", and
                // the save time is stored under "discover_channel_time_2_en".
                String json = local.getString("discover_channel_list_" + section + "_" + language, "");
                Pair<Long, DiscoverChannelListModel> pair;
                // A blank string gives time 0 and a null value. A null value never counts as
                // fresh, so this path always goes to the network.
                if (StringsKt.isBlank(json)) {
                    pair = new Pair<>(0L, null);
                } else {
                    DiscoverChannelListModel model = new DiscoverChannelListModelJsonAdapter(((CacheClient) local.primary)
                            .getSerializer()).fromJson(json);
                    pair = new Pair<>(local.getLong("discover_channel_time_" + section + "_" + language), model);
                }
                long longValue = pair.component1().longValue();
                DiscoverChannelListModel component2 = pair.component2();
                if (component2 != null && !z) {
                    emitter.onNext(component2);
                }
                long j10 = z ? repository.forceCacheTtl : repository.defaultCacheTtl;
                // Fresh means savedAt + ttl >= now. A copy saved at 1,000,000 ms with the 300,000
                // ms default stays fresh through 1,300,000 ms. A forced ttl of 0 needs savedAt >=
                // now, so a forced load almost always reaches the network.
                if (TimeUtils.isValid(longValue) && longValue + j10 >= System.currentTimeMillis() && component2 != null) {
                    emitter.onComplete();
                } else {
                    Single<DiscoverChannelListModel> request = dataSource.remote.api.getChannelList(section);
                    Lazy transform = ExceptionTransform.serializer;
                    Single transformed = TransformUtils.applyTransform(request);
                    ChannelListSuccessCallback cacheAction = new ChannelListSuccessCallback(repository,
                            section, language, emitter);
                    CallbackWrapper onSuccess = new CallbackWrapper(14, cacheAction);
                    io.reactivex.Single withSuccess = transformed.doOnSuccess(onSuccess);
                    ChannelListErrorCallback errorAction = new ChannelListErrorCallback(component2,
                            z, emitter);
                    CallbackWrapper onError = new CallbackWrapper(15, errorAction);
                    // ignoreElement drops the value already handled in doOnSuccess, and
                    // onErrorComplete absorbs the error after doOnError has run, so the
                    // handler-less subscribe never receives a failure.
                    withSuccess.doOnError(onError).ignoreElement().onErrorComplete().subscribe();
                }
                return;
            }
            default: {
                UserDataRepository repository = (UserDataRepository) this.source;
                CoreStore coreStore = repository.source;
                TypedHolder local = coreStore.cache;
                String userId = String.valueOf(coreStore.getUserId());
                String language = coreStore.cache.getLanguage();
                // No separator sits between user id and language: user 42 with "en" gives
                // "motion_menu_42en".
                String json = local.getString("motion_menu_" + userId + language, "");
                Pair<Long, List<MotionMenuModel>> pair;
                if (StringsKt.isBlank(json)) {
                    pair = new Pair<>(0L, null);
                } else {
                    List<MotionMenuModel> menus = (List<MotionMenuModel>) ((CacheClient) local.primary).getSerializer()
                            .adapter(ModelMappersKt.parameterizedTypeOf(List.class, MotionMenuModel.class), JsonUtil.NO_ANNOTATIONS, null)
                            .fromJson(json);
                    pair = new Pair<>(local.getLong("motion_menu_time_" + userId + language), menus);
                }
                long longValue2 = pair.component1().longValue();
                List<MotionMenuModel> component22 = pair.component2();
                // Unlike case 0, the cached menu is emitted even on a forced refresh, but only
                // when it has at least one entry.
                if (component22 != null && !component22.isEmpty()) {
                    emitter.onNext(component22);
                }
                // The lifetimes come from UserDataRepository: initialDelayMillis when forced,
                // cacheTimeoutMillis otherwise.
                long j11 = z ? repository.initialDelayMillis : repository.cacheTimeoutMillis;
                if (TimeUtils.isValid(longValue2) && longValue2 + j11 >= System.currentTimeMillis() && component22 != null) {
                    // A fresh but empty cache emitted nothing above, so an empty list is sent here
                    // and the subscriber still gets one value before completion.
                    if (component22.isEmpty()) {
                        emitter.onNext(EmptyList.INSTANCE);
                    }
                    emitter.onComplete();
                } else {
                    Single<List<MotionMenuModel>> request = coreStore.remote.api.getUserCenterMotionMenu();
                    Lazy transform = ExceptionTransform.serializer;
                    Single transformed = TransformUtils.applyTransform(request);
                    GetUserCenterMotionMenu11 cacheAction = new GetUserCenterMotionMenu11(
                            repository, emitter);
                    CallbackWrapper onSuccess = new CallbackWrapper(23, cacheAction);
                    io.reactivex.Single withSuccess = transformed.doOnSuccess(onSuccess);
                    GetUserCenterMotionMenu12 errorAction = new GetUserCenterMotionMenu12(
                            component22, z, emitter);
                    CallbackWrapper onError = new CallbackWrapper(24, errorAction);
                    withSuccess.doOnError(onError).ignoreElement().onErrorComplete().subscribe();
                }
                return;
            }
        }
    }
}
