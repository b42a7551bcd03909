/*
 * Exposes the rewards endpoints as RxJava streams for callers of RewardsRepository, with one
 * CoreStore supplying the network api and the cache. Read calls turn the api's stream into a
 * Single through WelvaNoHelpers.transformObservable and then map the response. Claim calls first
 * run a consumer bound to this repository on the raw response, then pass it through
 * SingleResultTransformer, and only then map it. The two finish calls map first and apply
 * WelvaNoHelpers.transformSingle last, and several public methods are aliases that return another
 * method's stream unchanged.
 */
package com.elritix.data;

import app.framework.common.ui.reader_group.WelvaNoHelpers;
import com.elritix.common.network.model.MessageModel;
import com.elritix.common.transform.RxStore;
import com.elritix.common.transform.SingleResultTransformer;
import com.elritix.data.network.RemoteProvider;
import com.elritix.data.network.model.DialogRecommendModel;
import com.elritix.data.network.request.WelfareReceiveModel;

import ic.RewardsRepository;

import app.util.ModelMappersKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import io.reactivex.Flowable;
import io.reactivex.Single;

/**
 * Repository for the benefit, sign-in, activity and point-wall endpoints. Every call goes through
 * dataComponent.network's api, and each result is wrapped with a BannerItem or FunctionAdapter
 * tagged by a number.
 */
public final class BenefitsRepository implements RewardsRepository {

    /**
     * Shared store: its network api serves every request, and its cache supplies the default id
     * for checkIn.
     */
    public final CoreStore dataComponent;

    /**
     * Fixed in the constructor at 30 * 60 * 1000 = 1,800,000 milliseconds, which is thirty
     * minutes.
     */
    public final long cacheDuration;

    public BenefitsRepository(CoreStore dataComponent) {
        this.dataComponent = dataComponent;
        cacheDuration = 30 * 60 * 1000L;
    }


    /**
     * Fetches the reusable mission list; the mapper is attached to the Single that
     * transformObservable produced, so it sees each response that Single emits.
     */
    public Single listBenefitsNewReuse() {
        Single subscribeOn = WelvaNoHelpers.transformObservable(dataComponent.network.api.listBenefitsNewReuse());
        BannerItem r10 = new BannerItem(3, BenefitsNewReuseMapper.INSTANCE);
        return subscribeOn.map(r10);
    }

    // The reusable missions, under the name the reader's rewards screen calls.
    public Single getReusedMissions() {
        return listBenefitsNewReuse();
    }

    /**
     * Same shape as listBenefitsNewReuse, but it reads the sign-in list and maps it with
     * WelfareSignMapper.
     */
    public Single listSign() {
        RemoteProvider remoteProvider = dataComponent.network;
        Single subscribeOn = WelvaNoHelpers.transformObservable(remoteProvider.api.listSign());
        BannerItem r10 = new BannerItem(2, WelfareSignMapper.INSTANCE);
        return subscribeOn.map(r10);
    }

    /**
     * 福利签到
     */
    public Single checkIn(Integer num) {
        RemoteProvider remoteProvider = dataComponent.network;
        // A null num falls back to the cache's current id; any non-null value, zero included, is
        // sent as given.
        int s = num != null ? num.intValue() : dataComponent.cache.getCurrentId();
        Single<DialogRecommendModel> source = remoteProvider.api.checkIn(s, 0);
        // The consumer holds this repository and runs on the raw DialogRecommendModel before
        // SingleResultTransformer sees it, so its side effect has already happened whatever the
        // transformer then does.
        CheckInSuccessConsumer r10 = new CheckInSuccessConsumer(this);
        FunctionAdapter adapter = new FunctionAdapter(16, r10);
        // getClass() throws NullPointerException here if the api returned null, before any
        // operator is attached.
        source.getClass();
        Single mapped = source.doOnSuccess(adapter);
        Single fVar = mapped.compose(new SingleResultTransformer());
        // Mapping to the result model comes last, after the transformer.
        DialogRecommendMapper r3 = DialogRecommendMapper.INSTANCE;
        FunctionAdapter resultAdapter = new FunctionAdapter(28, r3);
        return fVar.map(resultAdapter);
    }

