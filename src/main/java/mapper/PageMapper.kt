package mapper

import app.model.BookPageSingle
import app.util.mapPage
import com.elritix.common.network.model.PaginationModel

/** A fetched page of comments (or other items) as the domain page; the same as app.util.mapPage. */
fun <T> toPage(page: PaginationModel<T>, items: () -> List<*>): BookPageSingle = page.mapPage(items)
