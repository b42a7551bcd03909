/*
 * Back-press handler for the search result screen, enabled from construction by super(true). It
 * posts an empty keyword on the default event bus, then pops the activity's support fragment back
 * stack.
 */
package com.velnolor.app.ui.search.result;

import androidx.activity.OnBackPressedCallback;

import com.velnolor.app.ui.search.SearchActivity;

import app.util.ModelMappersKt;

public final class SearchResultBackCallback extends OnBackPressedCallback {
    public final SearchResultFragment fragment;

    public SearchResultBackCallback(SearchResultFragment searchResultFragment) {
        super(true);
        this.fragment = searchResultFragment;
    }

    @Override
    public final void handleOnBackPressed() {
        ModelMappersKt.defaultBus().post(SearchActivity.SearchEvent.KEYWORD.setKeyword(""));
        fragment.requireActivity().getSupportFragmentManager().popBackStack();
    }
}
