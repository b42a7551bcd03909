/*
 * Turns a same-author book list into a Resource: an empty list becomes Resource.empty(), any other
 * list becomes Resource.success with that list.
 */
package app.framework.common.ui.reader_group.sameauthor

import app.model.Book2
import resource.Resource

internal object SameAuthorBooksMapper : (List<Book2>) -> Resource<*> {
    override fun invoke(authorBook: List<Book2>): Resource<*> {
        return if (authorBook.isEmpty()) {
            Resource.empty()
        } else {
            Resource.success(authorBook)
        }
    }
}
