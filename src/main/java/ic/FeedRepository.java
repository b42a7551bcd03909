package ic;

/**
 * The user, feedback and VIP data of the current user; UserDataRepository.
 */
public interface FeedRepository {
}
