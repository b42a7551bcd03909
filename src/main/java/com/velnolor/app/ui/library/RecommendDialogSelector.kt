/*
 * Stores each received recommendation as selectedBook, replacing any earlier one;
 * RecommendDialogBooksSubscriber later reads it.
 */
package com.velnolor.app.ui.library

import app.model.Recommend

class RecommendDialogSelector(
    private val viewModel: LibraryViewModel
) : (Recommend) -> Unit {
    override fun invoke(recommend: Recommend) {
        viewModel.selectedBook = recommend
    }
}
