/*
 * Reads a resource's data as a bookmark list, giving an empty list when the data is null.
 */
package app.framework.common.ui.reader_group

import app.model.BookmarkItem
import resource.Resource

internal object EnsureSubscribeBookmarkMapper : (Resource<*>) -> List<BookmarkItem> {
    override fun invoke(resource: Resource<*>): List<BookmarkItem> {
        return (resource.data as List<BookmarkItem>?) ?: ArrayList()
    }
}
