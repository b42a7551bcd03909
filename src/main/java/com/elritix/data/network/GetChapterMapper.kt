/*
 * Returns a copy of the chapter whose content is replaced by ChapterContentParser.decodeContent's
 * output for this book and chapter id, read as UTF-8 text.
 */
package com.elritix.data.network

import com.elritix.data.network.model.ChapterDetailModel
import chapter.ChapterContentParser

internal class GetChapterMapper(private val bookId: Int) : (ChapterDetailModel) -> ChapterDetailModel {
    override fun invoke(it: ChapterDetailModel): ChapterDetailModel {
        return it.copy(content = ChapterContentParser.decodeContent(bookId, it.id, it.content).toString(Charsets.UTF_8))
    }
}
