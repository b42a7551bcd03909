/*
 * Passes the tag page's two searches on to SearchQueries unchanged. The two methods take tags at
 * different places: searchTagFilter takes it before category and section, searchTagBooks after
 * them.
 */
package util;

import com.elritix.data.search.SearchDataRepository;

import helpers.SearchQueries;
import io.reactivex.Single;
import repository.SearchRepository;

/**
 * The tag page's searches: the same queries as helpers.SearchQueries, by tag.
 */
public final class TagSearches {
    private TagSearches() {
    }

    public static Single searchTagFilter(SearchDataRepository repository, int page, String tags, String category,
            String section, int defaults) {
        return SearchQueries.searchFilters(repository, page, tags, category, section, defaults);
    }

    public static Single searchTagBooks(SearchRepository repository, int page, String category, String section,
            String tags, Integer status, Integer order, int defaults) {
        // The cast needs the given SearchRepository to also be a SearchDataRepository; any other
        // kind fails here with ClassCastException.
        return SearchQueries.searchBooks((SearchDataRepository) repository, page, category, section, tags, status,
                order, defaults);
    }
}
