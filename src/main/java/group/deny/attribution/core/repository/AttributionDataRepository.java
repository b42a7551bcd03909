/*
 * Fetches NDL data for the current device. It builds an NdlDataReqModel with the device type fixed
 * to "Android" and the caller's screen size, ndpid, language and build type. It then sends the
 * model through the AttributionApi held by the service holder's ResponseHandler, runs the result
 * through the shared transform helper, and maps each response to ndl.NdlData.
 */
package group.deny.attribution.core.repository;

import api.AttributionApi;

import app.framework.common.ui.reader_group.WelvaNoHelpers;

import app.holder.TypedHolder;

import com.elritix.common.transform.ExceptionTransform;

import remote.ResponseHandler;

import group.deny.attribution.core.network.model.NdlDataRespModel;
import group.deny.attribution.core.network.request.NdlDataReqModel;

import io.reactivex.Single;

import kotlin.Lazy;

import io.reactivex.Single;

import com.velnolor.app.ui.comment.dialog.CommentFunctionAdapter;

public final class AttributionDataRepository {
    public final TypedHolder serviceHolder;

    public AttributionDataRepository(TypedHolder serviceHolder) {
        this.serviceHolder = serviceHolder;
    }

    public final Single<ndl.NdlData> getNdlData(int screenWidth, int screenHeight, String ndpid, String lang, String buildType) {
        // The holder's value is cast to ResponseHandler, so it must hold one, and that handler's
        // api field must be an AttributionApi.
        ResponseHandler responseHandler = (ResponseHandler) this.serviceHolder.value;
        NdlDataReqModel requestBody = new NdlDataReqModel(ndpid, "Android", screenWidth, screenHeight, lang, buildType);
        responseHandler.getClass();
        Single<NdlDataRespModel> observable = ((AttributionApi) responseHandler.api).getNdlData(requestBody);
        Lazy exceptionTransform = ExceptionTransform.serializer;
        Single observable2 = WelvaNoHelpers.transformObservable(observable);
        return observable2.map(new CommentFunctionAdapter(12, AttributionDataRepositoryNdlDataMapper.INSTANCE));
    }
}
