package helpers;

import com.elritix.data.search.SearchDataRepository;

import io.reactivex.Single;

/**
 * The searches of the genre and tag book lists over SearchDataRepository: the filter options of a
 * category or tag, and one page of its books. The last argument is the caller's default-argument
 * mask; every argument it could leave out is passed explicitly here.
 */
public final class SearchQueries {
    private SearchQueries() {
    }

    /** Filter options for a tag or a category; a missing section falls back to the current one. */
    public static Single searchFilters(SearchDataRepository repository, int page, String tags, String category,
            String section, int defaults) {
        return repository.searchFilterWithSort(page, true, tags, category, section);
    }

    /**
     * One page of books of a category or tag, narrowed by the chosen status. The chosen order is
     * not sent: SearchDataRepository.searchBook takes none.
     */
    public static Single searchBooks(SearchDataRepository repository, int offset, String category, String section,
            String tags, Integer status, Integer order, int defaults) {
        return repository.searchBook("", offset, category, null, status != null ? String.valueOf(status) : null,
                section, Boolean.TRUE, tags, null, null);
    }
}
