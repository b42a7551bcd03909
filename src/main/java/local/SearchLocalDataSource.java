package local;

import database.DatabaseProvider;

/**
 * The local side of search: the search history database.
 */
public final class SearchLocalDataSource {
    public final DatabaseProvider provider;

    public SearchLocalDataSource(DatabaseProvider provider) {
        this.provider = provider;
    }
}
