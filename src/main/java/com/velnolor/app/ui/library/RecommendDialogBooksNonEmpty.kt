/*
 * Predicate that accepts a recommendation only when its books list is non-empty.
 */
package com.velnolor.app.ui.library

import app.model.Recommend

object RecommendDialogBooksNonEmpty : (Recommend) -> Boolean {
    override fun invoke(it: Recommend): Boolean {
        return it.books.isNotEmpty()
    }
}
