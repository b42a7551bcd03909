package group.deny.app.data.job

import app.model.Message2
import nd.a0_2
import repository.BookRepository
import app.util.ImageMapper

private class BookHistoryPullFallback(private val repository: BookRepository) : (Message2) -> a0_2<*> {
    /**
     * Ignores the message and pulls book history from the repository.
     */
    override fun invoke(it: Message2): a0_2<*> = ImageMapper.pullBookHistory(repository)
}
