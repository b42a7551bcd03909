/*
 * Reloads a chapter after a book refresh and returns loadChapter's Single. The id prefers the
 * current chapter, then a positive chapterCount, then a positive lastReadChapterId, then
 * firstChapterId, and 0 becomes -1. Auto-subscribe is on if the book or the caller asks, and
 * unlockSelected becomes autoUnlockIndex.
 */
package app.framework.common.ui.reader_group

import app.model.BookInfo2
import io.reactivex.Single
import io.reactivex.SingleSource

internal class RefreshResultFunction(
    private val viewModel: BookReaderViewModel,
    private val autoSub: Boolean,
    private val unlockSelected: Int,
) : (BookInfo2) -> SingleSource<*> {
    override fun invoke(it: BookInfo2): Single<*> {
        val id = viewModel.currentChapter?.run { chapterId }
            ?: viewModel.chapterCount.run { if (this > 0) this else it.lastReadChapterId.takeIf { id -> id > 0 } ?: it.firstChapterId }
        return viewModel.loadChapter(
            chapterId = if (id == 0) -1 else id,
            autoSub = it.autoSubscribe || autoSub,
            position = it.chapterPosition,
            paragraphIndex = 0,
            retry = false,
            autoUnlockIndex = unlockSelected
        )
    }
}
