package app.framework.common.ui.reader_group

import app.model.BookPageSingle

internal class ReserveChapterHandler(private val viewModel: BookReaderViewModel) :
        (BookPageSingle) -> Unit {
    override fun invoke(it: BookPageSingle) {
        // An empty page keeps the old requests; otherwise they are fully replaced, keyed by
        // chapter id.
        if (it.list.isNotEmpty()) {
            viewModel.pendingRequests.clear()
            it.list.forEach { reserveList ->
                viewModel.pendingRequests.put(reserveList.chapterId, reserveList)
            }
        }
    }
}
