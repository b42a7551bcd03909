/*
 * Picks the chapter to open after book info loads and returns loadChapter's Single. A positive
 * chapterCount is used with position 0; otherwise a positive lastReadChapterId is used with the
 * saved chapterPosition, and an id of 0 becomes -1. Example: count 0 and last read 42 open chapter
 * 42 at chapterPosition.
 */
package app.framework.common.ui.reader_group

import app.model.BookInfo2
import io.reactivex.Single
import io.reactivex.SingleSource

internal class PrepareResultFunction(
    private val viewModel: BookReaderViewModel
) : (BookInfo2) -> SingleSource<*> {
    override fun invoke(it: BookInfo2): Single<*> {
        val chaptersCount = viewModel.chapterCount
        val lastId = it.lastReadChapterId
        val id = if (chaptersCount <= 0 && lastId > 0) lastId else chaptersCount
        val position = if (chaptersCount <= 0) it.chapterPosition else 0
        return viewModel.loadChapter(
            chapterId = if (id == 0) -1 else id,
            autoSub = it.autoSubscribe,
            position = position,
            paragraphIndex = 0,
            retry = false,
            autoUnlockIndex = 0
        )
    }
}
