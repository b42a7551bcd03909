package repository;

/**
 * Rankings; RankDataRepository.
 */
public interface RankRepository {
}
