package ic;

/**
 * The user, feedback and VIP data of the current user; UserDataRepository.
 */
public interface FeedRepository extends repository.UserRepository {
    io.reactivex.Single batchReadDLMessageList(int[] list);

    io.reactivex.Single dlMessageList(int type, int offset);

    io.reactivex.Single allReadDLMessageList(int typ);

    /** The current user's info, fetched and stored (UserDataRepository.getUserInfo). */
    io.reactivex.Single<app.model.UserInfo> getUserInfo();

    io.reactivex.Single batchDeleteDLMessageList(int[] list);

    /** The message list of one type, from offset on; the notification screen's name for it. */
    default io.reactivex.Single<app.model.DLMessageData> getDLMessageList(int type, int offset) {
        return dlMessageList(type, offset);
    }
}
