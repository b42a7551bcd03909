package com.velnolor.app.ui.download

import app.model.Book
import app.model.ChapterDownloadList

internal class PrepareMapper(private val viewModel: DownloadViewModel) : (Book, List<Int>, ChapterDownloadList) -> Pair<ChapterDownloadList, Boolean>,
        io.reactivex.functions.Function3<Book, List<Int>, ChapterDownloadList, Pair<ChapterDownloadList, Boolean>> {
    /** The zipper of prepare's Single.zip: the same as invoke. */
    override fun apply(book: Book, ids: List<Int>, downList: ChapterDownloadList): Pair<ChapterDownloadList, Boolean> =
        invoke(book, ids, downList)

    override fun invoke(book: Book, ids: List<Int>, downList: ChapterDownloadList): Pair<ChapterDownloadList, Boolean> {
        // Replaced, not added to, with ids stored for this bookId.
        if (viewModel.downloadedIds.isNotEmpty()) {
            viewModel.downloadedIds.clear()
        }
        viewModel.downloadedIds.addAll(viewModel.bookRepository.queryDownloadedIds(viewModel.bookId))
        // true when the first entry's order matches the last known chapter id
        return Pair(downList, (downList.data[0] as app.model.BulkUnlockItem).endChapterId == ids.last())
    }
}
