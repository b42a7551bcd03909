/*
 * Maps any Message2, whose contents are ignored, to ImageMapper's book history pull for the held
 * repository.
 */
package group.deny.app.data.job

import app.model.Message2
import io.reactivex.SingleSource
import repository.BookRepository
import app.util.ImageMapper

private class BookHistoryPullFallback(private val repository: BookRepository) : (Message2) -> SingleSource<*> {
    override fun invoke(it: Message2): SingleSource<*> = ImageMapper.pullBookHistory(repository)
}
