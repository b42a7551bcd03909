package app.framework.common.ui.reader_group

import kotlin.collections.h0_2
import app.model.BookmarkItem

internal object EnsureSubscribeBookmarkIdsMapper : (List<BookmarkItem>) -> List<Int> {
    override fun invoke(items: List<BookmarkItem>): List<Int> {
        // Passes on only positions, in list order.
        return h0_2.G(items.map { it.position })
    }
}
