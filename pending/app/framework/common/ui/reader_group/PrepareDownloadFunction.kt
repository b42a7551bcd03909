package app.framework.common.ui.reader_group

import com.elritix.data.DatabaseRunnable
import io.reactivex.internal.operators.completable.d_2
import io.reactivex.Completable as CompletableTask
import reader.state.ChapterState
import io.reactivex.schedulers.Schedulers

internal class PrepareDownloadFunction(
    private val viewModel: BookReaderViewModel
) : (ChapterState) -> CompletableTask {
    /**
     * Builds a DatabaseRunnable for this book and runs the resulting task on
     * WorkSchedulers.background.
     */
    override fun invoke(it: ChapterState): CompletableTask {
        val action = DatabaseRunnable(viewModel.chapterRepository, viewModel.bookId, 0)
        return d_2(action, 1)
            .g(Schedulers.io())
    }
}
