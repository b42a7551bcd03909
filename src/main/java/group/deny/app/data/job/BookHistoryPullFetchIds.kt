/*
 * Turns the id set into an IntArray in iteration order and requests batch shelf data for those
 * books, passing false.
 */
package group.deny.app.data.job

import com.elritix.data.BookDataRepository
import io.reactivex.SingleSource
import repository.BookRepository

internal class BookHistoryPullFetchIds(private val repository: BookRepository) : (Set<Int>) -> SingleSource<*> {
    override fun invoke(it: Set<Int>): SingleSource<*> =
        (repository as BookDataRepository).getBookBatchShelf(it.toIntArray(), false)
}
