/*
 * Publishes a loaded bookmark list on bookmarkSubject: an empty list becomes Resource.end(), and
 * any other list becomes a success Resource holding it.
 */
package app.framework.common.ui.reader_group

import resource.Resource
import app.model.BookmarkItem

internal class BookmarkListHandler(
    private val owner: BookReaderViewModel,
) : (List<BookmarkItem>) -> Unit {
    override fun invoke(list: List<BookmarkItem>) {
        if (list.isEmpty()) {
            owner.bookmarkSubject.onNext(Resource.end())
        } else {
            owner.bookmarkSubject.onNext(Resource.success(list))
        }
    }
}
