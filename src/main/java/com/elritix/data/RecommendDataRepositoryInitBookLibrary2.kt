/*
 * Extracts the book IDs, in order, from a recommendation model.
 */
package com.elritix.data

import com.elritix.data.network.model.RecommendModel

internal object RecommendDataRepositoryInitBookLibrary2 : (RecommendModel) -> List<Int> {
    override fun invoke(it: RecommendModel): List<Int> {
        return it.books.map { it.id }
    }
}
