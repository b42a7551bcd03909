/*
 * Produces the store recommendations for one section as a Flowable. It first emits the cached list
 * for the current user and language, unless a refresh was requested. It then either completes, if
 * that cache is still fresh, or requests the list from the network. The network result and error
 * go to callbacks that receive the emitter and, for errors, the cached list; this method does not
 * complete the emitter on that path.
 */
package com.elritix.data;

import com.elritix.common.transform.ExceptionTransform;
import com.elritix.data.cache.CacheClient;
import com.elritix.data.network.model.StoreRecommendModel;

import app.framework.common.ui.reader_group.WelvaNoHelpers;

import app.model.UserInfo;

import app.holder.TypedHolder;

import java.util.List;

import kotlin.Lazy;
import kotlin.Pair;

import io.reactivex.FlowableEmitter;
import io.reactivex.Single;
import io.reactivex.FlowableOnSubscribe;

import app.util.ModelMappersKt;

import reflect.impl.JsonUtil;

import util.TimeUtils;

public final class StoreRecommendSource implements FlowableOnSubscribe {
    public final boolean refresh;
    public final StoreRecommendRepository repository;
    public final Integer storeType;
    /**
     * A value of 1 is changed to 0 in subscribe once the loaded user's registration falls outside
     * the window checked there. Other values, or a missing user, leave it unchanged.
     */
    public final int cachePolicy;

    public StoreRecommendSource(Integer num, StoreRecommendRepository storeRecommendRepository, boolean z10, int i10) {
        this.storeType = num;
        this.repository = storeRecommendRepository;
        this.refresh = z10;
        this.cachePolicy = i10;
    }

    @Override
    public final void subscribe(FlowableEmitter emitter) throws java.io.IOException {
        Pair pair;
        StoreRecommendRepository this$0 = this.repository;
        ModelMappersKt.requireParameterNotNull(this$0, "this$0");
        Integer num = this.storeType;
        CoreStore coreStore = this$0.dataSource;
        int intValue;
        // A null storeType falls back to the section stored in the cache.
        if (num != null) {
            intValue = num.intValue();
        } else {
            intValue = coreStore.cache.getSection();
        }
        TypedHolder typedHolder = coreStore.cache;
        String valueOf = String.valueOf(coreStore.getUserId());
        typedHolder.getClass();
        ModelMappersKt.requireParameterNotNull(valueOf, "userId");
        String language = typedHolder.getLanguage();
        // Keys combine language, section and user. For example, language en, section 3 and user 42
        // give en:store_recommend_new_type3_42, and en:store_recommend_new_type_time3_42 for the
        // timestamp.
        String string = typedHolder.getString(language + ":store_recommend_new_type" + intValue + "_" + valueOf, "");
        if (kotlin.text.StringsKt.isBlank(string)) {
            // A blank entry yields time 0 and no list, so the freshness check below fails and the
            // network is queried.
            pair = new Pair(0L, null);
        } else {
            List list = (List) ((CacheClient) typedHolder.primary).getSerializer().adapter(ModelMappersKt.parameterizedTypeOf(List.class, StoreRecommendModel.class), JsonUtil.EMPTY_ANNOTATIONS, null).fromJson(string);
            pair = new Pair(Long.valueOf(typedHolder.getLong(language + ":store_recommend_new_type_time" + intValue + "_" + valueOf)), list);
        }
        long longValue = ((Number) pair.component1()).longValue();
        List list2 = (List) pair.component2();
        boolean z10 = this.refresh;
        // On refresh the cached list is not emitted, although it still feeds the freshness check
        // and the error callback.
        if (list2 != null && !list2.isEmpty() && !z10) {
            emitter.onNext(list2);
        }
        long j10 = z10 ? this$0.forceCacheTtl : this$0.defaultCacheTtl;
        int i10 = this.cachePolicy;
        if (i10 == 1) {
            UserInfo userInfo = coreStore.user;
            if (userInfo != null) {
                // within one day of the user's registration time
                if (System.currentTimeMillis() < userInfo.registerTime + 86400000) {
                    i10 = 1;
                } else {
                    i10 = 0;
                }
            }
        }
        // The cache is accepted only with a valid timestamp, a non-empty list and an age within
        // the TTL chosen above. A list saved at time t with a TTL of 600000 ms stays fresh through
        // t + 600000 inclusive.
        if (TimeUtils.isValid(longValue) && longValue + j10 >= System.currentTimeMillis() && list2 != null && !list2.isEmpty()) {
            emitter.onComplete();
        } else {
            Single<List<StoreRecommendModel>> single = coreStore.network.api.getNewTypeStoreRecommend(intValue, i10);
            Lazy transform = ExceptionTransform.serializer;
            Single transformed = WelvaNoHelpers.transformObservable(single);
            NewTypeStoreRecommendSuccessCallback resultHandler = new NewTypeStoreRecommendSuccessCallback(this$0, intValue, emitter);
            LambdaConsumer resultConsumer = new LambdaConsumer(16, resultHandler);
            io.reactivex.Single withResult = transformed.doOnSuccess(resultConsumer);
            NewTypeStoreRecommendErrorCallback errorHandler = new NewTypeStoreRecommendErrorCallback(list2, emitter);
            LambdaConsumer errorConsumer = new LambdaConsumer(17, errorHandler);
            // ignoreElement and onErrorComplete drop the value and absorb the error after both
            // callbacks have run, so the bare subscribe() has no error to report. Emission and
            // termination of the Flowable are left to the two callbacks.
            withResult.doOnError(errorConsumer).ignoreElement().onErrorComplete().subscribe();
        }
    }
}
