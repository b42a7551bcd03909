/*
 * Builds a BookPageSingle directly from a page of reserved-chapter models, mapping each entry to a
 * ReserveChapterItem and carrying over the paging fields.
 */
package com.elritix.data

import app.model.BookPageSingle
import app.model.ReserveChapterItem
import com.elritix.common.network.model.PaginationModel
import com.elritix.data.network.model.ReserveChapterModel

internal object ReserveChapterMapper : (PaginationModel<ReserveChapterModel>) -> BookPageSingle {
    /**
     * page.next becomes nextOffset, while total and nextToken keep their names; each item copies
     * its eight fields unchanged.
     */
    override fun invoke(page: PaginationModel<ReserveChapterModel>): BookPageSingle = BookPageSingle(
        data = page.data.map { m ->
            ReserveChapterItem(
                appyTime = m.appyTime,
                chapterId = m.chapterId,
                endCountdown = m.endCountdown,
                endTime = m.endTime,
                isUserFree = m.isUserFree,
                startCountdown = m.startCountdown,
                startTime = m.startTime,
                userFreeStatus = m.userFreeStatus
            )
        },
        total = page.total,
        nextOffset = page.next,
        nextToken = page.nextToken,
    )
}
