package repository;

/**
 * The user profile; ProfileDataRepository.
 */
public interface ProfileRepository {
    /** The share text and link for item id of the given type (1 a book). */
    io.reactivex.Single getShareInfo(int id, int type);
}
