/*
 * Abstract footer model for the search list, bound to SearchMoreBinding. Its constructor creates a
 * TrackedClickableSpan from a fixed text color and a parsed link color. bind reads the root view's
 * context and then raises the uninitialized-property error for bookName.
 */
package com.velnolor.app.ui.search;

import android.graphics.Color;

import com.velnolor.app.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder;

import app.databinding.SearchMoreBinding;

import kotlin.jvm.internal.Intrinsics;

public abstract class SearchBookFooterItem extends ViewBindingEpoxyModelWithHolder<SearchMoreBinding> {
    public SearchBookFooterItem() {
        int linkColor = Color.parseColor("#3877DF");
        new TrackedClickableSpan(-16777216, linkColor, false);
    }

    @Override
    public final void bind(SearchMoreBinding binding) {
        binding.rootView.getContext();
        // no book name is ever set on this model, so binding always fails here
        Intrinsics.throwUninitializedPropertyAccessException("bookName");
        throw null;
    }
}
