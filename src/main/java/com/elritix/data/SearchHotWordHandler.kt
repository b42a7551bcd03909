/*
 * A one-argument function object that takes an Array of Strings and returns nothing, built with a
 * SearchDataRepository and an Int section.
 */
package com.elritix.data

import com.elritix.data.search.SearchDataRepository

internal class SearchHotWordHandler(
    private val repository: SearchDataRepository,
    private val section: Int
) : (Array<String>) -> Unit {
    override fun invoke(model: Array<String>) {
        throw NullPointerException()
    }
}
