package repository;

/**
 * The current user's account data. ic.FeedRepository, which UserDataRepository implements, is one;
 * callers cast to UserDataRepository for the calls they make.
 */
public interface UserRepository {
}
