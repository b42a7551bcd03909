/*
 * Handles a failed chapter request by recording a ChapterError as both the current and the cached
 * state for that chapter. It then emits an error page that still links to the neighbouring
 * chapters.
 */
package app.framework.common.ui.reader_group

import app.pages.ContentItem
import app.pages.ErrorPageProvider
import reader.state.ChapterError

internal class RequestChapterErrorHandler(
    private val owner: BookReaderViewModel,
    private val chapterId: Int,
    private val position: Int,
    private val direction: Int,
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        val indexes = owner.getAdjacentChapterIds(chapterId)
        val prevChapterId = indexes.first
        val nextChapterId = indexes.second
        owner.currentChapter =
            ChapterError(chapterId, prevChapterId, owner.bookId.toString(), nextChapterId)
        // Caching the error lets later lookups of this chapter id find the failure state.
        owner.chapterCache.put(chapterId, owner.currentChapter)
        val bestPageProvider = ErrorPageProvider(
            chapterId, prevChapterId, nextChapterId, "", "", owner.lastChapterIndex
        )
        val contentItem = ContentItem(chapterId, position, direction, true, bestPageProvider)
        owner.chapterContentSubject.onNext(contentItem)
    }
}
