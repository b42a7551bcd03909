/*
 * Converts the id set to an IntArray and hands it, with the repository, to ImageMapper's bookshelf
 * pull.
 */
package group.deny.app.data.job

import io.reactivex.SingleSource
import repository.BookRepository
import app.util.ImageMapper

private class BookshelfPullFetchIds(private val repository: BookRepository) : (Set<Int>) -> SingleSource<*> {
    override fun invoke(it: Set<Int>): SingleSource<*> = ImageMapper.pullBookshelf(repository, it.toIntArray())
}
