package net.valmedex;

import http.Endpoint;
import http.Param;

import group.deny.ad.core.network.AdRewardModel;
import group.deny.ad.core.network.AdsConfigsModel;

import io.reactivex.Single;

public interface AdsApi {
    @Endpoint("v1/ads.finish_new")
    Single<AdRewardModel> finishAdReward(@Param("id") int adId, @Param("version_id") int versionId);

    @Endpoint("v1/ads.list_new")
    Single<AdsConfigsModel> getAdsList(@Param("book_id") int bookId);

    @Endpoint("v1/ads.unlogin_list_new")
    Single<AdsConfigsModel> getUnloginAdsList();
}