    public Single finishBenefits() {
        RemoteProvider remoteProvider = dataComponent.network;
        // Unlike checkIn, no side-effect consumer runs, and the response is mapped before
        // WelvaNoHelpers.transformSingle is applied.
        Single<MessageModel> source = remoteProvider.api.finishBenefits(17);
        FinishBenefitsMapper r6 = FinishBenefitsMapper.INSTANCE;
        FunctionAdapter adapter = new FunctionAdapter(22, r6);
        source.getClass();
        Single single = source.map(adapter);
        return WelvaNoHelpers.transformSingle(single);
    }

    /**
     * 回归福利
     */
    public Single finishReuseBenefits(int i) {
        RemoteProvider remoteProvider = dataComponent.network;
        // Same order as finishBenefits, with the caller's id in place of the fixed argument and a
        // BannerItem in place of a FunctionAdapter.
        Single<MessageModel> source = remoteProvider.api.finishReuseBenefits(i);
        FinishReuseBenefitsMapper r7 = FinishReuseBenefitsMapper.INSTANCE;
        BannerItem mapper = new BannerItem(1, r7);
        source.getClass();
        Single single = source.map(mapper);
        Single u = WelvaNoHelpers.transformSingle(single);
        return u;
    }

    public Single getReaderRewardSwitch() {
        RemoteProvider remoteProvider = dataComponent.network;
        Single subscribeOn = WelvaNoHelpers.transformObservable(remoteProvider.api.getReaderRewardSwitch());
        ReaderRewardSwitchMapper r10 = ReaderRewardSwitchMapper.INSTANCE;
        FunctionAdapter adapter = new FunctionAdapter(26, r10);
        return subscribeOn.map(adapter);
    }


    public Flowable requestActOperation(int i) {
        // The store key is built from the "act_operation:" prefix and i, so each i gets its own
        // key; ActOperationLoader receives this repository and the same i.
        String bookId = WelvaNoHelpers.concatWithLong("act_operation:", i);
        Flowable fVar = RxStore.createFlowable(bookId, new ActOperationLoader(this, i));
        return fVar;
    }

    /**
     * 全部活动显示
     */
    public Single requestActOperationAll(String nextId) {
        // A null nextId fails here, before any request is built.
        ModelMappersKt.requireParameterNotNull(nextId, "nextId");
        // The page size is fixed at 10; only nextId varies between calls.
        int pageSize = 10;
        RemoteProvider remoteProvider = dataComponent.network;
        Single subscribeOn = WelvaNoHelpers.transformObservable(remoteProvider.api.requestActOperationAll(nextId, pageSize));
        ActAllListMapper r10 = ActAllListMapper.INSTANCE;
        FunctionAdapter adapter = new FunctionAdapter(24, r10);
        return subscribeOn.map(adapter);
    }

    /**
     * Splash activities come from getActOperations with the fixed argument 17 and are mapped by
     * SplashActOperationMapper.
     */
    public Single requestSplashActOperation() {
        Single subscribeOn =
                WelvaNoHelpers.transformObservable(
                        dataComponent.network.api.getActOperations(17));
        SplashActOperationMapper r6 =
                SplashActOperationMapper.INSTANCE;
        FunctionAdapter adapter = new FunctionAdapter(29, r6);
        return subscribeOn.map(adapter);
    }


