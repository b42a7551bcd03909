/*
 * Converts a paged limited-free-book response into BookPageSingle, mapping each book field by
 * field and copying total, next offset and next token so paging can continue.
 */
package com.elritix.data

import app.model.BookPageSingle
import app.model.LimitedFreeBook
import com.elritix.common.network.model.PaginationModel
import com.elritix.data.network.model.LimitedFreeBookModel

internal object RecommendDataRepositoryGetLimitedFreeBooks1 :
    (PaginationModel<LimitedFreeBookModel>) -> BookPageSingle {
    override fun invoke(it: PaginationModel<LimitedFreeBookModel>): BookPageSingle {
        // A missing cover, or a cover with no vert value, becomes an empty string rather than
        // null. Only vert is kept, and sectionId is stored as section.
        return BookPageSingle(
            data = it.data.map { book ->
                LimitedFreeBook(
                    id = book.id,
                    limitTime = book.limitTime,
                    name = book.name,
                    cover = book.cover?.vert ?: "",
                    subcategory = book.subcategory,
                    section = book.sectionId,
                    wordCount = book.wordCount,
                    status = book.status,
                    intro = book.intro,
                    limitEndTime = book.limitEndTime,
                    score = book.score
                )
            },
            total = it.total,
            nextOffset = it.nextOffset,
            nextToken = it.nextToken
        )
    }
}
