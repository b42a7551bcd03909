/*
 * On any Message2, whose content is ignored, clears book history through the repository cast to
 * BookDataRepository.
 */
package group.deny.app.data.job

import com.elritix.data.BookDataRepository
import app.model.Message2
import repository.BookRepository

internal class BookHistoryPushClearCache(private val repository: BookRepository) : (Message2) -> Unit {
    override fun invoke(message: Message2) {
        (repository as BookDataRepository).clearBookHistory()
    }
}
