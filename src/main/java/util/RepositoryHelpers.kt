package util

import com.elritix.data.BookDataRepository
import group.deny.velnolor.injection.AppInjection
import io.reactivex.Single

/** Requests the screens share over the repositories. */
object RepositoryHelpers {
    /**
     * The book's info, without a forced refresh. Any other repository (the book detail screen
     * passes its shelf repository) asks the app's book repository.
     */
    @JvmStatic
    fun requestBook(repository: Any, bookId: Int): Single<*> {
        val books = repository as? BookDataRepository ?: AppInjection.getLibraryStore()
        return books.getBookInfo(bookId, false)
    }
}
