/*
 * Acts as a pass-through map step for a chapter cover. It caches the cover under chapterId in
 * chapterCache and, when chapterInfoSubject already holds a book, pushes a CoverPageItem page to
 * chapterContentSubject before returning the cover unchanged. The neighbouring chapter ids come
 * from the constructor's currentChapter state, not from the cover.
 */
package app.framework.common.ui.reader_group

import app.pages.ContentItem
import reader.state.ChapterCover
import reader.state.ChapterState

/**
 * 预加载章节，具体参见PreloadChapterConsumer
 */
internal class PreloadChapterFunction(
    private val viewModel: BookReaderViewModel,
    private val chapterId: Int,
    private val direction: Int,
    private val currentChapter: ChapterState
) : (ChapterCover) -> ChapterCover {

    override fun invoke(it: ChapterCover): ChapterCover {
        viewModel.chapterCache.put(chapterId, it)
        val chapterInfo = viewModel.chapterInfoSubject.value
        val book = chapterInfo?.book
        if (book != null) {
            val coverPage = CoverPageItem(
                book = book,
                currentChapter = chapterId,
                preChapter = currentChapter.preChapterId,
                nextChapter = currentChapter.nextChapterId,
                lastChapterIndex = viewModel.sortSubject.value?.data ?: 0,
                isVip = viewModel.vipSubject.value ?: false
            )
            // paragraphIndex is 0 here, unlike the -1 used for the pages in
            // PreloadChapterConsumer.
            val item = ContentItem(
                chapterIndex = chapterId,
                paragraphIndex = 0,
                direction = direction,
                resetPage = false,
                content = coverPage
            )
            viewModel.chapterContentSubject.onNext(item)
        }
        return it
    }

}
