/*
 * Deletes the bookmark shown at a given adapter position. The repository delete runs on the IO
 * scheduler, and its subscription is added to the view model's disposables.
 */
package app.framework.common.ui.reader_group

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

internal class BookmarkRequestAction(
    private val fragment: WelvaNoFragment,
    private val position: Int,
) : () -> Unit {
    override fun invoke() {
        fragment.getReaderViewModel().run {
            // The id is read before the async work starts; a null id throws here.
            val id = fragment.mBookmarkAdapter.data[position].id!!
            disposables.add(
                Completable.fromRunnable { repository.deleteBookmark(bookId, id) }
                    .subscribeOn(Schedulers.io())
                    .subscribe()
            )
        }
    }
}
