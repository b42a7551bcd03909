package useraction;

import com.elritix.data.useraction.network.model.UserActionDialogDataModel;
import com.elritix.data.useraction.network.model.UserActionPopActionDetailModel;

import retrofit2.http.GET;
import retrofit2.http.Query;

import java.util.Map;

import nd.x_2;

public interface UserActionService {

    /**
     * Returns action details keyed by string for the given popup position.
     */
    @GET("v1/popup.report")
    x_2<Map<String, UserActionPopActionDetailModel>> fetchPopupReport(@Query("pop_position") String popupPosition);

    @GET("v1/popup.all")
    x_2<UserActionDialogDataModel> fetchPopupDialog();
}
