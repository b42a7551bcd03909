package api;

import group.deny.attribution.core.network.model.NdlDataRespModel;
import group.deny.attribution.core.network.request.NdlDataReqModel;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The attribution endpoint, created by remote.ResponseHandler from the ApiClient: the deferred
 * deep link data matched to this install's screen, language and build.
 */
public interface AttributionApi {
    @POST("v1/attribution.ndl_data")
    Single<NdlDataRespModel> getNdlData(@Body NdlDataReqModel body);
}
