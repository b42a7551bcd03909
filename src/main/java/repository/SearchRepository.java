package repository;

/**
 * Search; SearchDataRepository.
 */
public interface SearchRepository {
}
