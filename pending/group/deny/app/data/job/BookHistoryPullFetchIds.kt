package group.deny.app.data.job

import com.elritix.data.BookDataRepository
import nd.a0_2
import repository.BookRepository

private class BookHistoryPullFetchIds(private val repository: BookRepository) : (Set<Int>) -> a0_2<*> {
    /**
     * Array order follows the set's iteration order; duplicates cannot occur.
     */
    override fun invoke(it: Set<Int>): a0_2<*> =
        (repository as BookDataRepository).getBookBatchShelf(it.toIntArray(), false)
}
