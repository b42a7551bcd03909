package com.velnolor.app.ui.search.result;

import kotlin.Pair;

/**
 * The submit of the search filter popup (SearchFilterLayout.setOnSubmitListener): whether to
 * apply, then the chosen sort, word-count and update filters (position and value of each chip;
 * null for a group left at its first chip).
 */
public interface FilterSubmitListener {
    void invoke(Boolean confirm, Pair<Integer, String> sort, Pair<Integer, String> wordCount, Pair<Integer, String> update);
}
