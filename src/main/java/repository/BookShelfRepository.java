package repository;

/**
 * The library shelf and read history; BookShelfDataRepository.
 */
public interface BookShelfRepository {
}
