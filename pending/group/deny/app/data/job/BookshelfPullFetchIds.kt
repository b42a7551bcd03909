package group.deny.app.data.job

import nd.a0_2
import repository.BookRepository
import app.util.ImageMapper

private class BookshelfPullFetchIds(private val repository: BookRepository) : (Set<Int>) -> a0_2<*> {
    /**
     * Ids are copied into an array in the set's iteration order.
     */
    override fun invoke(it: Set<Int>): a0_2<*> = ImageMapper.pullBookshelf(repository, it.toIntArray())
}
