/*
 * Ignores the id set and clears the cached book history; the repository must be a
 * BookDataRepository.
 */
package group.deny.app.data.job

import com.elritix.data.BookDataRepository
import repository.BookRepository

private class BookHistoryPullClearCache(private val repository: BookRepository) : (Set<Int>) -> Unit {
    override fun invoke(set: Set<Int>) {
        (repository as BookDataRepository).clearBookHistory()
    }
}
