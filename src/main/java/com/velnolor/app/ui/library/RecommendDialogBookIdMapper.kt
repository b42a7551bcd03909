/*
 * Extracts the ids of a recommendation's books, in the same order.
 */
package com.velnolor.app.ui.library

import app.model.Recommend

object RecommendDialogBookIdMapper : (Recommend) -> List<Int> {
    override fun invoke(it: Recommend): List<Int> {
        return it.books.map { it.id }
    }
}
