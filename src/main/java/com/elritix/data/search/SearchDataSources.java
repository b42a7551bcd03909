package com.elritix.data.search;

import android.content.Context;

import com.elritix.common.network.ApiClient;
import com.elritix.data.searchcache.SearchCacheDatabase;

import api.ApiService;
import app.analytics.ApiServiceHolder;
import app.book.db.AppHelper;

/**
 * What SearchDataRepository reads from: b the search cache (it knows the current section), c the
 * search API.
 */
public final class SearchDataSources {
    public final AppHelper b;
    public final ApiServiceHolder c;
    /** The keyword history store. */
    public final local.SearchLocalDataSource local;

    public SearchDataSources(Context context, ApiClient client) {
        this.b = new AppHelper(new SearchCacheDatabase(context));
        this.c = new ApiServiceHolder(client, ApiService.class);
        this.local = new local.SearchLocalDataSource(new database.DatabaseProvider(context));
    }
}
