/*
 * Caches a newly loaded chapter state under chapterId and, when book info is available, emits a
 * cover page for that chapter followed by a page reset. The state is returned unchanged, so this
 * can sit in a mapping chain.
 */
package app.framework.common.ui.reader_group

import app.pages.ContentItem
import resource.EmptyState
import reader.state.ChapterState

internal class ChapterStateHandler(
    private val owner: BookReaderViewModel,
    private val chapterId: Int,
    private val position: Int,
    private val direction: Int,
) : (ChapterState) -> ChapterState {
    override fun invoke(state: ChapterState): ChapterState {
        owner.chapterCache.put(chapterId, state)
        // Without book info nothing is emitted, but the state is still cached above and returned.
        val bookInfo = owner.chapterInfoSubject.value?.book ?: return state
        val preIndex = owner.currentChapter.preChapterId
        val nextIndex = owner.currentChapter.nextChapterId
        val orderBy = owner.sortSubject.value?.data ?: 0
        val vipInfo = owner.vipSubject.value ?: false
        val bestPageProvider = CoverPageItem(
            bookInfo, chapterId, preIndex, nextIndex, orderBy, vipInfo
        )
        val contentItem = ContentItem(chapterId, position, direction, false, bestPageProvider)
        owner.chapterContentSubject.onNext(contentItem)
        owner.pageResetSubject.onNext(EmptyState)
        return state
    }
}
