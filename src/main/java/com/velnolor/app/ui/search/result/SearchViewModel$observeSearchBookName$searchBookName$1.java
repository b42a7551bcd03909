package com.velnolor.app.ui.search.result;

import kotlin.jvm.functions.Function1;

/**
 * The name typed in the search field, as the search-by-name request takes it.
 */
final class SearchViewModel$observeSearchBookName$searchBookName$1 implements Function1<Object, String> {
    public static final SearchViewModel$observeSearchBookName$searchBookName$1 INSTANCE = new SearchViewModel$observeSearchBookName$searchBookName$1();

    @Override
    public String invoke(Object name) {
        return name.toString();
    }
}
