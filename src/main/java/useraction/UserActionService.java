/*
 * Retrofit API with two GET calls returned as RxJava Singles: one sends pop_position and yields
 * detail models keyed by string, the other fetches dialog data.
 */
package useraction;

import com.elritix.data.useraction.network.model.UserActionDialogDataModel;
import com.elritix.data.useraction.network.model.UserActionPopActionDetailModel;

import retrofit2.http.GET;
import retrofit2.http.Query;

import java.util.Map;

import io.reactivex.Single;

public interface UserActionService {

    @GET("v1/popup.report")
    Single<Map<String, UserActionPopActionDetailModel>> fetchPopupReport(@Query("pop_position") String popupPosition);

    @GET("v1/popup.all")
    Single<UserActionDialogDataModel> fetchPopupDialog();
}
