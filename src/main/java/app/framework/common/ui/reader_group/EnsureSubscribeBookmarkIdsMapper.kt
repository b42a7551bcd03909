/*
 * Maps bookmarks to their positions, keeping order and duplicates. Empty input maps to an empty
 * list.
 */
package app.framework.common.ui.reader_group

import app.model.BookmarkItem

internal object EnsureSubscribeBookmarkIdsMapper : (List<BookmarkItem>) -> List<Int> {
    override fun invoke(items: List<BookmarkItem>): List<Int> {
        return (items.map { it.position }).toList()
    }
}
