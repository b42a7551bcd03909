/*
 * A function object that takes a SearchHotModel and returns nothing, holding only a
 * SearchDataRepository. Unlike SearchHotWordHandler, it takes no section.
 */
package com.elritix.data

import com.elritix.data.search.SearchDataRepository
import com.elritix.data.network.model.SearchHotModel

internal class SearchHotWordNewHandler(private val repository: SearchDataRepository) :
    (SearchHotModel) -> Unit {
    override fun invoke(model: SearchHotModel) {
        throw NullPointerException()
    }
}
