package domain

import app.model.SortItem
import model.SearchStatusItem
import model.SearchTagItem

/** The choices of the search result filter: tags, book statuses and sort orders. */
data class SearchFilter(
    val tags: List<SearchTagItem>,
    val status: List<SearchStatusItem>,
    val sorts: List<SortItem>
) {
    /** The status list, under the name the tag screen's filter reads. */
    val statuses: List<SearchStatusItem> get() = status
}
