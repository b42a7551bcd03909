package useraction;

import com.elritix.data.useraction.network.model.UserActionDialogDataModel;
import com.elritix.data.useraction.network.model.UserActionPopActionDetailModel;

import ff.f_2;
import ff.t_2;

import java.util.Map;

import nd.x_2;

public interface UserActionService {

    /**
     * Returns action details keyed by string for the given popup position.
     */
    @f_2("v1/popup.report")
    x_2<Map<String, UserActionPopActionDetailModel>> fetchPopupReport(@t_2("pop_position") String popupPosition);

    @f_2("v1/popup.all")
    x_2<UserActionDialogDataModel> fetchPopupDialog();
}
