/*
 * Filter step: lets a recommendation through only when it holds at least one book.
 */
package com.elritix.data

import com.elritix.data.network.model.RecommendModel

internal object RecommendDataRepositoryInitBookshelf1 : (RecommendModel) -> Boolean {
    override fun invoke(it: RecommendModel): Boolean {
        return it.books.isNotEmpty()
    }
}
