package useraction;

import com.elritix.data.useraction.network.model.UserActionDialogDataModel;
import com.elritix.data.useraction.network.model.UserActionPopActionDetailModel;

import ff.f_2;
import ff.t_2;

import java.util.Map;

import io.reactivex.Single;

public interface UserActionService {

    /**
     * Returns action details keyed by string for the given popup position.
     */
    @f_2("v1/popup.report")
    Single<Map<String, UserActionPopActionDetailModel>> fetchPopupReport(@t_2("pop_position") String popupPosition);

    @f_2("v1/popup.all")
    Single<UserActionDialogDataModel> fetchPopupDialog();
}
