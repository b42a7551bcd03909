/*
 * Maps any chapter state to a Completable that runs a DatabaseRunnable for this book's chapter
 * repository on the IO scheduler. The state itself is unused.
 */
package app.framework.common.ui.reader_group

import com.elritix.data.DatabaseRunnable
import reader.state.ChapterState
import io.reactivex.schedulers.Schedulers
import io.reactivex.Completable

internal class PrepareDownloadFunction(
    private val viewModel: BookReaderViewModel
) : (ChapterState) -> Completable {
    override fun invoke(it: ChapterState): Completable {
        val action = DatabaseRunnable(viewModel.chapterRepository, viewModel.bookId, 0)
        return io.reactivex.Completable.fromAction(action)
            .subscribeOn(Schedulers.io())
    }
}
