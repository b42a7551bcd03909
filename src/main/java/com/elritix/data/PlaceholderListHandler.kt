/*
 * A one-argument function object that takes a PlaceholderListModel and returns nothing, built
 * around a SearchDataRepository and a required Int sectionId.
 */
package com.elritix.data

import com.elritix.data.search.SearchDataRepository
import com.elritix.data.network.model.PlaceholderListModel

internal class PlaceholderListHandler(
    private val repository: SearchDataRepository,
    private val sectionId: Int
) : (PlaceholderListModel) -> Unit {
    override fun invoke(model: PlaceholderListModel) {
        throw NullPointerException()
    }
}
