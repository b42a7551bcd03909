package app.util

import app.model.BookPageSingle
import com.elritix.common.network.model.PaginationModel

/**
 * A fetched page as the domain page: the items the supplier builds from it, its total, and where
 * the next page starts (offset or id token).
 */
fun <T> PaginationModel<T>.mapPage(items: () -> List<*>): BookPageSingle =
    BookPageSingle(items(), total, next, nextToken)
