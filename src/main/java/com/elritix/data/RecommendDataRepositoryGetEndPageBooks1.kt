/*
 * Changes the content of every chapter of an end page book model and returns that same model
 * object, so the caller's instance is changed too.
 */
package com.elritix.data

import com.elritix.data.network.model.EndPageBookModel
import parser.ChapterContentParser

internal object RecommendDataRepositoryGetEndPageBooks1 :
    (EndPageBookModel) -> EndPageBookModel {
    override fun invoke(it: EndPageBookModel): EndPageBookModel {
        // Replaces each chapter's content in place with its decoded form
        it.chapters.forEach { c ->
            val data = ChapterContentParser.encodeContent(it.bookId, c.chapterId, c.content)
            c.content = ChapterContentParser.decodeContent(String(data, Charsets.UTF_8))
        }
        // With no chapters the model comes back untouched.
        return it
    }
}
