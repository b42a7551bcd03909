package repository;

/**
 * Bookmarks; ProfileDataRepository.
 */
public interface BookmarkRepository {
}
