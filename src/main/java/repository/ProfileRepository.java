package repository;

/**
 * The user profile; ProfileDataRepository.
 */
public interface ProfileRepository {
}
