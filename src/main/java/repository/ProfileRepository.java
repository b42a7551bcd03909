package repository;

/**
 * The user profile; ProfileDataRepository.
 */
public interface ProfileRepository {
    /** The share text and link, as ProfileDataRepository.getShareInfo fetches them. */
    io.reactivex.Single<app.model.ShareInfo> getShareInfo(int id, int type);
}
