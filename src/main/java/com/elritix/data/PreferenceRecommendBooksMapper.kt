/*
 * Turns a recommendation response into BookRecommend, mapping each list entry to a
 * BookRecommendItem in order and copying four section titles.
 */
package com.elritix.data

import model.BookRecommend
import model.BookRecommendItem
import app.util.ImageMapper
import com.elritix.data.network.model.BookRecommendModel

/**
 * Title renames: dedicatedBookTitle to dedicatedTitle, freelimitBookTitle to freeLimitedTitle,
 * adsFreelimitBookTitle to adsFreeLimitedTitle, ordinaryBookTitle to ordinaryTitle.
 */
internal object PreferenceRecommendBooksMapper : (BookRecommendModel) -> BookRecommend {
    /**
     * Only cover is transformed per item: null stays null, otherwise it passes through
     * ImageMapper.mapImage; every other item field is copied unchanged.
     */
    override fun invoke(model: BookRecommendModel): BookRecommend = BookRecommend(
        list = model.list.map { m ->
            BookRecommendItem(
                type = m.type,
                bookId = m.bookId,
                eventId = m.eventId,
                prizeId = m.prizeId,
                prizeValue = m.prizeValue,
                freeEndTime = m.freeEndTime,
                freeTimeLimit = m.freeTimeLimit,
                name = m.name,
                cover = m.cover?.let { ImageMapper.mapImage(it) },
                score = m.score,
                status = m.status,
                bookStatusName = m.bookStatusName,
                className = m.className,
                receiveMethod = m.receiveMethod,
                receiveStatus = m.receiveStatus,
            )
        },
        dedicatedTitle = model.dedicatedBookTitle,
        freeLimitedTitle = model.freelimitBookTitle,
        adsFreeLimitedTitle = model.adsFreelimitBookTitle,
        ordinaryTitle = model.ordinaryBookTitle
    )
}
