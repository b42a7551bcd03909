/*
 * Decodes the nested chapter's content through ChapterContentParser, keyed by the constructor's
 * book id and the chapter's id, and returns the outer model holding the UTF-8 text.
 */
package com.elritix.data.network

import com.elritix.data.network.model.ChapterDetailNewModel
import parser.ChapterContentParser

internal class GetChapterNewMapper(private val bookId: Int) : (ChapterDetailNewModel) -> ChapterDetailNewModel {
    override fun invoke(it: ChapterDetailNewModel): ChapterDetailNewModel {
        // Inside run, id, content and copy refer to the nested chapter, while it.copy rebuilds the
        // outer model.
        return it.chapter.run {
            it.copy(
                chapter = copy(
                    content = ChapterContentParser.decodeContent(
                        bookId,
                        id,
                        content
                    ).toString(Charsets.UTF_8)
                )
            )
        }
    }
}
