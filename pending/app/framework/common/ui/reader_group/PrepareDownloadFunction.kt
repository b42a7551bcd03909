package app.framework.common.ui.reader_group

import com.elritix.data.DatabaseRunnable
import io.reactivex.Completable
import reactive.CompletableTask
import reader.state.ChapterState
import scheduling.WorkSchedulers

internal class PrepareDownloadFunction(
    private val viewModel: BookReaderViewModel
) : (ChapterState) -> CompletableTask {
    /**
     * Builds a DatabaseRunnable for this book and runs the resulting task on
     * WorkSchedulers.background.
     */
    override fun invoke(it: ChapterState): CompletableTask {
        val action = DatabaseRunnable(viewModel.chapterRepository, viewModel.bookId, 0)
        return io.reactivex.Completable.fromCallable(action)
            .subscribeOn(WorkSchedulers.background)
    }
}
