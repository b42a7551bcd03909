package app.repository;

import java.util.Map;

import app.userdialog.UserActionDialogData;
import app.userdialog.UserActionDialogTime;
import app.userdialog.UserActionPopActionDetail;
import io.reactivex.Single;

/**
 * Where the action dialogs (pop-ups) come from: their configuration from the server and the times
 * each was last shown, kept on the device.
 */
public interface UserActionDataSource {
    Single<UserActionDialogData> loadDialogData();

    /** The actions of a page whose pop-ups are decided at runtime, keyed by trigger. */
    Single<Map<String, UserActionPopActionDetail>> requestPageData(String page);

    /** showTime is in seconds; 0 when the action was never shown. */
    Single<UserActionDialogTime> getActionShowTime(int id);

    void saveActionShowTime(int id);
}
