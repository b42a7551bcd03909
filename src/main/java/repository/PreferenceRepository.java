package repository;

/**
 * Reading preferences; PreferenceDataRepository.
 */
public interface PreferenceRepository {
}
