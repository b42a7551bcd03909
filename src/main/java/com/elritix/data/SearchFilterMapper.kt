/*
 * Builds a SearchFilter from a SearchFilterModel by mapping the tags, statuses and sorts lists one
 * element at a time into SearchTagItem, SearchStatusItem and SortItem, passed in that order.
 */
package com.elritix.data

import domain.SearchFilter
import app.model.SortItem
import model.SearchStatusItem as StatusItem
import model.SearchTagItem as TagItem
import com.elritix.data.search.network.model.SearchFilterModel

internal object SearchFilterMapper :
    (SearchFilterModel) -> SearchFilter {

    override fun invoke(model: SearchFilterModel): SearchFilter {
        return SearchFilter(
            model.tags.map {
                // TagItem and StatusItem are import aliases, not separate types.
                TagItem(it.tagName, it.bookNum)
            }, model.statuses.map {
                StatusItem(it.statusId, it.statusName)
            }, model.sorts.map {
                SortItem(it.id, it.code, it.name)
            })
    }
}
