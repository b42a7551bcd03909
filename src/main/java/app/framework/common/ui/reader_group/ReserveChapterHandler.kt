/*
 * Replaces the pending reserve requests with the entries of a page, keyed by chapter id, but only
 * when that page's list is non-empty. An empty page leaves the earlier requests in place.
 */
package app.framework.common.ui.reader_group

import app.model.BookPageSingle

internal class ReserveChapterHandler(private val viewModel: BookReaderViewModel) :
        (BookPageSingle) -> Unit {
    override fun invoke(it: BookPageSingle) {
        if (it.list.isNotEmpty()) {
            // Clearing first drops stale entries, and when chapter ids repeat, the last entry
            // wins.
            viewModel.pendingRequests.clear()
            // The page's items are the reserve entries (ReserveChapterMapper), not books.
            @Suppress("UNCHECKED_CAST")
            (it.data as List<app.model.ReserveChapterItem>).forEach { reserveList ->
                viewModel.pendingRequests.put(reserveList.chapterId, reserveList)
            }
        }
    }
}