    public Single requestBenefits(List<Integer> ids) {
        ModelMappersKt.requireParameterNotNull(ids, "ids");
        RemoteProvider remoteProvider = dataComponent.network;
        // The id list is copied into an int array for the request body; an empty list sends an
        // empty array, and a null element fails during unboxing.
        WelfareReceiveModel model = new WelfareReceiveModel(kotlin.collections.CollectionsKt.toIntArray((Collection) ids));
        Single<MessageModel> source = remoteProvider.api.receiveBenefits(model);
        // The order matches checkIn: the success side effect runs first, then
        // SingleResultTransformer, then RequestBenefitsMessageMapper.
        RequestBenefitsConsumer r10 = new RequestBenefitsConsumer(this);
        FunctionAdapter adapter = new FunctionAdapter(17, r10);
        source.getClass();
        Single mapped = source.doOnSuccess(adapter);
        Single fVar = mapped.compose(new SingleResultTransformer());
        RequestBenefitsMessageMapper r3 = RequestBenefitsMessageMapper.INSTANCE;
        BannerItem mapper = new BannerItem(0, r3);
        return fVar.map(mapper);
    }

    /**
     * Claims one id, so i = 7 sends the array [7]; it differs from the list overload only in its
     * consumer and its result mapper, not in the request.
     */
    public Single requestBenefits(int i) {
        RemoteProvider remoteProvider = dataComponent.network;
        ArrayList ids = kotlin.collections.CollectionsKt.arrayListOf(new Integer[]{i});
        WelfareReceiveModel model = new WelfareReceiveModel(kotlin.collections.CollectionsKt.toIntArray(ids));
        Single<MessageModel> source = remoteProvider.api.receiveBenefits(model);
        RequestBenefitsRefreshConsumer r7 = new RequestBenefitsRefreshConsumer(this);
        FunctionAdapter adapter = new FunctionAdapter(15, r7);
        source.getClass();
        Single mapped = source.doOnSuccess(adapter);
        Single fVar = mapped.compose(new SingleResultTransformer());
        RequestBenefitsMessageMapper2 mapper = RequestBenefitsMessageMapper2.INSTANCE;
        FunctionAdapter resultAdapter = new FunctionAdapter(27, mapper);
        return fVar.map(resultAdapter);
    }

    /**
     * 回归活动主动领取奖励
     */
    public Single requestReuseBenefits(int i) {
        // Same steps as requestBenefits(int), but against receiveReuseBenefits and with its own
        // consumer and mapper.
        RemoteProvider remoteProvider = dataComponent.network;
        ArrayList ids = kotlin.collections.CollectionsKt.arrayListOf(new Integer[]{i});
        WelfareReceiveModel model = new WelfareReceiveModel(kotlin.collections.CollectionsKt.toIntArray(ids));
        Single<MessageModel> source = remoteProvider.api.receiveReuseBenefits(model);
        RequestReuseBenefitsConsumer r5 = new RequestReuseBenefitsConsumer(this);
        FunctionAdapter adapter = new FunctionAdapter(14, r5);
        source.getClass();
        Single mapped = source.doOnSuccess(adapter);
        Single fVar = mapped.compose(new SingleResultTransformer());
        RequestReuseBenefitsMessageMapper mapper = RequestReuseBenefitsMessageMapper.INSTANCE;
        FunctionAdapter resultAdapter = new FunctionAdapter(25, mapper);
        return fVar.map(resultAdapter);
    }

    /**
     * Reads the point-wall list in the transformObservable-then-map shape.
     */
    public Single getPointWallList() {
        Single subscribeOn = WelvaNoHelpers.transformObservable(dataComponent.network.api.getPointWallList());
        PointWallListMapper mapper = PointWallListMapper.INSTANCE;
        FunctionAdapter adapter = new FunctionAdapter(23, mapper);
        return subscribeOn.map(adapter);
    }

    // The rewards page's two requests, under the names the mission model calls: the check-in week
    // and the mission list.
    public Single fetchCheckIn() {
        // Returns exactly the stream of listSign, so both names behave the same.
        return listSign();
    }

    /**
     * A third alias of listBenefitsNewReuse, alongside getReusedMissions.
     */
    public Single fetchMissions() {
        return listBenefitsNewReuse();
    }
}
