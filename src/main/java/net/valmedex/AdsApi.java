/*
 * Retrofit interface for three ad endpoints, each returning an RxJava Single. The first is a
 * form-encoded POST that sends an ad id and a version id. The second is a GET of configs for one
 * book_id, and the third is a parameterless list GET.
 */
package net.valmedex;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import group.deny.ad.core.network.AdRewardModel;
import group.deny.ad.core.network.AdsConfigsModel;

import io.reactivex.Single;

public interface AdsApi {
    @FormUrlEncoded
    @POST("v1/ads.finish_new")
    Single<AdRewardModel> finishAdReward(@Field("id") int adId, @Field("version_id") int versionId);

    @GET("v1/ads.list_new")
    Single<AdsConfigsModel> getAdsList(@Query("book_id") int bookId);

    @GET("v1/ads.unlogin_list_new")
    Single<AdsConfigsModel> getUnloginAdsList();
}
