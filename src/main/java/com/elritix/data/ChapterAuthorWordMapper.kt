/*
 * Builds a ChapterAuthorWord by passing the model's chapter id and three author fields by
 * position, so their order must match the constructor.
 */
package com.elritix.data

import model.ChapterAuthorWord
import com.elritix.data.network.model.ChapterAuthorWordModel

object ChapterAuthorWordMapper : (ChapterAuthorWordModel) -> ChapterAuthorWord {
    override fun invoke(it: ChapterAuthorWordModel) =
        ChapterAuthorWord(
            it.chapterId,
            it.authorName,
            it.authorAvatar,
            it.authorWord
        )
}
