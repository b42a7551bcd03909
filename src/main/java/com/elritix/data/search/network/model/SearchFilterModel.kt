/*
 * Holds the search filter choices as four lists, each of which defaults to empty when its JSON key
 * is absent.
 */
package com.elritix.data.search.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SearchFilterModel(
        @Json(name = "book_tags") val tags: List<TagItemModel> = emptyList(),
        @Json(name = "book_status") val status: List<StatusItemModel> = emptyList(),
        @Json(name = "book_filter") val sort: List<SortItemModel> = emptyList(),
        @Json(name = "is_vip_book") val isVipBook: List<IsVipBookModel> = emptyList()
) {
    /** The status and sort lists, under the names the filter mapper reads. */
    val statuses: List<StatusItemModel> get() = status
    /**
     * Like statuses, this returns the same list as sort, not a copy.
     */
    val sorts: List<SortItemModel> get() = sort
}
