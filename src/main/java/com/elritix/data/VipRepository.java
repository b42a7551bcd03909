/*
 * Fetches VIP data for callers of VipInfoRepository. Each method takes a Single from
 * dataComponent.network's api and maps it with a ResultMapper whose type matches the mapper's
 * model. Only after that does it apply WelvaNoHelpers.transformSingle, so the mapper sees the raw
 * network model.
 */
package com.elritix.data;

import app.framework.common.ui.reader_group.WelvaNoHelpers;
import com.elritix.data.network.RemoteProvider;
import com.elritix.data.network.model.DailyRewardsModel;
import com.elritix.data.network.model.UserVIPInfoDetailModel;
import com.elritix.data.network.model.UserVipOwnerModel;
import com.elritix.data.network.model.VipDailyRewardsModel;
import com.elritix.data.network.model.VipPrivilegeInfoModel;
import ic.VipInfoRepository;
import io.reactivex.Single;
import app.util.ModelMappersKt;

public final class VipRepository implements VipInfoRepository {

    public final CoreStore dataComponent;

    public VipRepository(CoreStore dataComponent) {
        this.dataComponent = dataComponent;
    }

    public Single getUserVipProductsAll(String channel, boolean isAutomaticRenewal) {
        // A null channel fails here, before any request is made.
        ModelMappersKt.requireParameterNotNull(channel, "channel");
        // The boolean is sent as a string flag: true gives "1" and false gives "0".
        String airCardFlag = isAutomaticRenewal ? "1" : "0";
        RemoteProvider remoteProvider = dataComponent.network;
        Single<UserVIPInfoDetailModel> source = remoteProvider.api.getUserVipProductsAll(channel, airCardFlag);
        UserVipProductsAllMapper r7 =
                UserVipProductsAllMapper.INSTANCE;
        // Type 3 makes ResultMapper cast the mapped result to UserVipInfoDetail; a tag for another
        // model would cast to that model instead.
        ResultMapper mapper = new ResultMapper(3, r7);
        // getClass() throws NullPointerException if the api returned null, so the failure happens
        // here rather than on subscription.
        source.getClass();
        Single single = source.map(mapper);
        Single u = WelvaNoHelpers.transformSingle(single);

        return u;
    }

    public Single getUserDailyRewards() {
        RemoteProvider remoteProvider = dataComponent.network;
        Single<DailyRewardsModel> source = remoteProvider.api.getUserDailyRewards();
        DailyRewardsMapper r7 = DailyRewardsMapper.INSTANCE;
        // Type 0 casts the mapped result to DailyRewards.
        ResultMapper mapper = new ResultMapper(0, r7);
        source.getClass();
        Single single = source.map(mapper);
        return WelvaNoHelpers.transformSingle(single);
    }

    public Single getVIPDailyRewards() {
        RemoteProvider remoteProvider = dataComponent.network;
        Single<VipDailyRewardsModel> source = remoteProvider.api.getVipDailyRewards();
        VipDailyRewardsMapper r7 = VipDailyRewardsMapper.INSTANCE;
        // Type 2 casts the mapped result to VipDailyRewards.
        ResultMapper mapper = new ResultMapper(2, r7);
        source.getClass();
        Single single = source.map(mapper);
        return WelvaNoHelpers.transformSingle(single);
    }

    /** getVIPDailyRewards typed, under the name the daily-rewards worker calls. */
    public Single<app.model.VipDailyRewards> getVipDailyRewards() {
        return getVIPDailyRewards();
    }

    public Single getUserPrivilegeInfo() {
        RemoteProvider remoteProvider = dataComponent.network;
        Single<VipPrivilegeInfoModel> source = remoteProvider.api.getUserPrivilegeInfo();
        VipPrivilegeInfoMapper r7 = VipPrivilegeInfoMapper.INSTANCE;
        // Type 4 reaches ResultMapper's default branch, which casts to VipPrivilegeInfo.
        ResultMapper mapper = new ResultMapper(4, r7);
        source.getClass();
        Single single = source.map(mapper);
        return WelvaNoHelpers.transformSingle(single);
    }

    public Single getUserVipOwner() {
        RemoteProvider remoteProvider = dataComponent.network;
        Single<UserVipOwnerModel> source = remoteProvider.api.getUserVipOwner();
        UserVipOwnerMapper r7 = UserVipOwnerMapper.INSTANCE;
        // Type 1 casts the mapped result to UserVipOwner.
        ResultMapper mapper = new ResultMapper(1, r7);
        source.getClass();
        Single single = source.map(mapper);
        return WelvaNoHelpers.transformSingle(single);
    }

}
