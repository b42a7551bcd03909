/*
 * Contract for paged loading: whether more remains, plus two fetch hooks; the default
 * fetchNextPage does nothing.
 */
package com.velnolor.app.ui.home.model_helpers;

public interface OnLoadMoreListener {
    boolean hasMoreToLoad();

    void fetchNextPage();

    void fetchMoreData();

    public static final class DefaultImpls {
        public static void fetchNextPage(OnLoadMoreListener listener) {
        }
    }
}
